/*
 * Runs one public chat room screen: it loads the room's history and enabled flag over HTTP, then
 * keeps the view live through a WebSocket that joins the room and delivers new messages,
 * deletions, clears, enable toggles and the list of users who are typing. Outgoing actions take
 * different routes. New messages go only over the socket. Edits go only over HTTP. Deletes go over
 * HTTP and are then broadcast on the socket, and a moderator's clear or toggle fires both an HTTP
 * call and a socket command. messageList is the same list the adapter renders, so every change to
 * it is followed by the matching adapter notify call. Sending is throttled by MESSAGE_DELAY,
 * typing status is debounced through typingHandler, and replyToMessageId and currentEditingMessage
 * hold the reply and edit modes that change what the send button does.
 */
package com.normevan.app.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.PublicChatAdapter;
import com.normevan.app.Models.ChatMessage;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityPublicChatBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Implements the adapter's ScrollToMessageListener so the adapter can ask this screen to jump to
 * and highlight a message through scrollToPosition.
 */
public class PublicChatActivity extends AppCompatActivity implements PublicChatAdapter.ScrollToMessageListener {

    private RecyclerView recyclerView;
    private EditText messageInput;
    private ImageView sendButton;
    private ImageView btnOption;
    private PublicChatAdapter adapter;
    /**
     * The same list instance is handed to PublicChatAdapter, so any add, remove, set or clear on
     * it must be followed by the matching adapter notify call, or the list and the view drift
     * apart.
     */
    private List<ChatMessage> messageList;
    private Handler handler = new Handler();
    private Runnable fetchRunnable;
    /**
     * Read from the "room_id" intent extra; -1 means the extra was absent, and onCreate finishes
     * the screen before any view or network setup in that case.
     */
    private Integer roomId;
    private String lastMessageId = null;
    /**
     * Gates the send button. It is set from the server's isDisabled flag in fetchMessages, from
     * toggle_chat socket events, and from the moderator menu before the matching HTTP call
     * returns.
     */
    private boolean isChatEnabled = false;

    /**
     * Checked before keeping a freshly loaded interstitial ad and before showing one.
     */
    private boolean isFinishing = false;
    private UserManager userManager;
    private WebSocketClient mWebSocketClient;
    private TextView typingIndicatorText;
    private View replyContainer;
    private TextView replyUsername;
    private TextView replyContent;
    private ImageView replyClose;
    /**
     * Id of the message being replied to. sendMessage attaches it as replyToId and then clears it,
     * so a reply applies to exactly one outgoing message.
     */
    private String replyToMessageId = null;
    private TextView editingIndicator;
    private ImageView cancelEditButton;
    /**
     * When non-null, the send button updates this message over HTTP instead of sending a new one
     * over the socket.
     */
    private ChatMessage currentEditingMessage = null;
    /**
     * Minimum gap between sent messages, in milliseconds. It is static and non-final, so
     * fetchMessageDelay overwrites it for every instance; a server "difference" of 7 becomes 7000.
     */
    private static long MESSAGE_DELAY = 5000;
    private FloatingActionButton scrollToBottomButton; // زر الانتقال للرسائل الأخيرة
    private InterstitialAd interstitialAd;    private boolean adShown = false;
    /**
     * userScrolling is true while the user has dragged the list away from the bottom, and it stops
     * new_message events from auto-scrolling. isTyping records whether a "typing true" status is
     * currently announced, so it is sent once per burst of typing.
     */
    private boolean userScrolling = false;    private boolean isTyping = false;
    /**
     * Idle time after the last text change before a "typing false" status is sent.
     */
    private static final long TYPING_TIMEOUT = 2000; // 2 seconds
    private TextView messageDelayIndicator;
    /**
     * Zero means nothing has been sent yet, which the send check treats as "no throttle", so the
     * first message always goes through.
     */
    private long lastMessageSentTime = 0;
    /**
     * Set in onOpen; identifyUser and sendTypingStatus require it as well as isOpen before they
     * send anything.
     */
    private boolean isWebSocketReady = false;






    private Handler typingHandler = new Handler();
    /**
     * Fires TYPING_TIMEOUT after the last keystroke and announces that typing stopped, but only if
     * a "typing true" was announced before.
     */
    private Runnable typingTimeout = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                isTyping = false;
                sendTypingStatus(false);
            }
        }
    };
    private ActivityPublicChatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // تطبيق الثيم المحفوظ قبل استدعاء super.onCreate
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // Dark theme is the default when the preference has never been written.
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true); // الثيم الافتراضي هو الداكن
        // The theme has to be set before super.onCreate and before the binding is inflated so the
        // views pick it up.
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        super.onCreate(savedInstanceState);
        binding = ActivityPublicChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // استقبال roomId من Intent
roomId = getIntent().getIntExtra("room_id", -1);
// getIntExtra returns the -1 default when the extra is missing, so this catches a launch without a
// room.
if (roomId == -1) {
finish(); // إذا لم يتم العثور على roomId، يتم إغلاق الصفحة
return;
}
binding.chatroomTitlePage.setText(getIntent().getStringExtra("room_title"));
        recyclerView = findViewById(R.id.chatRecyclerView);
        messageInput = findViewById(R.id.user_input_typeing_feild);
        sendButton = findViewById(R.id.user_send);
        btnOption = findViewById(R.id.btn_option);
        typingIndicatorText = findViewById(R.id.typing_indicator_text);
        replyContainer = findViewById(R.id.reply_container);
        replyUsername = findViewById(R.id.reply_username);
        replyContent = findViewById(R.id.reply_content);
        replyClose = findViewById(R.id.reply_close);
        editingIndicator = findViewById(R.id.editing_indicator);
        cancelEditButton = findViewById(R.id.cancel_edit_button);
        scrollToBottomButton = findViewById(R.id.scroll_to_bottom_button);
        // Edit-mode controls start hidden; setEditState shows them and clearEditState hides them
        // again.
        editingIndicator.setVisibility(View.GONE);
        cancelEditButton.setVisibility(View.GONE);

        binding.commentRepliesBack.setOnClickListener(v->onBackPressed());
        messageDelayIndicator = findViewById(R.id.message_delay_indicator);
        messageDelayIndicator.setVisibility(View.GONE);
        // إعداد زر إلغاء التعديل
        cancelEditButton.setOnClickListener(v -> clearEditState());

        // إعداد زر الانتقال للرسائل الأخيرة
        scrollToBottomButton.setOnClickListener(v -> {
            // Jumps to the last index and resets userScrolling, so incoming messages auto-scroll
            // again.
            recyclerView.smoothScrollToPosition(messageList.size() - 1);
            userScrolling = false;
        });
replyContainer.setVisibility(View.GONE);
// Besides setting MESSAGE_DELAY, the reply makes the send area visible, on success or on error;
// only a non-object result leaves its visibility as laid out.
fetchMessageDelay();
        replyClose.setOnClickListener(v -> clearReplyState());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any finger drag marks the user as scrolling, which pauses auto-scroll for new
                // messages.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    // Auto-scroll resumes when the last visible item is within three of the end:
                    // with 50 items, a last visible position of 47 gives 47 >= 47, so
                    // userScrolling becomes false.
                    if (lastVisibleItem >= totalItemCount - 3) {
                        userScrolling = false;
                    }

                    // Cek apakah mendekati akhir daftar
                    if (totalItemCount > 0 && lastVisibleItem < totalItemCount - 5) {
                        scrollToBottomButton.show();
                    } else {
                        scrollToBottomButton.hide();
                    }
                }
            }
        });


        // تحميل الإعلان البيني
        userManager = new UserManager(this);

        // The ad loads asynchronously; the callback keeps it only if the screen is not marked
        // finishing.
        AdMobUtils.loadInterstitialAd(this, "interstitial2", new AdMobUtils.OnInterstitialAdLoadedListener() {
            @Override
            public void onInterstitialAdLoaded(InterstitialAd ad) {
                if (!isFinishing) {
                    interstitialAd = ad;
                }
            }
        });
        // Needs userManager, created just above, and btnOption, bound earlier, because it sets the
        // avatar and the options button visibility.
        loadUserProfile();

        // The list and adapter must exist before setupSwipeToReply and the WebSocket handlers
        // touch them.
        messageList = new ArrayList<>();
        adapter = new PublicChatAdapter(this, messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(new PublicChatAdapter.OnMessageActionListener() {
            @Override
            public void onReplyClick(ChatMessage message) {
                setReplyState(message);
            }

            @Override
            public void onEditClick(ChatMessage message) {
                // Check if the current user is the sender of the message
                if (message.getUser() != null && message.getUser().getId() != null && 
                    message.getUser().getId().equals(userManager.getUserId())) {
                    setEditState(message);
                } else {
                    Toast.makeText(PublicChatActivity.this, "لا يمكنك تعديل رسائل المستخدمين الآخرين", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteClick(ChatMessage message) {
                // Check if the current user is the sender of the message or has role 1
                if ((message.getUser() != null && message.getUser().getId() != null && 
                    message.getUser().getId().equals(userManager.getUserId())) || 
                    userManager.getUserRole() == 1) {
                    showDeleteConfirmDialog(message);
                } else {
                    Toast.makeText(PublicChatActivity.this, "لا يمكنك حذف رسائل المستخدمين الآخرين", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onBanClick(ChatMessage message) {
                // PATCH toggles the ban state of the message's author; the toast reflects the
                // state the server returns, not the state requested.
                NetworkManager.getInstance(PublicChatActivity.this).patchRequest(
                        "users/toggle-ban/" + message.getUserId(),
                        new HashMap<>(),
                        new IResultData() {
                            @Override
                            public void notifyResult(JsonElement result) {
                                if (result != null && result.isJsonObject()) {
                                    JsonObject response = result.getAsJsonObject();
                                    // A response without isBanned is treated as "not banned", so
                                    // the unban toast shows.
                                    final boolean isBanned = response.has("isBanned") && response.get("isBanned").getAsBoolean();
                                    
                                    runOnUiThread(() -> {
                                        if (isBanned) {
                                            Toast.makeText(PublicChatActivity.this, "تم حظر المستخدم", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PublicChatActivity.this, "تم إلغاء حظر المستخدم", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void notifyError(String error) {
                                runOnUiThread(() -> {
                                    Toast.makeText(PublicChatActivity.this, "خطأ في تحديث حالة الحظر", Toast.LENGTH_SHORT).show();
                                    Log.e("API_ERROR", "Error updating ban status: " + error);
                                });
                            }
                        }
                );
            }
        });

        setupSwipeToReply();
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first non-empty change announces typing once; isTyping keeps later
                // keystrokes from resending it.
                if (!isTyping && s.length() > 0) {
                    isTyping = true;
                    sendTypingStatus(true);
                }
                
                // Reset the timeout
                typingHandler.removeCallbacks(typingTimeout);
                if (s.length() > 0) {
                    typingHandler.postDelayed(typingTimeout, TYPING_TIMEOUT);
                } else {
                    isTyping = false;
                    sendTypingStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sendButton.setOnClickListener(view -> {
            // Input is trimmed, so whitespace-only text counts as empty. Empty text or a disabled
            // chat makes the tap do nothing, with no message shown.
            String message = messageInput.getText().toString().trim();
            if (!message.isEmpty() && isChatEnabled) {
                // Check if enough time has passed since the last message
                long currentTime = System.currentTimeMillis();
                long timeSinceLastMessage = currentTime - lastMessageSentTime;
                
                // Throttle check, for example with MESSAGE_DELAY 10000 and the last send 3200 ms
                // ago: 6800 ms remain, the toast shows (6800 + 999) / 1000 = 7 seconds, and a 6800
                // ms countdown starts. The input is kept so the text is not lost.
                if (timeSinceLastMessage < MESSAGE_DELAY && lastMessageSentTime != 0) {
                    // Calculate remaining seconds
                    long remainingSeconds = (MESSAGE_DELAY - timeSinceLastMessage + 999) / 1000;
                    Toast.makeText(this, "يرجى الانتظار " + remainingSeconds + " ثانية قبل إرسال رسالة جديدة", Toast.LENGTH_SHORT).show();
                    
                    // Show the delay countdown indicator
                    showMessageDelayCountdown((int) (MESSAGE_DELAY - timeSinceLastMessage));
                    return;
                }
                
                // Edits go over HTTP and need no open socket. lastMessageSentTime is only updated
                // in the other branch, so edits neither wait for the throttle nor restart it.
                if (currentEditingMessage != null) {
                    // وضع التعديل - تحديث الرسالة
                    updateMessage(currentEditingMessage.getId(), message);
                    clearEditState();
                } else {
                    // وضع الإرسال العادي
                    if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
                        Toast.makeText(this, "تعذر إرسال الرسالة، لا يوجد اتصال", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendMessage(message);
                    // Clearing the field also fires the text watcher, which sees an empty string
                    // and sends "typing false".
                    messageInput.setText("");
                    // Update the time of the last message sent
                    lastMessageSentTime = System.currentTimeMillis();
                }
                
                // Reset typing status when message is sent
                isTyping = false;
                sendTypingStatus(false);
            }
        });

        // The options button is visible only for roles 1 and 3, as set in loadUserProfile.
        btnOption.setOnClickListener(view -> {
            // إنشاء قائمة PopupMenu لنموذج الدردشة
            PopupMenu popupMenu = new PopupMenu(this, btnOption);
            Menu menu = popupMenu.getMenu();
            menu.add("🧹 تنظيف المحادثة");
            // The label is chosen when the menu opens, so it reflects isChatEnabled at that
            // moment.
            menu.add(isChatEnabled ? "🚫 تعطيل المحادثة" : "✅ تشغيل المحادثة");

            popupMenu.setOnMenuItemClickListener(item -> {
                String title = item.getTitle().toString();
                // Items are told apart by a substring of their title. Each branch calls the HTTP
                // endpoint and sends the socket command at the same time; the socket command does
                // not wait for the HTTP reply.
                if (title.contains("تنظيف")) {
                    clearChat();
                    sendClearChatCommand();
                } else if (title.contains("تعطيل")) {
                    // The local flag flips right away; if toggleChat's request succeeds, the
                    // refetch reloads the flag from the server's isDisabled value.
                    isChatEnabled = false;
                    toggleChat(false);
                    sendToggleChatCommand(false);
                } else if (title.contains("تشغيل")) {
                    isChatEnabled = true;
                    toggleChat(true);
                    sendToggleChatCommand(true);
                }
                return true;
            });
            popupMenu.show();
        });

        // تحميل الرسائل الأولية من API
        fetchMessages();

        // تهيئة WebSocket
        initializeWebSocket();
    }

    /**
     * Asks the server for the minimum seconds between messages and converts it to milliseconds; a
     * JSON object without "difference" falls back to 10 seconds.
     */
    private void fetchMessageDelay() {
        NetworkManager.getInstance(this).getRequest("chats/difference", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    if (jsonObject.has("difference")) {
                        // Convert from seconds to milliseconds
                        MESSAGE_DELAY = jsonObject.get("difference").getAsInt() * 1000;
                        binding.commentRepliesSendContent.setVisibility(View.VISIBLE);
                    }else {
                        MESSAGE_DELAY = 10 * 1000; // Default to 10 seconds
                        binding.commentRepliesSendContent.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void notifyError(String error) {
                // On error MESSAGE_DELAY keeps its current value: 5000 at first, or whatever an
                // earlier reply set, because the field is static.
                binding.commentRepliesSendContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a countdown timer for message sending delay
     * @param remainingMillis milliseconds remaining before next message can be sent
     */
    private void showMessageDelayCountdown(int remainingMillis) {
        // Guards against use before the indicator is bound.
        if (messageDelayIndicator == null) return;
        
        // Show the indicator
        messageDelayIndicator.setVisibility(View.VISIBLE);
        
        // Create countdown timer
        new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up the same way as the toast: 6800 ms left shows 7 seconds.
                int secondsRemaining = (int) ((millisUntilFinished + 999) / 1000);
                messageDelayIndicator.setText("يمكنك إرسال رسالة جديدة بعد: " + secondsRemaining + " ثانية");
            }
            
            @Override
            public void onFinish() {
                // The indicator hides when the countdown ends, which matches the moment a new send
                // is allowed.
                messageDelayIndicator.setVisibility(View.GONE);
            }
        }.start();
    }

    // تعيين وضع التعديل
    private void setEditState(ChatMessage message) {
        // إذا لم تكن هناك رسالة، ألغِ وضع التعديل
        if (message == null) {
            // A null message just leaves edit mode.
            clearEditState();
            return;
        }

        // إلغاء وضع الرد إذا كان مفعلاً
        clearReplyState();

        // تعيين وضع التعديل
        currentEditingMessage = message;
        editingIndicator.setVisibility(View.VISIBLE);
        cancelEditButton.setVisibility(View.VISIBLE);

        // ملء حقل الإدخال بمحتوى الرسالة الحالي
        messageInput.setText(message.getMessage());
        messageInput.requestFocus();
        // Runs 200 ms after the focus request; it moves the cursor to the end of the loaded text
        // and asks for the soft keyboard.
        messageInput.postDelayed(() -> {
            messageInput.setSelection(messageInput.getText().length());
            // إظهار لوحة المفاتيح
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(messageInput, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    // إلغاء وضع التعديل
    private void clearEditState() {
        currentEditingMessage = null;
        editingIndicator.setVisibility(View.GONE);
        cancelEditButton.setVisibility(View.GONE);
        // Emptying the input also fires the text watcher, which sends "typing false".
        messageInput.setText("");
    }

    // تحديث محتوى الرسالة
    private void updateMessage(String messageId, String newContent) {
        // PUT sends the new text as newContent. On success the server's updatedMessage replaces
        // the first list entry with the same id. If the reply lacks updatedMessage, or the id is
        // no longer listed, the list is left unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("newContent", newContent);
        NetworkManager.getInstance(this).putRequest("chats/rooms/" + roomId + "/message/" + messageId,
                params,
                new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        if (result != null && result.isJsonObject()) {
                            JsonObject response = result.getAsJsonObject();
                            if (response.has("updatedMessage")) {
                                JsonObject updatedMessage = response.getAsJsonObject("updatedMessage");

                                // تحديث الرسالة في القائمة
                                ChatMessage updatedMsg = new Gson().fromJson(updatedMessage, ChatMessage.class);

                                // البحث عن الرسالة وتحديثها
                                for (int i = 0; i < messageList.size(); i++) {
                                    if (messageList.get(i).getId().equals(messageId)) {
                                        messageList.set(i, updatedMsg);
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void notifyError(String error) {
                        runOnUiThread(() -> {
                            Toast.makeText(PublicChatActivity.this, "خطأ في تحديث الرسالة", Toast.LENGTH_SHORT).show();
                            Log.e("API_ERROR", "Error updating message: " + error);
                        });
                    }
                });
    }

    // إظهار مربع حوار تأكيد الحذف
    private void showDeleteConfirmDialog(ChatMessage message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("تأكيد الحذف");
        builder.setMessage("هل أنت متأكد من أنك تريد حذف هذه الرسالة؟");

        builder.setPositiveButton("حذف", (dialog, which) -> {
            // Deletion runs only from the positive button; the negative button just dismisses the
            // dialog.
            deleteMessage(message.getId());
        });

        builder.setNegativeButton("إلغاء", (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    // حذف الرسالة
    private void deleteMessage(String messageId) {
        // DELETE the message. The id the server returns as deletedMessageId, not the requested
        // one, is broadcast on the socket and removed locally. If that broadcast comes back to
        // this client, the socket handler finds no match and changes nothing.
        NetworkManager.getInstance(this).deleteRequest("chats/rooms/" + roomId + "/message/" + messageId,
                new HashMap<String, Object>(),
                new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        if (result != null && result.isJsonObject()) {
                            JsonObject response = result.getAsJsonObject();
                            // A missing or JSON-null deletedMessageId leaves the list and the
                            // other clients untouched.
                            if (response.has("deletedMessageId") && !response.get("deletedMessageId").isJsonNull()) {
                                String deletedId = response.get("deletedMessageId").getAsString();

                                // إرسال أمر حذف الرسالة عبر WebSocket لإعلام الآخرين
                                sendDeleteMessageCommand(deletedId);

                                // البحث عن الرسالة وحذفها
                                for (int i = 0; i < messageList.size(); i++) {
                                    if (messageList.get(i).getId().equals(deletedId)) {
                                        messageList.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void notifyError(String error) {
                        runOnUiThread(() -> {
                            Toast.makeText(PublicChatActivity.this, "خطأ في حذف الرسالة", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    // إرسال أمر حذف الرسالة عبر WebSocket
    private void sendDeleteMessageCommand(String messageId) {
        // Skipped silently when the socket is closed or the user is logged out, so other clients
        // then learn of the deletion only on their next fetch.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "delete_message");
            msg.addProperty("roomId", roomId);
            msg.addProperty("messageId", messageId);
            mWebSocketClient.send(msg.toString());
        }
    }

    private void setupSwipeToReply() {
        // Right swipes only, no drag reordering. The swipe never removes an item. Crossing 30
        // percent of the width and releasing opens reply mode for that message, and the row slides
        // back.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            // With a 1000 px wide row, the drag has to pass 300 px to arm a reply.
            private final float swipeThreshold = 0.3f; // 30% of view width
            private boolean swipeBack = false;
            private final Drawable replyIcon = ContextCompat.getDrawable(PublicChatActivity.this, R.drawable.ic_reply);

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // This will be called when swipe is complete
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                View itemView = viewHolder.itemView;
                float swipeDistance = Math.abs(dX);
                float width = itemView.getWidth();
                float swipePercent = swipeDistance / width;

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Trigger reply action when swipe is complete
                    if (swipePercent >= swipeThreshold) {
                        swipeBack = true;
                    }

                    // If we're releasing the touch and have crossed the threshold
                    if (swipeBack && !isCurrentlyActive && swipePercent < 1.0f) {
                        swipeBack = false;
                        int position = viewHolder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            ChatMessage message = messageList.get(position);
                            setReplyState(message);
                        }
                    }
                }

                // Draw the reply icon
                if (dX > 0) { // Swiping to the right
                    // The icon is centered vertically, and the same gap is used as its left inset.
                    // Example: a 120 px row with a 48 px icon gives a margin of 36, so the icon
                    // spans 36 to 84 from the row's top and left edges.
                    int iconMargin = (itemView.getHeight() - replyIcon.getIntrinsicHeight()) / 2;
                    int iconTop = itemView.getTop() + iconMargin;
                    int iconBottom = iconTop + replyIcon.getIntrinsicHeight();
                    int iconLeft = itemView.getLeft() + iconMargin;
                    int iconRight = iconLeft + replyIcon.getIntrinsicWidth();

                    replyIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    replyIcon.draw(c);
                }

                // Limit the swipe distance
                float maxSwipeDistance = width * 0.4f;
                float newDx = dX > maxSwipeDistance ? maxSwipeDistance : dX;

                super.onChildDraw(c, recyclerView, viewHolder, newDx, dY, actionState, isCurrentlyActive);
            }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
                // A completed swipe needs the full row width, so an ordinary drag always springs
                // back and reply is handled on release instead.
                return 1.0f; // Require a full swipe
            }

            @Override
            public float getSwipeEscapeVelocity(float defaultValue) {
                // Ten times the default escape velocity, so a fling has to be much faster before
                // it counts as a completed swipe.
                return defaultValue * 10; // Increase escape velocity
            }

            @Override
            public float getSwipeVelocityThreshold(float defaultValue) {
                return defaultValue * 0.5f; // Decrease velocity threshold
            }
        };

        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions outside the list are ignored. The target lands 80 px below the top of the
        // list.
        if (position >= 0 && position < messageList.size()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 80);
                // Posted so the highlight runs after the scroll's layout pass, when the view
                // holder for that position exists.
                recyclerView.post(() -> highlightMessage(position));
            }
        }
    }

    /**
     * Briefly swaps the message bubble's background for a highlight and restores the normal one
     * after one second. A holder that is not laid out, or is neither sender nor receiver type,
     * gets no effect.
     */
    private void highlightMessage(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // Find the message container in the ViewHolder
LinearLayout messageContainer = null;
            Drawable highlightDrawable = null;
            Drawable originalDrawable = null;

            if (viewHolder instanceof PublicChatAdapter.SenderMessageViewHolder) {
                PublicChatAdapter.SenderMessageViewHolder holder = (PublicChatAdapter.SenderMessageViewHolder) viewHolder;
                messageContainer = holder.messageContainer;
                highlightDrawable = ContextCompat.getDrawable(this, R.drawable.message_highlight_sender_background);
                originalDrawable = ContextCompat.getDrawable(this, R.drawable.bg_user_message);
            } else if (viewHolder instanceof PublicChatAdapter.ReceiverMessageViewHolder) {
                PublicChatAdapter.ReceiverMessageViewHolder holder = (PublicChatAdapter.ReceiverMessageViewHolder) viewHolder;
                messageContainer = holder.messageContainer;
                highlightDrawable = ContextCompat.getDrawable(this, R.drawable.message_highlight_receiver_background);
                originalDrawable = ContextCompat.getDrawable(this, R.drawable.bg_bot_message);
            }

            // Apply highlight effect
if (messageContainer != null && highlightDrawable != null && originalDrawable != null) {
// Effectively-final copies so the animator listener can capture them.
LinearLayout finalMessageContainer = messageContainer;
Drawable finalOriginalDrawable = originalDrawable;

                messageContainer.setBackground(highlightDrawable);

                // Restore the original background when the animation ends
ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
animator.setDuration(1000);
animator.addListener(new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
        finalMessageContainer.setBackground(finalOriginalDrawable);
    }
});
animator.start();
}
        }
    }

    /**
     * A null message clears reply mode. Otherwise the target id is stored and the preview shows
     * the author, or "..." when the user object is absent.
     */
    private void setReplyState(ChatMessage message) {
        // If the message is null, clear the reply state
        if (message == null) {
            clearReplyState();
            return;
        }

        // Set the reply state
        replyToMessageId = message.getId();
        replyContainer.setVisibility(View.VISIBLE);

        // Set the reply content
        String username = message.getUser() != null ? message.getUser().getUsername() : "...";
        replyUsername.setText(username);
        replyContent.setText(message.getMessage());

        // Focus the input field
        messageInput.requestFocus();
    }

    /**
     * Resets both the pending reply id and the preview views, so the next send goes out without
     * replyToId.
     */
    private void clearReplyState() {
        replyToMessageId = null;
        replyContainer.setVisibility(View.GONE);
        replyUsername.setText("");
        replyContent.setText("");
    }

    private void clearChat() {
        // POST the cleanup; the local list is emptied only on an object reply. Errors are ignored,
        // and the socket command to other clients is sent regardless.
        NetworkManager.getInstance(this).postRequest("chats/rooms/" + roomId + "/cleanup", new HashMap<String, Object>(), new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    Log.i("chatscleanup", result.toString());
                    messageList.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }

    private void toggleChat(boolean enable) {
        // POST enable or disable; on success the history is refetched, which also reloads
        // isChatEnabled from the server. Errors leave the locally set flag as it is.
        NetworkManager.getInstance(this).postRequest(
                "chats/rooms/" + roomId + "/" + (enable ? "enable" : "disable"),
                new HashMap<String, Object>(),
                new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        if (result != null && result.isJsonObject()) {
                            fetchMessages();
                        }
                    }

                    @Override
                    public void notifyError(String error) {
                    }
                }
        );
    }

    private void loadUserProfile() {
        // Logged-out users get no avatar or border change, and the options button keeps its layout
        // visibility. Non-moderators get INVISIBLE, which keeps the button's space.
        if (userManager.isLoggedIn()) {
            binding.commsRepliesAvatar.setBorderColor(userManager.getRoleColor(this));
            // Roles 1 and 3 see the moderator menu.
            btnOption.setVisibility(userManager.getUserRole() == 1 || userManager.getUserRole() == 3 ? View.VISIBLE : View.INVISIBLE);

            String profilePhotoUrl = userManager.getUserPhotoUrl();

            // A null or empty photo URL falls back to the bundled profile image.
            if (profilePhotoUrl != null && !profilePhotoUrl.isEmpty()) {
                Glide.with(this).load(profilePhotoUrl).into(binding.commsRepliesAvatar);
            } else {
                Glide.with(this).load(R.drawable.ic_profile_pic_large).into(binding.commsRepliesAvatar);
            }
        }
    }

    private void fetchMessages() {
        // GET the room: isChatEnabled is the inverse of isDisabled, and the messages array is
        // parsed whole into ChatMessage objects with Gson.
        NetworkManager.getInstance(this).getRequest("chats/rooms/" + roomId, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    isChatEnabled = !jsonObject.get("isDisabled").getAsBoolean();
                    if (jsonObject.has("messages")) {
                        JsonArray messagesArray = jsonObject.getAsJsonArray("messages");
                        List<ChatMessage> newMessages = new ArrayList<>();
                        for (JsonElement element : messagesArray) {
                            JsonObject messageObject = element.getAsJsonObject();
                            String content = messageObject.get("content").getAsString();

                            // إضافة الرسالة إلى القائمة
                            ChatMessage chatMessage = new Gson().fromJson(messageObject, ChatMessage.class);
                            newMessages.add(chatMessage);
                        }

                        // The list is cleared and refilled in one UI-thread step, then the view
                        // jumps to the newest message.
                        runOnUiThread(() -> {
                            messageList.clear();
                            messageList.addAll(newMessages);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(messageList.size() - 1);
                        });
                    }
                }
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }

    private void initializeWebSocket() {
        try {
            URI uri = new URI(com.normevan.app.Utils.ApiUtils.BASE_URL.replaceFirst("^http", "ws") + "chatRoom");

            mWebSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    Log.d("WebSocket", "opened");
                    isWebSocketReady = true;
                    
                    // After WebSocket is ready, identify the user
                    identifyUser();
                    
                    // Join the chat room
                    JsonObject joinMsg = new JsonObject();
                    joinMsg.addProperty("type", "join_room");
                    joinMsg.addProperty("roomId", roomId);
                    mWebSocketClient.send(joinMsg.toString());
                }

                @Override
                public void onMessage(String s) {
                    // Every event is handled on the UI thread because each case touches
                    // messageList, the adapter or views.
                    runOnUiThread(() -> {
                        JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                        Log.d("WebSocket", "Received: " + s); // طباعة الرسالة المستلمة
                        
                        if (jsonObject.has("type")) {
                            String type = jsonObject.get("type").getAsString();
                            Log.i("type", type);
                            
                            switch (type) {
                                case "new_message":
                                    // Appended at the end. The view follows only when the user has
                                    // not scrolled away; otherwise the jump button is the way back
                                    // down.
                                    ChatMessage newMessage = new Gson().fromJson(jsonObject.get("message"), ChatMessage.class);
                                    
                                    // Add message to list and update UI
                                    messageList.add(newMessage);
                                    // This is the only place outgoing messages enter the list;
                                    // sendMessage itself never adds them.
                                    adapter.notifyItemInserted(messageList.size() - 1);
                                    
                                    // Only scroll to bottom if user isn't actively scrolling
                                    if (!userScrolling) {
                                        recyclerView.smoothScrollToPosition(messageList.size() - 1);
                                    }
                                    break;

                                case "typing_status":
                                    // Handle multiple users typing
                                    handleTypingStatus(jsonObject);
                                    break;
                                    
                                // A clear from any moderator empties the local list without a
                                // refetch.
                                case "clear_chat":
                                    messageList.clear();
                                    adapter.notifyDataSetChanged();
                                    break;
                                    
                                case "toggle_chat":
                                    // Updates the gate on the send button so the local state
                                    // matches the moderator's toggle.
                                    boolean enabled = jsonObject.get("enabled").getAsBoolean();
                                    isChatEnabled = enabled;
                                    runOnUiThread(() -> {
                                        Toast.makeText(PublicChatActivity.this,
                                            enabled ? "تم تفعيل المحادثة" : "تم تعطيل المحادثة",
                                            Toast.LENGTH_SHORT).show();
                                    });
                                    break;
                                    
                                case "error":
                                    String errorMessage = jsonObject.get("message").getAsString();
                                    // Shows the server-supplied text as is.
                                    Toast.makeText(PublicChatActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    break;

                                case "delete_message":
                                    String deletedMessageId = jsonObject.get("messageId").getAsString();
                                    Log.i("WebSocket", deletedMessageId);
                                    // البحث عن الرسالة وحذفها
                                    for (int i = 0; i < messageList.size(); i++) {
                                        if (messageList.get(i).getId().equals(deletedMessageId)) {
                                            messageList.remove(i);
                                            adapter.notifyItemRemoved(i);
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    Log.d("WebSocket", "closed: " + s);
                }

                @Override
                public void onError(Exception e) {
                    e.getCause();
                }
            };
            // The library checks the connection every 30 seconds.
            mWebSocketClient.setConnectionLostTimeout(30);
            // connect() returns before the handshake. Until onOpen runs, every send helper skips
            // because of its isOpen check.
            mWebSocketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void sendMessage(String message) {
        // Sends userId, content, roomId and a client timestamp, plus replyToId only in reply mode.
        // Reply mode clears after a send. Nothing is added locally; the message shows up when a
        // new_message event delivers it.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "new_message");
            msg.addProperty("roomId", roomId);
            msg.addProperty("userId", userManager.getUserId());
            msg.addProperty("content", message);
            msg.addProperty("timestamp", System.currentTimeMillis());
            
            // Add reply information if we're replying to a message
            if (replyToMessageId != null) {
                msg.addProperty("replyToId", replyToMessageId);
            }
            
            // Send the message through WebSocket
            mWebSocketClient.send(msg.toString());
            // Clear the reply state after sending
            clearReplyState();
        }
    }

    private void identifyUser() {
        // Announces the logged-in user's id on the socket; it runs from onOpen, before the room
        // join.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && isWebSocketReady && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "identify");
            msg.addProperty("userId", userManager.getUserId());
            
            // Send the identification message
            mWebSocketClient.send(msg.toString());
        }
    }
    
    private void sendTypingStatus(boolean isTyping) {
        // The parameter shadows the isTyping field, so this sends exactly the value passed in.
        // Username and avatar go along so other clients can show who is typing.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && isWebSocketReady && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "typing");
            msg.addProperty("isTyping", isTyping);
            msg.addProperty("userId", userManager.getUserId());
            msg.addProperty("username", userManager.getUserName());
            msg.addProperty("avatar", userManager.getUserPhotoUrl());
            
            // Send the typing status through WebSocket
            mWebSocketClient.send(msg.toString());
        }
    }
    
    /**
     * The server sends the full current list of typing users. The indicator hides when the list is
     * empty or holds only this user. An event without a users array leaves the indicator
     * unchanged.
     */
    private void handleTypingStatus(JsonObject jsonObject) {
        if (jsonObject.has("users") && jsonObject.get("users").isJsonArray()) {
            JsonArray usersArray = jsonObject.getAsJsonArray("users");
            
            if (usersArray.size() == 0) {
                // No users typing
                typingIndicatorText.setVisibility(View.GONE);
                return;
            }
            
            StringBuilder displayText = new StringBuilder();
            List<String> typingUsers = new ArrayList<>();
            
            // Collect usernames of users who are typing (excluding self)
            for (JsonElement userElement : usersArray) {
                JsonObject user = userElement.getAsJsonObject();
                String userId = user.get("userId").getAsString();
                
                // Skip current user
                if (!userId.equals(userManager.getUserId())) {
                    typingUsers.add(user.get("username").getAsString());
                }
            }
            
            // If no other users are typing, hide the indicator
            if (typingUsers.size() == 0) {
                typingIndicatorText.setVisibility(View.GONE);
                return;
            }
            
            // Format based on number of typing users
            if (typingUsers.size() == 1) {
                displayText.append(typingUsers.get(0)).append(" يكتب الآن...");
                typingIndicatorText.setText(displayText.toString());
                typingIndicatorText.setVisibility(View.VISIBLE);
            } else if (typingUsers.size() == 2) {
                displayText.append(typingUsers.get(0)).append(" و ").append(typingUsers.get(1)).append(" يكتبون الآن...");
                typingIndicatorText.setText(displayText.toString());
                typingIndicatorText.setVisibility(View.VISIBLE);
            } else {
                // Three or more others show the first name and a count of the rest: typing users
                // A, B, C and this user give "A" plus 2.
                displayText.append(typingUsers.get(0)).append(" و ").append(typingUsers.size() - 1).append(" آخرون يكتبون الآن...");
                typingIndicatorText.setText(displayText.toString());
                typingIndicatorText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sendClearChatCommand() {
        // Tells other clients in the room to empty their lists; skipped silently when the socket
        // is closed or the user is logged out.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "clear_chat");
            msg.addProperty("roomId", roomId);
            
            // Send the clear chat command
            mWebSocketClient.send(msg.toString());
        }
    }

    private void sendToggleChatCommand(boolean enable) {
        // Carries the new enabled flag to every client in the room; they update isChatEnabled from
        // it.
        if (mWebSocketClient != null && mWebSocketClient.isOpen() && userManager.isLoggedIn()) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "toggle_chat");
            msg.addProperty("roomId", roomId);
            msg.addProperty("enabled", enable);
            
            // Send the toggle chat command
            mWebSocketClient.send(msg.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs explicit confirmation; the dialog cannot be dismissed by tapping outside.
        // "Yes" runs the normal back behavior.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("هل تريد الخروج من الدردشة؟")
                .setCancelable(false)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PublicChatActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("لا", null);

        builder.show();
    }

    // إظهار الإعلان البيني
    private void showInterstitialAd() {
        // Both callbacks drop the reference, so a loaded ad is shown at most once.
        if (interstitialAd != null && !isFinishing) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                    adShown = true;
                    Log.i("interstitialAd", adShown + "");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitialAd = null;
                }
            });
            interstitialAd.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks are removed so no delayed typing timeout runs after the screen is
        // gone.
        handler.removeCallbacks(fetchRunnable);
        typingHandler.removeCallbacks(typingTimeout);
        
        // Make sure we clear typing status when user leaves the activity
        if (isTyping) {
            isTyping = false;
            sendTypingStatus(false);
        }
        
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
    }
}
