/*
 * Binds one top-level comment row, holding final references to twenty child views found by id
 * under a RelativeLayout root. These cover the avatar, name, time and body, like and dislike
 * images with counts, a reply image, and a view-replies text. They also cover an option menu with
 * its container and progress bar, an isPremium image, and LinearLayouts for click handling,
 * content, replies, pinned and spoiler sections. inflate builds the tree and hands its root to
 * bind. bind searches for each child in declaration order, then either returns the filled object
 * or throws a NullPointerException naming the first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AivCommentsListBinding implements ViewBinding {
  /**
   * The row's top-level RelativeLayout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentClick;

  @NonNull
  public final CircleImageView commsAvatar;

  @NonNull
  public final TextView commsBody;

  @NonNull
  public final LinearLayout commsContent;

  /**
   * A RelativeLayout found by id below the root, so it is a different object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout commsContentParent;

  @NonNull
  public final ImageView commsDislike;

  @NonNull
  public final TextView commsDislikesCount;

  @NonNull
  public final ImageView commsLike;

  @NonNull
  public final TextView commsLikesCount;

  @NonNull
  public final ImageView commsOptionMenu;

  @NonNull
  public final RelativeLayout commsOptionMenuContent;

  @NonNull
  public final ProgressBar commsOptionMenuLoader;

  /**
   * bind only locates this LinearLayout, and nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout commsRepliesContent;

  @NonNull
  public final ImageView commsReply;

  @NonNull
  public final TextView commsTime;

  @NonNull
  public final TextView commsUserName;

  @NonNull
  public final TextView commsViewReplies;

  @NonNull
  public final CircleImageView isPremium;

  /**
   * Required like every other field. A layout lacking pinned_comment or spoiler_comment makes bind
   * throw, even if the caller would keep that view hidden.
   */
  @NonNull
  public final LinearLayout pinnedComment;

  @NonNull
  public final LinearLayout spoilerComment;

  /**
   * Invoked only by bind once all twenty lookups are non-null, so every public field is set
   * exactly once and is never null.
   */
  private AivCommentsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentClick, @NonNull CircleImageView commsAvatar,
      @NonNull TextView commsBody, @NonNull LinearLayout commsContent,
      @NonNull RelativeLayout commsContentParent, @NonNull ImageView commsDislike,
      @NonNull TextView commsDislikesCount, @NonNull ImageView commsLike,
      @NonNull TextView commsLikesCount, @NonNull ImageView commsOptionMenu,
      @NonNull RelativeLayout commsOptionMenuContent, @NonNull ProgressBar commsOptionMenuLoader,
      @NonNull LinearLayout commsRepliesContent, @NonNull ImageView commsReply,
      @NonNull TextView commsTime, @NonNull TextView commsUserName,
      @NonNull TextView commsViewReplies, @NonNull CircleImageView isPremium,
      @NonNull LinearLayout pinnedComment, @NonNull LinearLayout spoilerComment) {
    this.rootView = rootView;
    this.commentClick = commentClick;
    this.commsAvatar = commsAvatar;
    this.commsBody = commsBody;
    this.commsContent = commsContent;
    this.commsContentParent = commsContentParent;
    this.commsDislike = commsDislike;
    this.commsDislikesCount = commsDislikesCount;
    this.commsLike = commsLike;
    this.commsLikesCount = commsLikesCount;
    this.commsOptionMenu = commsOptionMenu;
    this.commsOptionMenuContent = commsOptionMenuContent;
    this.commsOptionMenuLoader = commsOptionMenuLoader;
    this.commsRepliesContent = commsRepliesContent;
    this.commsReply = commsReply;
    this.commsTime = commsTime;
    this.commsUserName = commsUserName;
    this.commsViewReplies = commsViewReplies;
    this.isPremium = isPremium;
    this.pinnedComment = pinnedComment;
    this.spoilerComment = spoilerComment;
  }

  /**
   * Returns the row's top-level RelativeLayout, the view a caller places into a list or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static AivCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind is given the inflated RelativeLayout and not the parent.
   * When attachToParent is true the root is added afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static AivCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivCommentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves the failed id in place. For example,
    // if comment_click and comms_avatar are found but comms_body is not, id is R.id.comms_body,
    // and the later views are never searched.
    missingId: {
      id = R.id.comment_click;
      LinearLayout commentClick = ViewBindings.findChildViewById(rootView, id);
      if (commentClick == null) {
        break missingId;
      }

      id = R.id.comms_avatar;
      CircleImageView commsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commsAvatar == null) {
        break missingId;
      }

      id = R.id.comms_body;
      TextView commsBody = ViewBindings.findChildViewById(rootView, id);
      if (commsBody == null) {
        break missingId;
      }

      id = R.id.comms_content;
      LinearLayout commsContent = ViewBindings.findChildViewById(rootView, id);
      if (commsContent == null) {
        break missingId;
      }

      id = R.id.comms_content_parent;
      RelativeLayout commsContentParent = ViewBindings.findChildViewById(rootView, id);
      if (commsContentParent == null) {
        break missingId;
      }

      id = R.id.comms_dislike;
      ImageView commsDislike = ViewBindings.findChildViewById(rootView, id);
      if (commsDislike == null) {
        break missingId;
      }

      id = R.id.comms_dislikes_count;
      TextView commsDislikesCount = ViewBindings.findChildViewById(rootView, id);
      if (commsDislikesCount == null) {
        break missingId;
      }

      id = R.id.comms_like;
      ImageView commsLike = ViewBindings.findChildViewById(rootView, id);
      if (commsLike == null) {
        break missingId;
      }

      id = R.id.comms_likes_count;
      TextView commsLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (commsLikesCount == null) {
        break missingId;
      }

      id = R.id.comms_option_menu;
      ImageView commsOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (commsOptionMenu == null) {
        break missingId;
      }

      id = R.id.comms_option_menu_content;
      RelativeLayout commsOptionMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (commsOptionMenuContent == null) {
        break missingId;
      }

      id = R.id.comms_option_menu_loader;
      ProgressBar commsOptionMenuLoader = ViewBindings.findChildViewById(rootView, id);
      if (commsOptionMenuLoader == null) {
        break missingId;
      }

      id = R.id.comms_replies_content;
      LinearLayout commsRepliesContent = ViewBindings.findChildViewById(rootView, id);
      if (commsRepliesContent == null) {
        break missingId;
      }

      id = R.id.comms_reply;
      ImageView commsReply = ViewBindings.findChildViewById(rootView, id);
      if (commsReply == null) {
        break missingId;
      }

      id = R.id.comms_time;
      TextView commsTime = ViewBindings.findChildViewById(rootView, id);
      if (commsTime == null) {
        break missingId;
      }

      id = R.id.comms_user_name;
      TextView commsUserName = ViewBindings.findChildViewById(rootView, id);
      if (commsUserName == null) {
        break missingId;
      }

      id = R.id.comms_view_replies;
      TextView commsViewReplies = ViewBindings.findChildViewById(rootView, id);
      if (commsViewReplies == null) {
        break missingId;
      }

      // The same id name is used by the reply row, but findChildViewById only searches within this
      // rootView, so the match always comes from this row.
      id = R.id.is_premium;
      CircleImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.pinned_comment;
      LinearLayout pinnedComment = ViewBindings.findChildViewById(rootView, id);
      if (pinnedComment == null) {
        break missingId;
      }

      id = R.id.spoiler_comment;
      LinearLayout spoilerComment = ViewBindings.findChildViewById(rootView, id);
      if (spoilerComment == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast to RelativeLayout is done here, so
      // a root of another type throws ClassCastException rather than the missing-id message.
      return new AivCommentsListBinding((RelativeLayout) rootView, commentClick, commsAvatar,
          commsBody, commsContent, commsContentParent, commsDislike, commsDislikesCount, commsLike,
          commsLikesCount, commsOptionMenu, commsOptionMenuContent, commsOptionMenuLoader,
          commsRepliesContent, commsReply, commsTime, commsUserName, commsViewReplies, isPremium,
          pinnedComment, spoilerComment);
    }
    // getResourceName converts the int id to a package:id/entry string. A missing spoiler_comment,
    // for instance, produces a message ending in id/spoiler_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
