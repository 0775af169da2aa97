/*
 * Exercises PublicChatActivity end to end. Rooms, messages and users are inserted straight into
 * the server's store, and other participants join through ChatPeer sockets. The activity is driven
 * through its views, the long-press options sheet, the popup menu and a swipe gesture. Tests
 * choose the signed-in user before open(), which reads that user's id and waits for it to appear
 * in the room. Outcomes are checked in three places: the activity's list, the frames peers
 * receive, and the chatMessages or bans rows in the store.
 */
package com.normevan.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.PublicChatActivity;
import com.normevan.app.Adapters.PublicChatAdapter;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The public chat (PublicChatActivity) over the stand-in server's /chatRoom WebSocket; the other
 * participants are plain WebSocket clients (ChatPeer) signed in as other users.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicChatActivityTest {
    private ActivityController<PublicChatActivity> controller;
    /**
     * Every peer made through peer() is recorded here so tearDown closes its socket.
     */
    private final List<ChatPeer> peers = new ArrayList<>();
    private PublicChatActivity chat;
    private RecyclerView list;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        for (ChatPeer p : peers) p.close();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /**
     * Inserts a message row directly, with no reply, image or edit, while holding the store's
     * lock, and returns the new id. Messages inserted before open() count as the room's earlier
     * messages.
     */
    private static int message(int roomId, Object userId, String content) {
        synchronized (store()) {
            return Store.id(store().insert("chatMessages", Store.obj("roomId", roomId,
                    "userId", Integer.parseInt(userId.toString()), "content", content,
                    "timestamp", System.currentTimeMillis(), "replyToId", null, "image", null, "edited", false)));
        }
    }

    /**
     * Returns the room's message rows as the server holds them. Used to check that deletes, clears
     * and refusals leave no row behind.
     */
    private static List<JsonObject> stored(int roomId) {
        synchronized (store()) {
            return store().where("chatMessages", "roomId", roomId);
        }
    }

    private ChatPeer peer(UserManager user, int roomId) {
        ChatPeer p = ChatPeer.join(user.getUserId(), roomId);
        peers.add(p);
        return p;
    }

    /** Opens the room as the signed-in user; returns once its messages and the socket are in. */
    private void open(int roomId, int earlierMessages) {
        // The extras carry the room id and the title the page header shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicChatActivity.class)
                .putExtra("room_id", roomId).putExtra("room_title", "غرفة الاختبار");
        controller = Robolectric.buildActivity(PublicChatActivity.class, intent).setup();
        chat = controller.get();
        list = chat.findViewById(R.id.chatRecyclerView);
        String me = new UserManager(chat).getUserId();
        // The room is ready once the adapter holds the expected earlier messages, the input area
        // is visible and the server lists this user in the room. settle then lets remaining work
        // finish before the test goes on.
        TestServer.await(() -> list.getAdapter().getItemCount() == earlierMessages
                && chat.findViewById(R.id.comment_replies_send_content).getVisibility() == View.VISIBLE
                && ChatPeer.inRoom(roomId, me));
        TestServer.settle();
    }

    private RecyclerView.ViewHolder row(int position) {
        // Scrolling and idling make sure the row is laid out and bound before its view holder is
        // looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void send(String text) {
        // Reset first so toast checks after a send see only that send's toast.
        ShadowToast.reset();
        ((EditText) chat.findViewById(R.id.user_input_typeing_feild)).setText(text);
        chat.findViewById(R.id.user_send).performClick();
    }

    /** Long-presses the row and returns the options sheet it opens. */
    private Dialog options(int position) {
        row(position).itemView.performLongClick();
        // The long press opens the sheet, and the latest dialog is taken to be that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void earlierMessagesLoadAndASentMessageReachesEveryoneInTheRoomWhileTypingShows() {
        // A unique room name per test keeps the rooms of different tests apart.
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        UserManager other = TestServer.newUser();
        String otherName = other.getUserName();
        message(roomId, other.getUserId(), "رسالة سابقة");
        // The peer joins before the activity opens, so it receives every frame the room gets from
        // then on.
        ChatPeer peer = peer(other, roomId);
        UserManager me = TestServer.newUser();
        open(roomId, 1);

        View earlier = row(0).itemView;
        assertEquals("رسالة سابقة", text(earlier, R.id.text_message));
        assertEquals(otherName, text(earlier, R.id.user_name));
        assertEquals("غرفة الاختبار", ((TextView) chat.findViewById(R.id.chatroom_title_page)).getText().toString());

        TextView typing = chat.findViewById(R.id.typing_indicator_text);
        // Typing frames from the peer show the indicator with the peer's name, and a second frame
        // with isTyping false hides it.
        peer.send("type", "typing", "isTyping", true, "userId", peer.userId, "username", otherName);
        TestServer.await(() -> typing.getVisibility() == View.VISIBLE);
        assertEquals(otherName + " يكتب الآن...", typing.getText().toString());
        peer.send("type", "typing", "isTyping", false, "userId", peer.userId, "username", otherName);
        TestServer.await(() -> typing.getVisibility() == View.GONE);

        send("مرحبا بالجميع");
        // The others see the user typing, then the message; the sender's row comes from the same echo.
        peer.await("typing_status", m -> m.getAsJsonArray("users").toString().contains(me.getUserName()));
        // await returns the first matching frame, here any new_message.
        JsonObject received = peer.await("new_message", m -> true).getAsJsonObject("message");
        assertEquals("مرحبا بالجميع", Store.str(received, "content"));
        // The sender's id arrives as a field of the message's nested user object.
        assertEquals(me.getUserId(), Store.str(received.getAsJsonObject("user"), "id"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder mine = row(1);
        // The user's own message is bound with the sender view holder type.
        assertTrue(mine instanceof PublicChatAdapter.SenderMessageViewHolder);
        assertEquals("مرحبا بالجميع", text(mine.itemView, R.id.text_message));
        assertEquals("", ((EditText) chat.findViewById(R.id.user_input_typeing_feild)).getText().toString());

        // A message sent by the peer appears as a third row.
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "أهلا");
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("أهلا", text(row(2).itemView, R.id.text_message));
    }

    @Test
    public void aSecondMessageWithinTheIntervalFromChatsDifferenceIsHeldBack() {
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        TestServer.newUser();
        open(roomId, 0);
        // The first send goes through. The second, sent at once, brings a wait toast and the delay
        // indicator, and neither the store nor the list gains a row.
        send("الأولى");
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        send("الثانية");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("يرجى الانتظار"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.message_delay_indicator).getVisibility());
        // Idling lets any queued work run before checking that no second message was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored(roomId).size());
        assertEquals(1, list.getAdapter().getItemCount());

        // A plain sender may delete the message but editing is left to moderators.
        Dialog sheet = options(0);
        assertEquals(View.GONE, sheet.findViewById(R.id.editOption).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.deleteOption).getVisibility());
    }

    /** Drags the row to the right past 30% of its width and lets go, drawing as a screen would. */
    private void swipeRight(View item) {
        // Starts 10 px in from the left edge at mid height. Ten moves of 4% of the width, 100 ms
        // apart, end 40% to the right, and the finger is lifted there at 1100 ms.
        float x = item.getLeft() + 10, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE,
                    x + item.getWidth() * 0.04f * i, y, 0));
        }
        // Drawing after the moves and again after the release lets any swipe handling done while
        // drawing run.
        draw();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP,
                x + item.getWidth() * 0.4f, y, 0));
        draw();
    }

    private void draw() {
        // Draws into an off-screen bitmap the size of the list.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aSwipeRepliesToAMessageAndTheReplyShowsItsQuote() {
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        UserManager other = TestServer.newUser();
        String otherName = other.getUserName();
        int question = message(roomId, other.getUserId(), "من شاهد الحلقة الأخيرة؟");
        ChatPeer peer = peer(other, roomId);
        TestServer.newUser();
        open(roomId, 1);

        // Swiping the other user's message opens the reply bar with that user's name and the
        // message text.
        swipeRight(row(0).itemView);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.reply_container).getVisibility());
        assertEquals(otherName, ((TextView) chat.findViewById(R.id.reply_username)).getText().toString());
        assertEquals("من شاهد الحلقة الأخيرة؟", ((TextView) chat.findViewById(R.id.reply_content)).getText().toString());

        send("أنا شاهدتها");
        JsonObject reply = peer.await("new_message", m -> true).getAsJsonObject("message");
        // The peer sees replyToId equal to the question's stored id, compared as strings, and the
        // reply bar closes after sending.
        assertEquals(String.valueOf(question), Store.str(reply, "replyToId"));
        assertEquals(View.GONE, chat.findViewById(R.id.reply_container).getVisibility());
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View mine = row(1).itemView;
        // The sent row shows the quoted message's author and text.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.reply_layout).getVisibility());
        assertEquals(otherName, text(mine, R.id.reply_username));
        assertEquals("من شاهد الحلقة الأخيرة؟", text(mine, R.id.reply_content));
    }

    @Test
    public void theSenderEditsTheirMessageAndDeletesItAndTheDeletionReachesTheOthers() {
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        // The peer is a plain user. The moderator signs in after it, so the activity opens as the
        // moderator.
        ChatPeer peer = peer(TestServer.newUser(), roomId);
        // Editing is offered to moderators, on their own messages.
        UserManager moderator = TestServer.signIn("moderator@example.com", "moderator123", 3);
        // The moderator's own message, inserted before open so it is the room's only earlier
        // message.
        int id = message(roomId, moderator.getUserId(), "قبل التعديل");
        open(roomId, 1);

        // Choosing edit fills the input with the current text and shows the editing indicator. The
        // next send then replaces that message's content instead of adding a new one.
        options(0).findViewById(R.id.editOption).performClick();
        EditText input = chat.findViewById(R.id.user_input_typeing_feild);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.editing_indicator).getVisibility());
        assertEquals("قبل التعديل", input.getText().toString());
        send("بعد التعديل");
        TestServer.await(() -> "بعد التعديل".equals(text(row(0).itemView, R.id.text_message)));
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.edited).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.editing_indicator).getVisibility());
        // The store still holds one row, updated in place with the edited flag set.
        JsonObject edited = stored(roomId).get(0);
        assertEquals("بعد التعديل", Store.str(edited, "content"));
        assertTrue(Store.bool(edited, "edited"));

        // Delete asks for confirmation first. The positive button sends the deletion, which the
        // peer receives with the message id, and the row then leaves both the list and the store.
        options(0).findViewById(R.id.deleteOption).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        peer.await("delete_message", m -> String.valueOf(id).equals(Store.str(m, "messageId")));
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(stored(roomId).isEmpty());
    }

    /**
     * Opens the chat's option menu and clicks the first item whose title contains the given text,
     * by calling the popup's click listener directly. The test fails if no item matches.
     */
    private void chatMenu(String title) {
        chat.findViewById(R.id.btn_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().contains(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void aModeratorClearsTheRoomAndTurnsItOffAndOnForEveryone() {
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        UserManager other = TestServer.newUser();
        message(roomId, other.getUserId(), "أولى");
        message(roomId, other.getUserId(), "ثانية");
        ChatPeer peer = peer(other, roomId);
        TestServer.signIn("moderator@example.com", "moderator123", 3);
        open(roomId, 2);
        // The option button is visible to the moderator.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_option).getVisibility());

        // Clearing reaches the peer as clear_chat and empties both the list and the store.
        chatMenu("تنظيف");
        peer.await("clear_chat", m -> true);
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(stored(roomId).isEmpty());

        // With chat off, the peer receives toggle_chat with enabled false, and its next message is
        // refused with an error frame. The activity's own send stores nothing either.
        chatMenu("تعطيل");
        peer.await("toggle_chat", m -> !Store.bool(m, "enabled"));
        TestServer.await(() -> "تم تعطيل المحادثة".equals(ShadowToast.getTextOfLatestToast()));
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "هل من أحد؟");
        peer.await("error", m -> "المحادثة معطلة".equals(Store.str(m, "message")));
        send("رسالة في غرفة معطلة");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored(roomId).isEmpty());

        // Turning chat back on lets the peer's message through, so the room then holds exactly
        // that one row.
        chatMenu("تشغيل");
        peer.await("toggle_chat", m -> Store.bool(m, "enabled"));
        TestServer.await(() -> "تم تفعيل المحادثة".equals(ShadowToast.getTextOfLatestToast()));
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "عادت الدردشة");
        peer.await("new_message", m -> "عادت الدردشة".equals(Store.str(m.getAsJsonObject("message"), "content")));
        assertEquals(1, stored(roomId).size());
    }

    @Test
    public void aModeratorBansAMessagesSenderWhoseMessagesTheServerThenRefuses() {
        int roomId = RoomsActivityTest.insertRoom("دردشة " + System.nanoTime(), "public");
        UserManager other = TestServer.newUser();
        ChatPeer peer = peer(other, roomId);
        TestServer.signIn("moderator@example.com", "moderator123", 3);
        open(roomId, 0);
        // The peer's message arrives in the moderator's list as the only row.
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "رسالة مزعجة");
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        ShadowToast.reset();
        // The ban option on that row leaves a ban row in the store for the peer's user id.
        options(0).findViewById(R.id.banOption).performClick();
        TestServer.await(() -> "تم حظر المستخدم".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store()) {
            assertNotNull(store().find("bans", "userId", peer.userId));
        }
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "مرة أخرى");
        // The peer's next message is answered with an error and never stored, so the room still
        // holds one row.
        peer.await("error", m -> Store.str(m, "message").contains("حظرك"));
        assertEquals(1, stored(roomId).size());
    }
}
