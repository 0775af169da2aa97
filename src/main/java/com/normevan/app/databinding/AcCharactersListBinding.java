/*
 * Binds the ac_characters_list layout. inflate builds the view tree and hands its root to bind,
 * which looks up eleven required children in order and returns a holder with one field per view.
 * The child with id loader is wrapped in a TmpsLoaderViewBinding and that binding is stored
 * instead of the raw view. The first absent id stops binding with an exception that names it, and
 * the root must be a LinearLayout.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AcCharactersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeastLoved;

  @NonNull
  public final Button btnMostLoved;

  @NonNull
  public final EditText charachersSearch;

  @NonNull
  public final RelativeLayout charachersSearchArea;

  @NonNull
  public final ImageView charachersSearchClear;

  @NonNull
  public final RecyclerView characrersList;

  @NonNull
  public final CardView charsMoreLoader;

  @NonNull
  public final SwipeRefreshLayout charsSwiper;

  @NonNull
  public final LinearLayout latestCharactersArea;

  /**
   * Unlike the other fields, this one holds a nested binding object rather than a View, built from
   * the view found under R.id.loader.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * MaterialButtonToggleGroup comes from the Material Components library; the layout must use that
   * class for main_toggle_characters or the typed lookup fails its cast.
   */
  @NonNull
  public final MaterialButtonToggleGroup mainToggleCharacters;

  /**
   * The parameters follow the lookup order in bind and are passed positionally. Reordering them
   * without changing the call at the end of bind would swap same-typed views, such as the two
   * Buttons, with no compile error.
   */
  private AcCharactersListBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeastLoved,
      @NonNull Button btnMostLoved, @NonNull EditText charachersSearch,
      @NonNull RelativeLayout charachersSearchArea, @NonNull ImageView charachersSearchClear,
      @NonNull RecyclerView characrersList, @NonNull CardView charsMoreLoader,
      @NonNull SwipeRefreshLayout charsSwiper, @NonNull LinearLayout latestCharactersArea,
      @NonNull TmpsLoaderViewBinding loader, @NonNull MaterialButtonToggleGroup mainToggleCharacters) {
    this.rootView = rootView;
    this.btnLeastLoved = btnLeastLoved;
    this.btnMostLoved = btnMostLoved;
    this.charachersSearch = charachersSearch;
    this.charachersSearchArea = charachersSearchArea;
    this.charachersSearchClear = charachersSearchClear;
    this.characrersList = characrersList;
    this.charsMoreLoader = charsMoreLoader;
    this.charsSwiper = charsSwiper;
    this.latestCharactersArea = latestCharactersArea;
    this.loader = loader;
    this.mainToggleCharacters = mainToggleCharacters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCharactersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCharactersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added after
    // inflation, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.ac_characters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCharactersListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.btn_least_loved;
      Button btnLeastLoved = ViewBindings.findChildViewById(rootView, id);
      if (btnLeastLoved == null) {
        break missingId;
      }

      id = R.id.btn_most_loved;
      Button btnMostLoved = ViewBindings.findChildViewById(rootView, id);
      if (btnMostLoved == null) {
        break missingId;
      }

      id = R.id.charachers_search;
      EditText charachersSearch = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearch == null) {
        break missingId;
      }

      id = R.id.charachers_search_area;
      RelativeLayout charachersSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearchArea == null) {
        break missingId;
      }

      id = R.id.charachers_search_clear;
      ImageView charachersSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearchClear == null) {
        break missingId;
      }

      id = R.id.characrers_list;
      RecyclerView characrersList = ViewBindings.findChildViewById(rootView, id);
      if (characrersList == null) {
        break missingId;
      }

      id = R.id.chars_more_loader;
      CardView charsMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (charsMoreLoader == null) {
        break missingId;
      }

      id = R.id.chars_swiper;
      SwipeRefreshLayout charsSwiper = ViewBindings.findChildViewById(rootView, id);
      if (charsSwiper == null) {
        break missingId;
      }

      id = R.id.latest_characters_area;
      LinearLayout latestCharactersArea = ViewBindings.findChildViewById(rootView, id);
      if (latestCharactersArea == null) {
        break missingId;
      }

      id = R.id.loader;
      // This lookup is typed as View, so any view class with this id passes the null check before
      // the view goes to TmpsLoaderViewBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested bind runs before main_toggle_characters is looked up. Any exception it throws
      // leaves this method directly, skipping the missingId path and its message.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      id = R.id.main_toggle_characters;
      MaterialButtonToggleGroup mainToggleCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mainToggleCharacters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. binding_loader, not the
      // raw loader view, goes into the loader field.
      return new AcCharactersListBinding((LinearLayout) rootView, btnLeastLoved, btnMostLoved,
          charachersSearch, charachersSearchArea, charachersSearchClear, characrersList,
          charsMoreLoader, charsSwiper, latestCharactersArea, binding_loader, mainToggleCharacters);
    }
    // The label exit lands here with id set to the first absent view. For example, if every view
    // before chars_swiper was found and chars_swiper was not, the message names chars_swiper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
