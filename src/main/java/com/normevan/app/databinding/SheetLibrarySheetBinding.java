/*
 * Gives typed access to the sheet_library_sheet layout. The layout holds three groups of views,
 * watch_currently, watch_done and watch_later. Each group is a RelativeLayout with a ProgressBar
 * and a tick ImageView, and the first two groups also have a TextView. inflate builds the tree and
 * hands the root to bind. bind looks up all eleven children in a fixed order and passes them, with
 * the LinearLayout root, to the private constructor. If any child is absent, bind throws and no
 * binding is created, so callers can use every field without null checks.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class SheetLibrarySheetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout watchCurrently;

  @NonNull
  public final ProgressBar watchCurrentlyLoader;

  @NonNull
  public final TextView watchCurrentlyText;

  @NonNull
  public final ImageView watchCurrentlyTick;

  @NonNull
  public final RelativeLayout watchDone;

  @NonNull
  public final ProgressBar watchDoneLoader;

  @NonNull
  public final TextView watchDoneText;

  @NonNull
  public final ImageView watchDoneTick;

  /**
   * Unlike the other two groups, this one has no TextView field, so no label view for it is
   * reachable through the binding.
   */
  @NonNull
  public final RelativeLayout watchLater;

  @NonNull
  public final ProgressBar watchLaterLoader;

  @NonNull
  public final ImageView watchLaterTick;

  /**
   * Only bind calls this, and only after all eleven lookups succeeded, so no field is null.
   */
  private SheetLibrarySheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout watchCurrently, @NonNull ProgressBar watchCurrentlyLoader,
      @NonNull TextView watchCurrentlyText, @NonNull ImageView watchCurrentlyTick,
      @NonNull RelativeLayout watchDone, @NonNull ProgressBar watchDoneLoader,
      @NonNull TextView watchDoneText, @NonNull ImageView watchDoneTick,
      @NonNull RelativeLayout watchLater, @NonNull ProgressBar watchLaterLoader,
      @NonNull ImageView watchLaterTick) {
    this.rootView = rootView;
    this.watchCurrently = watchCurrently;
    this.watchCurrentlyLoader = watchCurrentlyLoader;
    this.watchCurrentlyText = watchCurrentlyText;
    this.watchCurrentlyTick = watchCurrentlyTick;
    this.watchDone = watchDone;
    this.watchDoneLoader = watchDoneLoader;
    this.watchDoneText = watchDoneText;
    this.watchDoneTick = watchDoneTick;
    this.watchLater = watchLater;
    this.watchLaterLoader = watchLaterLoader;
    this.watchLaterTick = watchLaterTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLibrarySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLibrarySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The branch below adds it, so the view is added at most once.
    View root = inflater.inflate(R.layout.sheet_library_sheet, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLibrarySheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run group by group. For example, if watch_done_text is missing, the four
    // watch_currently lookups and the watch_done and watch_done_loader lookups succeed. id is then
    // R.id.watch_done_text at the break, and the four later lookups never run.
    missingId: {
      id = R.id.watch_currently;
      RelativeLayout watchCurrently = ViewBindings.findChildViewById(rootView, id);
      if (watchCurrently == null) {
        break missingId;
      }

      id = R.id.watch_currently_loader;
      ProgressBar watchCurrentlyLoader = ViewBindings.findChildViewById(rootView, id);
      if (watchCurrentlyLoader == null) {
        break missingId;
      }

      id = R.id.watch_currently_text;
      TextView watchCurrentlyText = ViewBindings.findChildViewById(rootView, id);
      if (watchCurrentlyText == null) {
        break missingId;
      }

      id = R.id.watch_currently_tick;
      ImageView watchCurrentlyTick = ViewBindings.findChildViewById(rootView, id);
      if (watchCurrentlyTick == null) {
        break missingId;
      }

      id = R.id.watch_done;
      RelativeLayout watchDone = ViewBindings.findChildViewById(rootView, id);
      if (watchDone == null) {
        break missingId;
      }

      id = R.id.watch_done_loader;
      ProgressBar watchDoneLoader = ViewBindings.findChildViewById(rootView, id);
      if (watchDoneLoader == null) {
        break missingId;
      }

      id = R.id.watch_done_text;
      TextView watchDoneText = ViewBindings.findChildViewById(rootView, id);
      if (watchDoneText == null) {
        break missingId;
      }

      id = R.id.watch_done_tick;
      ImageView watchDoneTick = ViewBindings.findChildViewById(rootView, id);
      if (watchDoneTick == null) {
        break missingId;
      }

      id = R.id.watch_later;
      // Each lookup is generic, so a view with this id that is not a RelativeLayout throws
      // ClassCastException on assignment instead of taking the break.
      RelativeLayout watchLater = ViewBindings.findChildViewById(rootView, id);
      if (watchLater == null) {
        break missingId;
      }

      id = R.id.watch_later_loader;
      ProgressBar watchLaterLoader = ViewBindings.findChildViewById(rootView, id);
      if (watchLaterLoader == null) {
        break missingId;
      }

      id = R.id.watch_later_tick;
      ImageView watchLaterTick = ViewBindings.findChildViewById(rootView, id);
      if (watchLaterTick == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root throws ClassCastException after
      // every child has been found.
      return new SheetLibrarySheetBinding((LinearLayout) rootView, watchCurrently,
          watchCurrentlyLoader, watchCurrentlyText, watchCurrentlyTick, watchDone, watchDoneLoader,
          watchDoneText, watchDoneTick, watchLater, watchLaterLoader, watchLaterTick);
    }
    // Only a break reaches here. id still holds the failing id, and it is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
