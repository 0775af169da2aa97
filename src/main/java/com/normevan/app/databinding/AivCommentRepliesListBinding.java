/*
 * Gives typed access to the thirteen child views of one comment-reply row. These are an avatar,
 * name, time and body, like and dislike images with their count texts, an option-menu image with
 * its RelativeLayout and ProgressBar, and an isPremium image. Either inflate overload builds the
 * tree and passes its root to bind. bind finds each child in a fixed order, then either builds the
 * object through the private constructor or throws a NullPointerException naming the first id not
 * found. The root itself must be a RelativeLayout.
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

public final class AivCommentRepliesListBinding implements ViewBinding {
  /**
   * No public field refers to the row's top-level view, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView commRepliesAvatar;

  @NonNull
  public final TextView commRepliesBody;

  @NonNull
  public final LinearLayout commRepliesContent;

  @NonNull
  public final ImageView commRepliesDislike;

  @NonNull
  public final TextView commRepliesDislikesCount;

  @NonNull
  public final ImageView commRepliesLike;

  @NonNull
  public final TextView commRepliesLikesCount;

  @NonNull
  public final ImageView commRepliesOptionMenu;

  @NonNull
  public final RelativeLayout commRepliesOptionMenuContent;

  @NonNull
  public final ProgressBar commRepliesOptionMenuLoader;

  @NonNull
  public final TextView commRepliesTime;

  @NonNull
  public final TextView commRepliesUserName;

  /**
   * Looked up with R.id.is_premium, the same id name the comment row uses. The search is confined
   * to this row's rootView subtree, so each row gets its own view.
   */
  @NonNull
  public final CircleImageView isPremium;

  /**
   * Called only from bind, once every view is non-null. The fields keep those references for as
   * long as the binding lives.
   */
  private AivCommentRepliesListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView commRepliesAvatar, @NonNull TextView commRepliesBody,
      @NonNull LinearLayout commRepliesContent, @NonNull ImageView commRepliesDislike,
      @NonNull TextView commRepliesDislikesCount, @NonNull ImageView commRepliesLike,
      @NonNull TextView commRepliesLikesCount, @NonNull ImageView commRepliesOptionMenu,
      @NonNull RelativeLayout commRepliesOptionMenuContent,
      @NonNull ProgressBar commRepliesOptionMenuLoader, @NonNull TextView commRepliesTime,
      @NonNull TextView commRepliesUserName, @NonNull CircleImageView isPremium) {
    this.rootView = rootView;
    this.commRepliesAvatar = commRepliesAvatar;
    this.commRepliesBody = commRepliesBody;
    this.commRepliesContent = commRepliesContent;
    this.commRepliesDislike = commRepliesDislike;
    this.commRepliesDislikesCount = commRepliesDislikesCount;
    this.commRepliesLike = commRepliesLike;
    this.commRepliesLikesCount = commRepliesLikesCount;
    this.commRepliesOptionMenu = commRepliesOptionMenu;
    this.commRepliesOptionMenuContent = commRepliesOptionMenuContent;
    this.commRepliesOptionMenuLoader = commRepliesOptionMenuLoader;
    this.commRepliesTime = commRepliesTime;
    this.commRepliesUserName = commRepliesUserName;
    this.isPremium = isPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static AivCommentRepliesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and bind receives the row's own RelativeLayout. Passing attachToParent true
   * requires a non-null parent, because the root is then added with parent.addView.
   */
  @NonNull
  public static AivCommentRepliesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_comment_replies_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivCommentRepliesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the failed id. For example, with
    // comm_replies_avatar present but comm_replies_body absent, id equals R.id.comm_replies_body
    // at the break, and no later view is searched.
    missingId: {
      id = R.id.comm_replies_avatar;
      CircleImageView commRepliesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesAvatar == null) {
        break missingId;
      }

      id = R.id.comm_replies_body;
      TextView commRepliesBody = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesBody == null) {
        break missingId;
      }

      id = R.id.comm_replies_content;
      LinearLayout commRepliesContent = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesContent == null) {
        break missingId;
      }

      id = R.id.comm_replies_dislike;
      ImageView commRepliesDislike = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesDislike == null) {
        break missingId;
      }

      id = R.id.comm_replies_dislikes_count;
      TextView commRepliesDislikesCount = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesDislikesCount == null) {
        break missingId;
      }

      id = R.id.comm_replies_like;
      ImageView commRepliesLike = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesLike == null) {
        break missingId;
      }

      id = R.id.comm_replies_likes_count;
      TextView commRepliesLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesLikesCount == null) {
        break missingId;
      }

      id = R.id.comm_replies_option_menu;
      ImageView commRepliesOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesOptionMenu == null) {
        break missingId;
      }

      id = R.id.comm_replies_option_menu_content;
      RelativeLayout commRepliesOptionMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesOptionMenuContent == null) {
        break missingId;
      }

      id = R.id.comm_replies_option_menu_loader;
      ProgressBar commRepliesOptionMenuLoader = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesOptionMenuLoader == null) {
        break missingId;
      }

      id = R.id.comm_replies_time;
      TextView commRepliesTime = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesTime == null) {
        break missingId;
      }

      id = R.id.comm_replies_user_name;
      TextView commRepliesUserName = ViewBindings.findChildViewById(rootView, id);
      if (commRepliesUserName == null) {
        break missingId;
      }

      id = R.id.is_premium;
      CircleImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all thirteen lookups. A root of
      // another type therefore throws ClassCastException rather than the missing-id error.
      return new AivCommentRepliesListBinding((RelativeLayout) rootView, commRepliesAvatar,
          commRepliesBody, commRepliesContent, commRepliesDislike, commRepliesDislikesCount,
          commRepliesLike, commRepliesLikesCount, commRepliesOptionMenu,
          commRepliesOptionMenuContent, commRepliesOptionMenuLoader, commRepliesTime,
          commRepliesUserName, isPremium);
    }
    // getResourceName turns the int id into a package:id/entry name, so a failed comm_replies_time
    // lookup yields a message ending in id/comm_replies_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
