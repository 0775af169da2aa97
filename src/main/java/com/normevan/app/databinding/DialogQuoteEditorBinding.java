/*
 * Wraps the quote editor dialog layout in a holder of typed view references, so callers reach its
 * two inputs, title and save controls through fields instead of repeated lookups. inflate builds
 * the tree from R.layout.dialog_quote_editor and passes the root to bind; callers can also call
 * bind directly on a tree they already have. bind resolves every required child first and only
 * then calls the private constructor, so a returned object never holds a null view.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogQuoteEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to RelativeLayout, so the
   * layout's top element must be one, or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText characterIdInput;

  @NonNull
  public final TextInputLayout characterIdInputLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleContent;

  @NonNull
  public final FrameLayout quoteSaveButtonContainer;

  @NonNull
  public final TextView quoteSaveButtonText;

  @NonNull
  public final FrameLayout quoteSaveLoader;

  @NonNull
  public final EditText quoteTextInput;

  @NonNull
  public final TextInputLayout quoteTextInputLayout;

  private DialogQuoteEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText characterIdInput, @NonNull TextInputLayout characterIdInputLayout,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTitleContent,
      @NonNull FrameLayout quoteSaveButtonContainer, @NonNull TextView quoteSaveButtonText,
      @NonNull FrameLayout quoteSaveLoader, @NonNull EditText quoteTextInput,
      @NonNull TextInputLayout quoteTextInputLayout) {
    this.rootView = rootView;
    this.characterIdInput = characterIdInput;
    this.characterIdInputLayout = characterIdInputLayout;
    this.dialogTitle = dialogTitle;
    this.dialogTitleContent = dialogTitleContent;
    this.quoteSaveButtonContainer = quoteSaveButtonContainer;
    this.quoteSaveButtonText = quoteSaveButtonText;
    this.quoteSaveLoader = quoteSaveLoader;
    this.quoteTextInput = quoteTextInput;
    this.quoteTextInputLayout = quoteTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand below. parent is still passed so the
    // root's layout parameters suit that container. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_quote_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuoteEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if quote_save_loader is absent, the six lookups before it succeed, and the message
    // names quote_save_loader.
    missingId: {
      id = R.id.character_id_input;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the variable's type, so a view of a different class in the layout throws
      // ClassCastException instead of breaking out.
      EditText characterIdInput = ViewBindings.findChildViewById(rootView, id);
      if (characterIdInput == null) {
        break missingId;
      }

      id = R.id.character_id_input_layout;
      TextInputLayout characterIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterIdInputLayout == null) {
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

      id = R.id.quote_save_button_container;
      FrameLayout quoteSaveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteSaveButtonContainer == null) {
        break missingId;
      }

      id = R.id.quote_save_button_text;
      TextView quoteSaveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (quoteSaveButtonText == null) {
        break missingId;
      }

      id = R.id.quote_save_loader;
      FrameLayout quoteSaveLoader = ViewBindings.findChildViewById(rootView, id);
      if (quoteSaveLoader == null) {
        break missingId;
      }

      id = R.id.quote_text_input;
      EditText quoteTextInput = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextInput == null) {
        break missingId;
      }

      id = R.id.quote_text_input_layout;
      TextInputLayout quoteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextInputLayout == null) {
        break missingId;
      }

      return new DialogQuoteEditorBinding((RelativeLayout) rootView, characterIdInput,
          characterIdInputLayout, dialogTitle, dialogTitleContent, quoteSaveButtonContainer,
          quoteSaveButtonText, quoteSaveLoader, quoteTextInput, quoteTextInputLayout);
    }
    // Reached only through a break, because the success path returns inside the block. The failed
    // numeric ID is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
