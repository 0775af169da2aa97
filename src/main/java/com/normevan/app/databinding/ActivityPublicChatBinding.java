/*
 * Holds typed references to the public chat layout's views so callers avoid repeated id lookups.
 * Both inflate overloads inflate R.layout.activity_public_chat and hand the new root to bind. bind
 * resolves 22 child ids in a fixed order and either builds the binding from all of them or throws,
 * naming the first id it could not find. The private constructor only stores references, so any
 * instance that exists has passed every lookup in bind.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPublicChatBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the very view passed to bind, cast to
   * RelativeLayout, and every public field points into its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView cancelEditButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final TextView chatroomTitlePage;

  @NonNull
  public final FrameLayout commentRepliesAvatarContent;

  @NonNull
  public final ImageView commentRepliesBack;

  @NonNull
  public final FrameLayout commentRepliesSendContent;

  @NonNull
  public final LinearLayout commentRepliesTopContent;

  @NonNull
  public final LinearLayout commentRepliesTypingContent;

  @NonNull
  public final CircleImageView commsRepliesAvatar;

  @NonNull
  public final LinearLayout editingContainer;

  @NonNull
  public final TextView editingIndicator;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView messageDelayIndicator;

  @NonNull
  public final ImageView replyClose;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyUsername;

  @NonNull
  public final FloatingActionButton scrollToBottomButton;

  @NonNull
  public final TextView typingIndicatorText;

  @NonNull
  public final EditText userInputTypeingFeild;

  @NonNull
  public final ImageView userSend;

  /**
   * Private and reached only from bind after all 22 lookups succeeded, so no field of a built
   * instance is null; it copies the references without checking them again.
   */
  private ActivityPublicChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOption,
      @NonNull ImageView cancelEditButton, @NonNull RecyclerView chatRecyclerView,
      @NonNull TextView chatroomTitlePage, @NonNull FrameLayout commentRepliesAvatarContent,
      @NonNull ImageView commentRepliesBack, @NonNull FrameLayout commentRepliesSendContent,
      @NonNull LinearLayout commentRepliesTopContent,
      @NonNull LinearLayout commentRepliesTypingContent,
      @NonNull CircleImageView commsRepliesAvatar, @NonNull LinearLayout editingContainer,
      @NonNull TextView editingIndicator, @NonNull ImageView imageView4,
      @NonNull TextView messageDelayIndicator, @NonNull ImageView replyClose,
      @NonNull LinearLayout replyContainer, @NonNull TextView replyContent,
      @NonNull TextView replyUsername, @NonNull FloatingActionButton scrollToBottomButton,
      @NonNull TextView typingIndicatorText, @NonNull EditText userInputTypeingFeild,
      @NonNull ImageView userSend) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.cancelEditButton = cancelEditButton;
    this.chatRecyclerView = chatRecyclerView;
    this.chatroomTitlePage = chatroomTitlePage;
    this.commentRepliesAvatarContent = commentRepliesAvatarContent;
    this.commentRepliesBack = commentRepliesBack;
    this.commentRepliesSendContent = commentRepliesSendContent;
    this.commentRepliesTopContent = commentRepliesTopContent;
    this.commentRepliesTypingContent = commentRepliesTypingContent;
    this.commsRepliesAvatar = commsRepliesAvatar;
    this.editingContainer = editingContainer;
    this.editingIndicator = editingIndicator;
    this.imageView4 = imageView4;
    this.messageDelayIndicator = messageDelayIndicator;
    this.replyClose = replyClose;
    this.replyContainer = replyContainer;
    this.replyContent = replyContent;
    this.replyUsername = replyUsername;
    this.scrollToBottomButton = scrollToBottomButton;
    this.typingIndicatorText = typingIndicatorText;
    this.userInputTypeingFeild = userInputTypeingFeild;
    this.userSend = userSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached, so
    // the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root rather than the
    // parent, which is the view bind needs; parent, when given, still supplies layout params.
    // Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_public_chat, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated tree lacks a required id; when attachToParent was true, root
    // has already been added to parent by then and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityPublicChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path after it;
    // only when all 22 lookups pass does control reach the return inside.
    missingId: {
      id = R.id.btn_option;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The target type comes from the assignment, so a view of another class under this
      // id throws ClassCastException here instead of reaching the missing-id message.
      ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.cancel_edit_button;
      ImageView cancelEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditButton == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatroom_title_page;
      TextView chatroomTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (chatroomTitlePage == null) {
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

      id = R.id.comment_replies_send_content;
      FrameLayout commentRepliesSendContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesSendContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_top_content;
      LinearLayout commentRepliesTopContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesTopContent == null) {
        break missingId;
      }

      id = R.id.comment_replies_typing_content;
      LinearLayout commentRepliesTypingContent = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesTypingContent == null) {
        break missingId;
      }

      id = R.id.comms_replies_avatar;
      CircleImageView commsRepliesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commsRepliesAvatar == null) {
        break missingId;
      }

      id = R.id.editing_container;
      LinearLayout editingContainer = ViewBindings.findChildViewById(rootView, id);
      if (editingContainer == null) {
        break missingId;
      }

      id = R.id.editing_indicator;
      TextView editingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (editingIndicator == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.message_delay_indicator;
      TextView messageDelayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageDelayIndicator == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with both reply_close and user_send missing, id still holds
      // R.id.reply_close when this break fires, and the message names it.
      id = R.id.reply_close;
      ImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_container;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_username;
      TextView replyUsername = ViewBindings.findChildViewById(rootView, id);
      if (replyUsername == null) {
        break missingId;
      }

      id = R.id.scroll_to_bottom_button;
      FloatingActionButton scrollToBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomButton == null) {
        break missingId;
      }

      id = R.id.typing_indicator_text;
      TextView typingIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicatorText == null) {
        break missingId;
      }

      id = R.id.user_input_typeing_feild;
      EditText userInputTypeingFeild = ViewBindings.findChildViewById(rootView, id);
      if (userInputTypeingFeild == null) {
        break missingId;
      }

      id = R.id.user_send;
      ImageView userSend = ViewBindings.findChildViewById(rootView, id);
      if (userSend == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root passes
      // every lookup and then fails here with ClassCastException rather than the missing-id
      // message.
      return new ActivityPublicChatBinding((RelativeLayout) rootView, btnOption, cancelEditButton,
          chatRecyclerView, chatroomTitlePage, commentRepliesAvatarContent, commentRepliesBack,
          commentRepliesSendContent, commentRepliesTopContent, commentRepliesTypingContent,
          commsRepliesAvatar, editingContainer, editingIndicator, imageView4, messageDelayIndicator,
          replyClose, replyContainer, replyContent, replyUsername, scrollToBottomButton,
          typingIndicatorText, userInputTypeingFeild, userSend);
    }
    // getResourceName gives the package:type/entry form, e.g. com.normevan.app:id/user_send, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and bind declare no throws clause; this path
    // never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
