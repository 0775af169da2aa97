/*
 * Holds typed references to the twenty child views of the room editor dialog. These are the access
 * buttons and their toggle group, the cover and avatar images with their loaders, the title and
 * description inputs, and the save controls. inflate builds R.layout.dialog_room_editor and passes
 * the root to bind. bind resolves every view in a fixed order before constructing the object, so a
 * returned binding never has a null field. The first view that is missing ends the search with a
 * NullPointerException naming that view's resource.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomEditorBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the dialog layout must keep that as its top element,
   * or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accessModerators;

  @NonNull
  public final Button accessPremium;

  @NonNull
  public final Button accessPublic;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleContent;

  /**
   * Looked up on its own, separately from accessModerators, accessPremium and accessPublic, and
   * all four must be present for bind to succeed.
   */
  @NonNull
  public final MaterialButtonToggleGroup roomAccessToggleGroup;

  @NonNull
  public final RelativeLayout roomCoverContainer;

  @NonNull
  public final ImageView roomCoverImage;

  /**
   * Declared as ProgressBar, while roomImageLoader and roomSaveLoader are FrameLayout. Each type
   * must match the layout exactly, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar roomCoverLoader;

  @NonNull
  public final EditText roomDescriptionInput;

  @NonNull
  public final TextInputLayout roomDescriptionInputLayout;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library. The layout must declare that
   * class, not a plain ImageView, for the cast in bind to pass.
   */
  @NonNull
  public final CircleImageView roomImage;

  @NonNull
  public final FrameLayout roomImageLoader;

  @NonNull
  public final FrameLayout roomSaveButtonContainer;

  @NonNull
  public final TextView roomSaveButtonText;

  @NonNull
  public final FrameLayout roomSaveLoader;

  @NonNull
  public final ImageView roomSelectCoverButton;

  @NonNull
  public final ImageView roomSelectImageButton;

  @NonNull
  public final EditText roomTitleInput;

  @NonNull
  public final TextInputLayout roomTitleInputLayout;

  /**
   * Private, so bind is the only place an instance is built. It stores each already-checked view
   * unchanged, and the final fields never change afterward.
   */
  private DialogRoomEditorBinding(@NonNull RelativeLayout rootView, @NonNull Button accessModerators,
      @NonNull Button accessPremium, @NonNull Button accessPublic, @NonNull TextView dialogTitle,
      @NonNull LinearLayout dialogTitleContent,
      @NonNull MaterialButtonToggleGroup roomAccessToggleGroup,
      @NonNull RelativeLayout roomCoverContainer, @NonNull ImageView roomCoverImage,
      @NonNull ProgressBar roomCoverLoader, @NonNull EditText roomDescriptionInput,
      @NonNull TextInputLayout roomDescriptionInputLayout, @NonNull CircleImageView roomImage,
      @NonNull FrameLayout roomImageLoader, @NonNull FrameLayout roomSaveButtonContainer,
      @NonNull TextView roomSaveButtonText, @NonNull FrameLayout roomSaveLoader,
      @NonNull ImageView roomSelectCoverButton, @NonNull ImageView roomSelectImageButton,
      @NonNull EditText roomTitleInput, @NonNull TextInputLayout roomTitleInputLayout) {
    this.rootView = rootView;
    this.accessModerators = accessModerators;
    this.accessPremium = accessPremium;
    this.accessPublic = accessPublic;
    this.dialogTitle = dialogTitle;
    this.dialogTitleContent = dialogTitleContent;
    this.roomAccessToggleGroup = roomAccessToggleGroup;
    this.roomCoverContainer = roomCoverContainer;
    this.roomCoverImage = roomCoverImage;
    this.roomCoverLoader = roomCoverLoader;
    this.roomDescriptionInput = roomDescriptionInput;
    this.roomDescriptionInputLayout = roomDescriptionInputLayout;
    this.roomImage = roomImage;
    this.roomImageLoader = roomImageLoader;
    this.roomSaveButtonContainer = roomSaveButtonContainer;
    this.roomSaveButtonText = roomSaveButtonText;
    this.roomSaveLoader = roomSaveLoader;
    this.roomSelectCoverButton = roomSelectCoverButton;
    this.roomSelectImageButton = roomSelectImageButton;
    this.roomTitleInput = roomTitleInput;
    this.roomTitleInputLayout = roomTitleInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached without container layout parameters. The
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root by hand afterward. parent is still
    // passed so the root's layout parameters match that container. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_room_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so at a break it holds the failing ID. For example, if
    // room_cover_image is absent, the seven lookups before it succeed and the error names
    // room_cover_image. The twelve after it are never checked, even if they are missing too.
    missingId: {
      id = R.id.access_moderators;
      // findChildViewById searches only the root's descendants, never the root view itself, and
      // returns null when nothing matches. The assignment then casts the result to Button.
      Button accessModerators = ViewBindings.findChildViewById(rootView, id);
      if (accessModerators == null) {
        break missingId;
      }

      id = R.id.access_premium;
      Button accessPremium = ViewBindings.findChildViewById(rootView, id);
      if (accessPremium == null) {
        break missingId;
      }

      id = R.id.access_public;
      Button accessPublic = ViewBindings.findChildViewById(rootView, id);
      if (accessPublic == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_content;
      LinearLayout dialogTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContent == null) {
        break missingId;
      }

      id = R.id.room_access_toggle_group;
      // The result must be a MaterialButtonToggleGroup from the material components library. A
      // different class under this ID throws ClassCastException rather than breaking out.
      MaterialButtonToggleGroup roomAccessToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomAccessToggleGroup == null) {
        break missingId;
      }

      id = R.id.room_cover_container;
      RelativeLayout roomCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverContainer == null) {
        break missingId;
      }

      id = R.id.room_cover_image;
      ImageView roomCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverImage == null) {
        break missingId;
      }

      id = R.id.room_cover_loader;
      ProgressBar roomCoverLoader = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverLoader == null) {
        break missingId;
      }

      id = R.id.room_description_input;
      EditText roomDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (roomDescriptionInput == null) {
        break missingId;
      }

      id = R.id.room_description_input_layout;
      TextInputLayout roomDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomDescriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.room_image;
      CircleImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.room_image_loader;
      FrameLayout roomImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (roomImageLoader == null) {
        break missingId;
      }

      id = R.id.room_save_button_container;
      FrameLayout roomSaveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomSaveButtonContainer == null) {
        break missingId;
      }

      id = R.id.room_save_button_text;
      TextView roomSaveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (roomSaveButtonText == null) {
        break missingId;
      }

      id = R.id.room_save_loader;
      FrameLayout roomSaveLoader = ViewBindings.findChildViewById(rootView, id);
      if (roomSaveLoader == null) {
        break missingId;
      }

      id = R.id.room_select_cover_button;
      ImageView roomSelectCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (roomSelectCoverButton == null) {
        break missingId;
      }

      id = R.id.room_select_image_button;
      ImageView roomSelectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (roomSelectImageButton == null) {
        break missingId;
      }

      id = R.id.room_title_input;
      EditText roomTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleInput == null) {
        break missingId;
      }

      id = R.id.room_title_input_layout;
      TextInputLayout roomTitleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleInputLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The arguments follow the
      // constructor's parameter order, so a new view must be added to both lists in the same
      // position.
      return new DialogRoomEditorBinding((RelativeLayout) rootView, accessModerators, accessPremium,
          accessPublic, dialogTitle, dialogTitleContent, roomAccessToggleGroup, roomCoverContainer,
          roomCoverImage, roomCoverLoader, roomDescriptionInput, roomDescriptionInputLayout,
          roomImage, roomImageLoader, roomSaveButtonContainer, roomSaveButtonText, roomSaveLoader,
          roomSelectCoverButton, roomSelectImageButton, roomTitleInput, roomTitleInputLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name
    // for the message. It throws Resources.NotFoundException if the ID is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
