/*
 * Gives typed access to the children of the ac_comments_view layout. Inflation creates the root
 * view and passes it to bind, which resolves sixteen child ids one after another. bind builds the
 * holder only if all of them exist; otherwise it reports the first missing id by its resource
 * name. Unlike AcCommentRepliesViewBinding, this class wraps no included sub-layouts, so every
 * public field is a plain view.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All seventeen references are final and set once in the private constructor, which only bind
 * calls after checking each one for null.
 */
public final class AcCommentsViewBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox checkboxSpoiler;

  @NonNull
  public final FrameLayout commentAvatarContent;

  @NonNull
  public final ImageView commentReload;

  @NonNull
  public final FrameLayout commentSendContent;

  @NonNull
  public final ImageView commentsIcons;

  @NonNull
  public final CardView commentsMoreLoader;

  @NonNull
  public final ImageView commentsSend;

  @NonNull
  public final ProgressBar commentsSendLoader;

  @NonNull
  public final LinearLayout commentsTopContent;

  @NonNull
  public final EditText commentsTypeingFeild;

  @NonNull
  public final LinearLayout commentsTypingContent;

  @NonNull
  public final CircleImageView commsAvatar;

  @NonNull
  public final LinearLayout noCommentsYet;

  @NonNull
  public final RecyclerView reyclerviewComments;

  @NonNull
  public final TextView textView7;

  /**
   * Stores the already-checked references as given; any validation happens earlier, in bind.
   */
  private AcCommentsViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull CheckBox checkboxSpoiler, @NonNull FrameLayout commentAvatarContent,
      @NonNull ImageView commentReload, @NonNull FrameLayout commentSendContent,
      @NonNull ImageView commentsIcons, @NonNull CardView commentsMoreLoader,
      @NonNull ImageView commentsSend, @NonNull ProgressBar commentsSendLoader,
      @NonNull LinearLayout commentsTopContent, @NonNull EditText commentsTypeingFeild,
      @NonNull LinearLayout commentsTypingContent, @NonNull CircleImageView commsAvatar,
      @NonNull LinearLayout noCommentsYet, @NonNull RecyclerView reyclerviewComments,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkboxSpoiler = checkboxSpoiler;
    this.commentAvatarContent = commentAvatarContent;
    this.commentReload = commentReload;
    this.commentSendContent = commentSendContent;
    this.commentsIcons = commentsIcons;
    this.commentsMoreLoader = commentsMoreLoader;
    this.commentsSend = commentsSend;
    this.commentsSendLoader = commentsSendLoader;
    this.commentsTopContent = commentsTopContent;
    this.commentsTypeingFeild = commentsTypeingFeild;
    this.commentsTypingContent = commentsTypingContent;
    this.commsAvatar = commsAvatar;
    this.noCommentsYet = noCommentsYet;
    this.reyclerviewComments = reyclerviewComments;
    this.textView7 = textView7;
  }

  /**
   * Returns the inflated or bound top view, typed more narrowly than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attaching, so the result
   * has no parent-derived layout params.
   */
  @NonNull
  public static AcCommentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (attachToRoot is false). Attaching is done separately
    // below, so this call always returns the layout's own root.
    View root = inflater.inflate(R.layout.ac_comments_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  /**
   * Works on a view that was inflated elsewhere too, as long as its descendants hold every
   * expected id and the view itself is a RelativeLayout.
   */
  @NonNull
  public static AcCommentsViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names exactly the child that was not found.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block to the code after it; the
    // block itself can only end in the return.
    missingId: {
      // The search order is fixed. If backBtn and textView7 were both missing, only backBtn would
      // be reported, because the block breaks at the first null.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_spoiler;
      CheckBox checkboxSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSpoiler == null) {
        break missingId;
      }

      id = R.id.comment_avatar_content;
      FrameLayout commentAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatarContent == null) {
        break missingId;
      }

      id = R.id.comment_reload;
      ImageView commentReload = ViewBindings.findChildViewById(rootView, id);
      if (commentReload == null) {
        break missingId;
      }

      id = R.id.comment_send_content;
      FrameLayout commentSendContent = ViewBindings.findChildViewById(rootView, id);
      if (commentSendContent == null) {
        break missingId;
      }

      id = R.id.comments_icons;
      ImageView commentsIcons = ViewBindings.findChildViewById(rootView, id);
      if (commentsIcons == null) {
        break missingId;
      }

      id = R.id.comments_more_loader;
      CardView commentsMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentsMoreLoader == null) {
        break missingId;
      }

      id = R.id.comments_send;
      ImageView commentsSend = ViewBindings.findChildViewById(rootView, id);
      if (commentsSend == null) {
        break missingId;
      }

      id = R.id.comments_send_loader;
      ProgressBar commentsSendLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentsSendLoader == null) {
        break missingId;
      }

      id = R.id.comments_top_content;
      LinearLayout commentsTopContent = ViewBindings.findChildViewById(rootView, id);
      if (commentsTopContent == null) {
        break missingId;
      }

      id = R.id.comments_typeing_feild;
      EditText commentsTypeingFeild = ViewBindings.findChildViewById(rootView, id);
      if (commentsTypeingFeild == null) {
        break missingId;
      }

      id = R.id.comments_typing_content;
      LinearLayout commentsTypingContent = ViewBindings.findChildViewById(rootView, id);
      if (commentsTypingContent == null) {
        break missingId;
      }

      id = R.id.comms_avatar;
      CircleImageView commsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commsAvatar == null) {
        break missingId;
      }

      id = R.id.no_comments_yet;
      LinearLayout noCommentsYet = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsYet == null) {
        break missingId;
      }

      id = R.id.reyclerview_comments;
      RecyclerView reyclerviewComments = ViewBindings.findChildViewById(rootView, id);
      if (reyclerviewComments == null) {
        break missingId;
      }

      // Last required id. Reaching past this check means all sixteen children were found.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly; several are ImageView,
      // LinearLayout or FrameLayout, and a swap would still compile.
      return new AcCommentsViewBinding((RelativeLayout) rootView, backBtn, checkboxSpoiler,
          commentAvatarContent, commentReload, commentSendContent, commentsIcons, commentsMoreLoader,
          commentsSend, commentsSendLoader, commentsTopContent, commentsTypeingFeild,
          commentsTypingContent, commsAvatar, noCommentsYet, reyclerviewComments, textView7);
    }
    // getResourceName turns the numeric id into a package, type and entry name, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
