/*
 * Robolectric tests of the replies screen, which is always reached the way a user reaches it:
 * openReplies opens a thread's comments and taps the reply button on a comment row. Comments,
 * replies and users are seeded through static helpers of CommentsActivityTest and TestServer. Each
 * outcome is then checked twice: in the bound views, and in the server's Store rows, for edits,
 * deletes and notifications. The tests cover paging replies under the comment shown on top,
 * writing, editing and deleting one's own reply, an admin's delete, like and dislike toggling, and
 * who receives a reply notification. setUp clears stored user data, so tests that need a signed-in
 * user create or sign in one first.
 */
package com.normevan.app.comments;

import static com.normevan.app.comments.CommentsActivityTest.addComment;
import static com.normevan.app.comments.CommentsActivityTest.addReply;
import static com.normevan.app.comments.CommentsActivityTest.assertTint;
import static com.normevan.app.comments.CommentsActivityTest.click;
import static com.normevan.app.comments.CommentsActivityTest.newThread;
import static com.normevan.app.comments.CommentsActivityTest.openMenu;
import static com.normevan.app.comments.CommentsActivityTest.row;
import static com.normevan.app.comments.CommentsActivityTest.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepliesActivityTest {
    /**
     * Application context, used to build the intent that opens CommentsActivity.
     */
    private Context context;

    @Before
    public void setUp() {
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // Each test starts signed out, so the signed-in user is whoever the test creates or signs
        // in.
        new UserManager(context).clearUserData();
    }

    @Test
    public void theCommentIsOnTopAndItsRepliesArePagedAsTheListScrolls() {
        String thread = newThread();
        int id = addComment(thread, someone(), "التعليق الأصلي", false, false, 1);
        int replier = someone();
        // Replies are named "رد 1" to "رد 11", so position 0 must hold the first and position 10
        // the last.
        for (int i = 1; i <= 11; i++) addReply(id, replier, "رد " + i, 1 + i);

        RepliesActivity activity = openReplies(thread, 0);
        // The original comment is drawn in its own included view above the list, not as a list
        // row.
        assertEquals("التعليق الأصلي", ((TextView) activity.findViewById(R.id.comment_replies_comment_temp)
                .findViewById(R.id.comms_body)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.reyclerview_comment_replies);
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("رد 1", replyBody(list, 0));
        // Scrolling to position 9, the last loaded row, is what makes the screen ask for the next
        // page.
        list.scrollToPosition(9);
        TestServer.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("رد 11", replyBody(list, 10));
    }

    @Test
    public void aUserWritesEditsAndDeletesTheirReply() {
        UserManager me = TestServer.newUser();
        String thread = newThread();
        addComment(thread, someone(), "علّق عليّ", false, false, 1);
        RepliesActivity activity = openReplies(thread, 0);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comment_replies);
        // The empty-state view appearing marks the end of the first load, so the typed reply
        // cannot race it.
        TestServer.await(() -> activity.findViewById(R.id.no_replies_yet).getVisibility() == View.VISIBLE);

        EditText field = activity.findViewById(R.id.comment_replies_typeing_feild);
        field.setText("ردي الأول");
        // The send container is expected to appear as soon as the field holds text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comment_replies_send_content).getVisibility());
        activity.findViewById(R.id.comment_replies_send).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("ردي الأول", replyBody(list, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.no_replies_yet).getVisibility());
        // After a successful send the field is emptied, which is how the next step can tell that
        // "تعديل" refilled it.
        assertEquals("", field.getText().toString());

        PopupMenu menu = openMenu(row(list, 0));
        // The menu on one's own reply has two entries: edit and delete.
        assertEquals(2, menu.getMenu().size());
        click(menu, "تعديل");
        assertEquals("ردي الأول", field.getText().toString());
        field.setText("ردي بعد التعديل");
        activity.findViewById(R.id.comment_replies_send).performClick();
        TestServer.await(() -> "ردي بعد التعديل".equals(replyBody(list, 0)));
        // Sending after "تعديل" must update the existing reply, so the count stays at 1 rather
        // than becoming 2.
        assertEquals(1, list.getAdapter().getItemCount());
        // The current user wrote only the reply, not the seeded comment, so the first row for
        // their id is that reply.
        List<JsonObject> mine = TestServer.get().store().where("comments", "userId", Integer.parseInt(me.getUserId()));
        assertEquals("ردي بعد التعديل", Store.str(mine.get(0), "text"));

        click(openMenu(row(list, 0)), "حذف");
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        // The delete must reach the server: no comment rows remain for this user.
        assertTrue(TestServer.get().store().where("comments", "userId", Integer.parseInt(me.getUserId())).isEmpty());
    }

    @Test
    public void anAdminDeletesSomeoneElsesReply() {
        // Signs in with the admin account; the rest of the test acts as that user.
        TestServer.signIn("admin@example.com", "admin123", 1);
        String thread = newThread();
        int id = addComment(thread, someone(), "تعليق", false, false, 1);
        int reply = addReply(id, someone(), "رد مخالف", 2);
        RepliesActivity activity = openReplies(thread, 0);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comment_replies);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        PopupMenu menu = openMenu(row(list, 0));
        // An admin gets the same two-entry menu on a reply they did not write.
        assertEquals(2, menu.getMenu().size());
        click(menu, "حذف");
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        // find returns null once the reply's row has been removed from the store.
        assertEquals(null, TestServer.get().store().find("comments", "id", reply));
    }

    @Test
    public void likesAndDislikesWorkOnRepliesAndOnTheCommentOnTop() {
        // A user is created first so the votes are cast while signed in.
        TestServer.newUser();
        String thread = newThread();
        int id = addComment(thread, someone(), "تعليق", false, false, 1);
        addReply(id, someone(), "رد", 2);
        RepliesActivity activity = openReplies(thread, 0);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comment_replies);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        View reply = row(list, 0);
        TextView likes = reply.findViewById(R.id.comm_replies_likes_count);
        TextView dislikes = reply.findViewById(R.id.comm_replies_dislikes_count);
        // Liking sets the count to 1 and tints the icon with loaderPrimaryColor.
        reply.findViewById(R.id.comm_replies_like).performClick();
        TestServer.await(() -> likes.getText().toString().equals("1"));
        assertTint(activity, reply.findViewById(R.id.comm_replies_like), R.color.loaderPrimaryColor);
        // A dislike replaces the like: the dislike count goes to 1 and the like count falls back
        // to 0.
        reply.findViewById(R.id.comm_replies_dislike).performClick();
        TestServer.await(() -> dislikes.getText().toString().equals("1"));
        assertEquals("0", likes.getText().toString());
        // A second dislike undoes the first, so the count returns to 0 and the icon returns to
        // iconsPrimaryColor.
        reply.findViewById(R.id.comm_replies_dislike).performClick();
        TestServer.await(() -> dislikes.getText().toString().equals("0"));
        assertTint(activity, reply.findViewById(R.id.comm_replies_dislike), R.color.iconsPrimaryColor);

        // The comment on top uses the comms_ ids, not the reply row's ids, and is voted on
        // separately.
        View top = activity.findViewById(R.id.comment_replies_comment_temp);
        TextView topLikes = top.findViewById(R.id.comms_likes_count);
        TextView topDislikes = top.findViewById(R.id.comms_dislikes_count);
        ImageView topLike = top.findViewById(R.id.comms_like);
        topLike.performClick();
        TestServer.await(() -> topLikes.getText().toString().equals("1"));
        assertTint(activity, topLike, R.color.loaderPrimaryColor);
        top.findViewById(R.id.comms_dislike).performClick();
        TestServer.await(() -> topDislikes.getText().toString().equals("1"));
        assertEquals("0", topLikes.getText().toString());
        // Switching from dislike back to like moves the single vote: likes 1, dislikes 0. A final
        // like then clears it.
        topLike.performClick();
        TestServer.await(() -> topLikes.getText().toString().equals("1"));
        assertEquals("0", topDislikes.getText().toString());
        topLike.performClick();
        TestServer.await(() -> topLikes.getText().toString().equals("0"));
        assertTint(activity, topLike, R.color.iconsPrimaryColor);
    }

    @Test
    public void aReplyToSomeoneElsesCommentNotifiesItsAuthorButOneToOnesOwnDoesNot() {
        UserManager author = TestServer.newUser();
        int authorId = Integer.parseInt(author.getUserId());
        String thread = newThread();
        addComment(thread, authorId, "تعليقي", false, false, 1);
        // The author is still the signed-in user here, so this reply is to their own comment.
        reply(thread, "أرد على نفسي");
        assertEquals(0, TestServer.get().store().where("notifications", "userId", authorId).size());

        // Creating the replier is what makes the next reply come from a different user, as
        // senderId confirms below.
        UserManager replier = TestServer.newUser();
        reply(thread, "أتفق معك");
        List<JsonObject> notes = TestServer.get().store().where("notifications", "userId", authorId);
        assertEquals(1, notes.size());
        JsonObject n = notes.get(0);
        assertEquals("reply", Store.str(n, "type"));
        assertEquals(replier.getUserId(), Store.str(n, "senderId"));
        // The message must contain the reply's text, and the notification must start unread.
        assertTrue(Store.str(n, "message").contains("أتفق معك"));
        assertTrue(!Store.bool(n, "isRead"));
    }

    // ------------------------------------------------------------ helpers

    private void reply(String thread, String text) {
        // The thread is opened fresh on every call, so each reply is sent from a newly built
        // screen.
        RepliesActivity activity = openReplies(thread, 0);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comment_replies);
        // The page loader being hidden marks the end of the first load. Only then is the current
        // count a safe baseline.
        TestServer.await(() -> activity.findViewById(R.id.loader).findViewById(R.id.page_loader).getVisibility() == View.GONE);
        int before = list.getAdapter().getItemCount();
        ((EditText) activity.findViewById(R.id.comment_replies_typeing_feild)).setText(text);
        activity.findViewById(R.id.comment_replies_send).performClick();
        // Exactly one more row is expected, so a reply shown twice or not at all would time out
        // here.
        TestServer.await(() -> list.getAdapter().getItemCount() == before + 1);
    }

    /** Opens the thread and taps "reply" on the comment at that position, as a user would. */
    private RepliesActivity openReplies(String thread, int position) {
        Intent intent = new Intent(context, CommentsActivity.class).putExtra("newsId", thread);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.reyclerview_comments);
        // The list must hold more than position items before the row at position can be tapped.
        TestServer.await(() -> list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(R.id.comms_reply).performClick();
        // The intent the reply tap started already carries the extras RepliesActivity needs, so it
        // is used unchanged.
        Intent replies = shadowOf(comments).getNextStartedActivity();
        return Robolectric.buildActivity(RepliesActivity.class, replies).setup().get();
    }

    private static String replyBody(RecyclerView list, int position) {
        // Reads the body text of the row bound at position, via the row helper of
        // CommentsActivityTest.
        return ((TextView) row(list, position).findViewById(R.id.comm_replies_body)).getText().toString();
    }
}
