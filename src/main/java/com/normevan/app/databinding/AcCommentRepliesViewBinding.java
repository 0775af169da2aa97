/*
 * Connects the views of the ac_comment_replies_view layout to typed fields, so callers reach them
 * without looking them up by id. Both inflate methods build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order, wraps two included sub-layouts in their
 * own binding objects, and only then calls the private constructor. A missing child stops the
 * lookup at the first gap and throws, so an instance exists only when every field could be filled.
 * Beyond these final references the object holds no state.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * The fields are final and set once, and the private constructor is reached only from bind, so
 * each field points at a view that bind actually found.
 */
public final class AcCommentRepliesViewBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, cast to RelativeLayout; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentIsNoLongerExist;

  @NonNull
  public final RelativeLayout commentNRepliesContent;

  @NonNull
  public final FrameLayout commentRepliesAvatarContent;

  @NonNull
  public final ImageView commentRepliesBack;

  /**
   * Holds the binding of an included sub-layout rather than the raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final AivCommentsListBinding commentRepliesCommentTemp;

  @NonNull
  public final TextView commentRepliesCount;

  @NonNull
  public final ImageView commentRepliesReload;

  @NonNull
  public final ImageView commentRepliesSend;

  @NonNull
  public final FrameLayout commentRepliesSendContent;

  @NonNull
  public final ProgressBar commentRepliesSendLoader;

  @NonNull
  public final LinearLayout commentRepliesTopContent;

  @NonNull
  public final EditText commentRepliesTypeingFeild;

  @NonNull
  public final LinearLayout commentRepliesTypingContent;

  @NonNull
  public final ImageView commentsIcons2;

  @NonNull
  public final CardView commentsRepliesMoreLoader;

  @NonNull
  public final CircleImageView commsRepliesAvatar;

  /**
   * Like commentRepliesCommentTemp, this wraps an included layout in its binding class instead of
   * keeping the found View.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  @NonNull
  public final LinearLayout noRepliesYet;

  @NonNull
  public final ScrollView repliesScroller;

  @NonNull
  public final RecyclerView reyclerviewCommentReplies;

  /**
   * Does no checks of its own; it relies on bind having already rejected any missing view before
   * passing the references in.
   */
  private AcCommentRepliesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentIsNoLongerExist, @NonNull RelativeLayout commentNRepliesContent,
      @NonNull FrameLayout commentRepliesAvatarContent, @NonNull ImageView commentRepliesBack,
      @NonNull AivCommentsListBinding commentRepliesCommentTemp,
      @NonNull TextView commentRepliesCount, @NonNull ImageView commentRepliesReload,
      @NonNull ImageView commentRepliesSend,
      @NonNull FrameLayout commentRepliesSendContent, @NonNull ProgressBar commentRepliesSendLoader,
      @NonNull LinearLayout commentRepliesTopContent, @NonNull EditText commentRepliesTypeingFeild,
      @NonNull LinearLayout commentRepliesTypingContent, @NonNull ImageView commentsIcons2,
      @NonNull CardView commentsRepliesMoreLoader, @NonNull CircleImageView commsRepliesAvatar,
      @NonNull TmpsLoaderViewBinding loader, @NonNull LinearLayout noRepliesYet,
      @NonNull ScrollView repliesScroller, @NonNull RecyclerView reyclerviewCommentReplies) {
    this.rootView = rootView;
    this.commentIsNoLongerExist = commentIsNoLongerExist;
    this.commentNRepliesContent = commentNRepliesContent;
    this.commentRepliesAvatarContent = commentRepliesAvatarContent;
    this.commentRepliesBack = commentRepliesBack;
    this.commentRepliesCommentTemp = commentRepliesCommentTemp;
    this.commentRepliesCount = commentRepliesCount;
    this.commentRepliesReload = commentRepliesReload;
    this.commentRepliesSend = commentRepliesSend;
    this.commentRepliesSendContent = commentRepliesSendContent;
    this.commentRepliesSendLoader = commentRepliesSendLoader;
    this.commentRepliesTopContent = commentRepliesTopContent;
    this.commentRepliesTypeingFeild = commentRepliesTypeingFeild;
    this.commentRepliesTypingContent = commentRepliesTypingContent;
    this.commentsIcons2 = commentsIcons2;
    this.commentsRepliesMoreLoader = commentsRepliesMoreLoader;
    this.commsRepliesAvatar = commsRepliesAvatar;
    this.loader = loader;
    this.noRepliesYet = noRepliesYet;
    this.repliesScroller = repliesScroller;
    this.reyclerviewCommentReplies = reyclerviewCommentReplies;
  }

  /**
   * Returns the top view of the layout, the object bind received, with the RelativeLayout type
   * that the override is allowed to narrow to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the root stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static AcCommentRepliesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommentRepliesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout's own root rather than
    // parent; a non-null parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.ac_comment_replies_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids; rootView itself must be a
   * RelativeLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static AcCommentRepliesViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, while full success
    // leaves through the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several ids are absent
      // only the earliest one is reported.
      id = R.id.comment_is_no_longer_exist;
      TextView commentIsNoLongerExist = ViewBindings.findChildViewById(rootView, id);
      if (commentIsNoLongerExist == null) {
        break missingId;
      }

      id = R.id.comment_n_replies_content;
      RelativeLayout commentNRepliesContent = ViewBindings.findChildViewById(rootView, id);
      if (commentNRepliesContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_avatar_content;
      FrameLayout commentRepliesAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesAvatarContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_back;
      ImageView commentRepliesBack = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesBack == null) {
        break missingId;
      }

      id = R.id.comment_replies_comment_temp;
      // Typed as a plain View because this id marks an included layout; the found view is then
      // handed to that layout's binding class.
      View commentRepliesCommentTemp = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesCommentTemp == null) {
        break missingId;
      }
      // Wrapped right away, before the next id is checked, so this nested bind runs even if a
      // later lookup in this method fails.
      AivCommentsListBinding binding_commentRepliesCommentTemp = AivCommentsListBinding.bind(commentRepliesCommentTemp);

      id = R.id.comment_replies_count;
      TextView commentRepliesCount = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesCount == null) {
        break missingId;
      }

      id = R.id.comment_replies_reload;
      ImageView commentRepliesReload = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesReload == null) {
        break missingId;
      }

      id = R.id.comment_replies_send;
      ImageView commentRepliesSend = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesSend == null) {
        break missingId;
      }

      id = R.id.comment_replies_send_content;
      FrameLayout commentRepliesSendContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesSendContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_send_loader;
      ProgressBar commentRepliesSendLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesSendLoader == null) {
        break missingId;
      }

      id = R.id.comment_replies_top_content;
      LinearLayout commentRepliesTopContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesTopContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_typeing_feild;
      EditText commentRepliesTypeingFeild = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesTypeingFeild == null) {
        break missingId;
      }

      id = R.id.comment_replies_typing_content;
      LinearLayout commentRepliesTypingContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesTypingContent == null) {
        break missingId;
      }

      id = R.id.comments_icons2;
      ImageView commentsIcons2 = ViewBindings.findChildViewById(rootView, id);
      if (commentsIcons2 == null) {
        break missingId;
      }

      id = R.id.comments_replies_more_loader;
      CardView commentsRepliesMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesMoreLoader == null) {
        break missingId;
      }

      id = R.id.comms_replies_avatar;
      CircleImageView commsRepliesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commsRepliesAvatar == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader field keeps this binding object, not the raw view found just above.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      id = R.id.no_replies_yet;
      LinearLayout noRepliesYet = ViewBindings.findChildViewById(rootView, id);
      if (noRepliesYet == null) {
        break missingId;
      }

      id = R.id.replies_scroller;
      ScrollView repliesScroller = ViewBindings.findChildViewById(rootView, id);
      if (repliesScroller == null) {
        break missingId;
      }

      id = R.id.reyclerview_comment_replies;
      RecyclerView reyclerviewCommentReplies = ViewBindings.findChildViewById(rootView, id);
      if (reyclerviewCommentReplies == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, because many share a type and a swap would still compile.
      return new AcCommentRepliesViewBinding((RelativeLayout) rootView, commentIsNoLongerExist,
          commentNRepliesContent, commentRepliesAvatarContent, commentRepliesBack,
          binding_commentRepliesCommentTemp, commentRepliesCount, commentRepliesReload,
          commentRepliesSend, commentRepliesSendContent, commentRepliesSendLoader,
          commentRepliesTopContent, commentRepliesTypeingFeild, commentRepliesTypingContent,
          commentsIcons2, commentsRepliesMoreLoader, commsRepliesAvatar, binding_loader,
          noRepliesYet, repliesScroller, reyclerviewCommentReplies);
    }
    // Turns the failing id into its full resource name. For example, a missing
    // comment_replies_count gives a name ending in id/comment_replies_count, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
