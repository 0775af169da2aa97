/*
 * Robolectric tests of the notifications screen against the shared TestServer backend. The first
 * test creates a real reply notification by posting through the comments and replies screens. It
 * then signs the author back in and checks the list, the unread count, where tapping an item
 * leads, and clearing everything. Two shorter tests cover a user with no notifications and a
 * guest. setUp clears stored user data, so each test starts signed out and sets up its own users.
 * The private unreadCount helper queries the endpoint the bell uses and blocks until its callback
 * has delivered a value.
 */
package com.normevan.app.comments;

import static com.normevan.app.comments.CommentsActivityTest.addComment;
import static com.normevan.app.comments.CommentsActivityTest.newThread;
import static com.normevan.app.comments.CommentsActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.NotificationsActivity;
import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.Models.Comment;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    /**
     * Application context from Robolectric, used to build intents and to reach UserManager and
     * NetworkManager.
     */
    private Context context;

    @Before
    public void setUp() {
        // Called only for its effect; the result is discarded. It runs before anything below
        // reaches the network.
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // Every test starts as a guest, and the guest test depends on it: it creates no user
        // before opening the screen.
        new UserManager(context).clearUserData();
    }

    @Test
    public void theUserSeesARepliesNotificationOpensItAndClearsTheList() {
        // The author's email and id are kept because a second user is created before the author
        // signs in again.
        UserManager author = TestServer.newUser();
        String authorEmail = author.getEmail();
        String authorId = author.getUserId();
        String thread = newThread();
        // commentId is kept so the test can later prove that tapping the notification opens this
        // same comment, not the reply.
        int commentId = addComment(thread, Integer.parseInt(authorId), "ما رأيكم؟", false, false, 1);

        // Someone else replies through the replies screen.
        UserManager replier = TestServer.newUser();
        String replierName = replier.getUserName();
        // The thread is opened as the replier, the most recent user created. The other test file's
        // assertion on senderId relies on the same ordering.
        Intent open = new Intent(context, CommentsActivity.class).putExtra("newsId", thread);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        RecyclerView commentList = comments.findViewById(R.id.reyclerview_comments);
        // The comment list loads asynchronously, so the test polls until the single seeded comment
        // is bound before tapping its reply button.
        TestServer.await(() -> commentList.getAdapter().getItemCount() == 1);
        row(commentList, 0).findViewById(R.id.comms_reply).performClick();
        // RepliesActivity is built from the intent the reply button actually started, so it
        // receives exactly the extras the app would pass.
        RepliesActivity replies = Robolectric.buildActivity(RepliesActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
        RecyclerView replyList = replies.findViewById(R.id.reyclerview_comment_replies);
        ((EditText) replies.findViewById(R.id.comment_replies_typeing_feild)).setText("رائع جدًا");
        replies.findViewById(R.id.comment_replies_send).performClick();
        // Waiting for one bound reply confirms the server accepted it before the author signs in.
        TestServer.await(() -> replyList.getAdapter().getItemCount() == 1);

        // The author signs back in: one unread notification for the main screen's bell.
        TestServer.signIn(authorEmail, "secret1", 0);
        // Exactly one unread notification is expected: the one created by the reply above.
        assertEquals(1, unreadCount(authorId));

        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // The progress bar must already be hidden once the single item has appeared.
        assertEquals(View.GONE, activity.findViewById(R.id.notifications_progress_bar).getVisibility());
        View item = row(list, 0);
        // The expected text embeds the replier's user name, so the sender is resolved to a name,
        // not an id.
        assertEquals("قام " + replierName + " بالرد على تعليقك",
                ((TextView) item.findViewById(R.id.notification_text)).getText().toString());
        assertEquals("الآن", ((TextView) item.findViewById(R.id.notification_time)).getText().toString());
        // Opening the screen marked them read, so the bell count drops to zero.
        TestServer.await(() -> unreadCount(authorId) == 0);

        item.performClick();
        // getNextStartedActivity removes the intent it returns, so each click is read back only
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepliesActivity.class.getName(), intent.getComponent().getClassName());
        // The comment travels as a Serializable extra. Both its id and its text must match the
        // original comment.
        Comment comment = (Comment) intent.getSerializableExtra("comment");
        assertEquals(commentId, comment.getId());
        assertEquals("ما رأيكم؟", comment.getText());

        // The toolbar button clears the list. The three checks that follow cover the adapter, the
        // empty-state text and the server's store, so a UI-only clear would fail.
        activity.findViewById(R.id.toolbar_custom_button).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_notifications_text).getVisibility());
        assertTrue(TestServer.get().store().where("notifications", "userId", Integer.parseInt(authorId)).isEmpty());
    }

    @Test
    public void aUserWithoutNotificationsSeesTheEmptyText() {
        TestServer.newUser();
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The empty text appears only after the load completes, so its visibility is polled before
        // the adapter count is checked.
        TestServer.await(() -> activity.findViewById(R.id.no_notifications_text).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.notifications_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aGuestIsToldToSignInAndTheScreenCloses() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The toast and the finishing flag are both set during setup(), so no waiting is needed.
        assertEquals("يرجى تسجيل الدخول أولاً", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The unread count the main screen's bell shows (notifications/user/{id}/unread-status). */
    private int unreadCount(String userId) {
        // An AtomicReference holds the callback's value so the polling lambda sees it, whichever
        // thread delivers it.
        AtomicReference<JsonElement> result = new AtomicReference<>();
        NetworkManager.getInstance(context).getRequest("notifications/user/" + userId + "/unread-status", new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                result.set(data);
            }

            @Override
            public void notifyError(String error) {
                throw new AssertionError(error);
            }
        });
        // null means the callback has not fired yet. Once set, the value is expected to be a JSON
        // object with an integer unreadCount field.
        TestServer.await(() -> result.get() != null);
        return result.get().getAsJsonObject().get("unreadCount").getAsInt();
    }
}
