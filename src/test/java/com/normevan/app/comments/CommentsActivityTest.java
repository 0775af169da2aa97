/*
 * Robolectric tests for CommentsActivity that seed users, comments and replies straight into the
 * test server's store. Each test opens the activity with a thread id in the "newsId" extra, then
 * checks paging, the empty state, posting and editing, votes, option menus, the profile sheet and
 * the replies screen. setUp clears stored user data, so a test runs as a guest unless it calls
 * newUser or signIn. Seeded comments are timed a given number of minutes after one fixed instant,
 * so their order is known in advance. Fresh thread ids and authors per call keep counts from other
 * tests out. Package-visible helpers find rows by scrolling, open options menus and click items by
 * title.
 */
package com.normevan.app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.LoginActivity;
import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.Models.Comment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    /**
     * Application context, used to build the activity intent and to clear user data.
     */
    private Context context;

    @Before
    public void setUp() {
        // Fetched first so the test server exists before any user data is cleared or any activity
        // is built.
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // Clearing user data removes any sign-in left by a previous test; the guest tests depend
        // on it.
        new UserManager(context).clearUserData();
    }

    @Test
    public void aThreadShowsItsCommentsPinnedFirstAndLoadsTheNextPageWhenScrolled() {
        String thread = newThread();
        int author = someone();
        // Comment i is created i minutes after the base instant and only comment 1 is pinned;
        // twelve comments fill a first page of ten and leave two for the next page.
        for (int i = 1; i <= 12; i++) addComment(thread, author, "تعليق " + i, false, i == 1, i);

        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
        // The oldest comment is pinned, so it leads; the rest are newest first.
        assertEquals("تعليق 1", bodyAt(list, 0).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.pinned_comment).getVisibility());
        assertEquals("تعليق 12", bodyAt(list, 1).getText().toString());

        // Scrolling to the last loaded position is what loads the next page, so the count grows
        // from 10 to 12.
        list.scrollToPosition(9);
        TestServer.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Position 11 holds comment 2: the pinned comment 1 sits at 0, then comments 12 down to 2
        // fill positions 1 to 11.
        assertEquals("تعليق 2", bodyAt(list, 11).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_comments_yet).getVisibility());
    }

    @Test
    public void anEmptyThreadSaysSoUntilTheFirstCommentIsPosted() {
        // A signed-in user, so sending posts the comment instead of asking the user to sign in.
        TestServer.newUser();
        CommentsActivity activity = open(newThread());
        View empty = activity.findViewById(R.id.no_comments_yet);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        // The loader must be hidden once the empty thread has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.page_loader).getVisibility());

        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        ((EditText) activity.findViewById(R.id.comments_typeing_feild)).setText("أول تعليق");
        activity.findViewById(R.id.comment_send_content).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("أول تعليق", bodyAt(list, 0).getText().toString());
        // Posting the first comment must also hide the empty-thread message.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aUserWritesASpoilerCommentThatStaysHiddenUntilTappedAndEditsIt() {
        UserManager me = TestServer.newUser();
        String thread = newThread();
        addComment(thread, someone(), "تعليق قديم", false, false, 1);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        EditText field = activity.findViewById(R.id.comments_typeing_feild);
        CheckBox spoiler = activity.findViewById(R.id.checkbox_spoiler);
        View send = activity.findViewById(R.id.comment_send_content);
        // The send button stays hidden until the field holds text.
        assertEquals(View.GONE, send.getVisibility());
        field.setText("البطل يموت في النهاية");
        assertEquals(View.VISIBLE, send.getVisibility());
        // Checked before sending, so the stored comment must carry isSpoiler true.
        spoiler.setChecked(true);
        send.performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        // The new comment is at the top, its body covered until tapped.
        View row = row(list, 0);
        TextView body = row.findViewById(R.id.comms_body);
        assertEquals("البطل يموت في النهاية", body.getText().toString());
        assertEquals(View.GONE, body.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.spoiler_comment).getVisibility());
        // Tapping the comment area reveals the hidden body.
        row.findViewById(R.id.comment_click).performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        // A successful send clears the compose field.
        assertEquals("", field.getText().toString());
        JsonObject stored = stored(thread, "البطل يموت في النهاية");
        assertTrue(Store.bool(stored, "isSpoiler"));
        // The stored userId is compared as a string with getUserId().
        assertEquals(me.getUserId(), Store.str(stored, "userId"));

        // Edit through the options menu: the field takes the text and the next send updates it.
        PopupMenu menu = openMenu(row);
        // The author's own comment offers two items, one of which is the edit item clicked next.
        assertEquals(2, menu.getMenu().size());
        click(menu, "تعديل");
        // Edit mode copies both the text and the spoiler state of the comment into the compose
        // area.
        assertEquals("البطل يموت في النهاية", field.getText().toString());
        assertTrue(spoiler.isChecked());
        field.setText("نهاية حزينة");
        spoiler.setChecked(false);
        send.performClick();
        TestServer.await(() -> "نهاية حزينة".equals(bodyAt(list, 0).getText().toString()));
        // An edit replaces the comment in place, so the count stays at 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(Store.bool(stored, "isSpoiler"));

        // Edit mode ended: the next send is a new comment.
        field.setText("تعليق ثالث");
        send.performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aGuestWhoWritesIsAskedToSignIn() {
        String thread = newThread();
        // setUp left no user signed in, so this send takes the guest path.
        CommentsActivity activity = open(thread);
        EditText field = activity.findViewById(R.id.comments_typeing_feild);
        field.setText("مرحبا");
        activity.findViewById(R.id.comment_send_content).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt must start LoginActivity and close the prompt.
        prompt.findViewById(R.id.dialog_signin_confirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());
        // Running pending main-looper work first means any queued post would have reached the
        // store before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, TestServer.get().store().where("comments", "seasonId", thread).size());
    }

    @Test
    public void likesAndDislikesUpdateBothCountsAndASecondTapTakesThemBack() {
        TestServer.newUser();
        String thread = newThread();
        addComment(thread, someone(), "صوّت عليّ", false, false, 1);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        ImageView like = row.findViewById(R.id.comms_like);
        ImageView dislike = row.findViewById(R.id.comms_dislike);
        TextView likes = row.findViewById(R.id.comms_likes_count);
        TextView dislikes = row.findViewById(R.id.comms_dislikes_count);

        // A like sets the like count to 1 and tints the like icon with loaderPrimaryColor, while
        // dislike keeps iconsPrimaryColor.
        like.performClick();
        TestServer.await(() -> likes.getText().toString().equals("1"));
        assertEquals("0", dislikes.getText().toString());
        assertTint(activity, like, R.color.loaderPrimaryColor);
        assertTint(activity, dislike, R.color.iconsPrimaryColor);

        // Switching to dislike moves the vote: dislikes become 1 and likes drop back to 0.
        dislike.performClick();
        TestServer.await(() -> dislikes.getText().toString().equals("1"));
        assertEquals("0", likes.getText().toString());
        assertTint(activity, dislike, R.color.loaderPrimaryColor);
        assertTint(activity, like, R.color.iconsPrimaryColor);

        // A second tap on the active vote removes it, leaving both counts at 0.
        dislike.performClick();
        TestServer.await(() -> dislikes.getText().toString().equals("0"));
        assertEquals("0", likes.getText().toString());
        assertTint(activity, dislike, R.color.iconsPrimaryColor);

        // The user's choice comes back with the thread.
        like.performClick();
        TestServer.await(() -> likes.getText().toString().equals("1"));
        // A new activity must rebuild the highlight from what the server returns for this user.
        CommentsActivity again = open(thread);
        RecyclerView list2 = again.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list2.getAdapter().getItemCount() == 1);
        assertTint(again, row(list2, 0).findViewById(R.id.comms_like), R.color.loaderPrimaryColor);
    }

    @Test
    public void aGuestWhoLikesIsAskedToSignIn() {
        String thread = newThread();
        // The comment id is kept to check afterwards that no vote row exists for it.
        int id = addComment(thread, someone(), "تعليق", false, false, 1);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // A guest's dislike tap must show the sign-in prompt and store no vote.
        row(list, 0).findViewById(R.id.comms_dislike).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_signin_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, TestServer.get().store().where("commentVotes", "commentId", id).size());
    }

    @Test
    public void theAuthorDeletesTheirComment() {
        UserManager me = TestServer.newUser();
        String thread = newThread();
        // The user's own comment is seeded one minute later, so newest-first order puts it at
        // position 0; getUserId() is a string and is parsed for the store.
        addComment(thread, Integer.parseInt(me.getUserId()), "سأحذفه", false, false, 2);
        addComment(thread, someone(), "يبقى", false, false, 1);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        click(openMenu(row(list, 0)), "حذف");
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("يبقى", bodyAt(list, 0).getText().toString());
        assertNull(stored(thread, "سأحذفه"));

        // On someone else's comment a plain user gets only "report".
        PopupMenu other = openMenu(row(list, 0));
        assertEquals(1, other.getMenu().size());
        assertEquals("الإبلاغ", other.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void anAdminPinsUnpinsAndDeletesSomeoneElsesComment() {
        // An admin account, so the menu on another user's comment offers pin, unpin and delete.
        TestServer.signIn("admin@example.com", "admin123", 1);
        String thread = newThread();
        addComment(thread, someone(), "تعليق عضو", false, false, 1);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        View pinned = row.findViewById(R.id.pinned_comment);

        // The same row view is reused across all three actions; the pinned marker must update in
        // place.
        click(openMenu(row), "تثبيت");
        TestServer.await(() -> pinned.getVisibility() == View.VISIBLE);
        assertTrue(Store.bool(stored(thread, "تعليق عضو"), "isPinned"));

        click(openMenu(row), "الغاء التثبيت");
        TestServer.await(() -> pinned.getVisibility() == View.GONE);
        assertFalse(Store.bool(stored(thread, "تعليق عضو"), "isPinned"));

        // An admin may delete a comment they did not write.
        click(openMenu(row), "حذف");
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertNull(stored(thread, "تعليق عضو"));
    }

    @Test
    public void anAvatarOpensThatUsersProfileSheet() {
        String thread = newThread();
        int author = someone();
        // The author ends up with two comments, one reply and no rates, which the sheet must show
        // as 2, 1 and 0.
        addComment(thread, author, "تعليقي الأول", false, false, 1);
        int id = addComment(thread, author, "تعليقي الثاني", false, false, 2);
        addReply(id, author, "ورد مني", 3);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.comms_avatar).performClick();
        // The sheet appears only after its data loads, so the test waits for a dialog before
        // reading it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        JsonObject user = TestServer.get().store().user(author);
        assertEquals(Store.str(user, "username"), text(sheet, R.id.user_profile_header_displayname));
        assertEquals(Store.str(user, "bio"), text(sheet, R.id.user_profile_header_biography));
        assertEquals("2", text(sheet, R.id.user_profile_comments));
        assertEquals("1", text(sheet, R.id.user_profile_replies));
        assertEquals("0", text(sheet, R.id.user_profile_rates));
        // The membership line is hidden because the seeded author has isPremium false.
        assertEquals(View.GONE, sheet.findViewById(R.id.user_profile_header_membership).getVisibility());
    }

    @Test
    public void repliesOpenFromTheCommentWithTheComment() {
        String thread = newThread();
        int id = addComment(thread, someone(), "له رد", false, false, 1);
        addReply(id, someone(), "رد", 2);
        CommentsActivity activity = open(thread);
        RecyclerView list = activity.findViewById(R.id.reyclerview_comments);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        TextView view = row(list, 0).findViewById(R.id.comms_view_replies);
        assertEquals(View.VISIBLE, view.getVisibility());
        // With one seeded reply, the label carries the count 1.
        assertEquals("عرض 1 ردود", view.getText().toString());
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepliesActivity.class.getName(), intent.getComponent().getClassName());
        // The whole Comment travels as a Serializable under "comment", and its id must match the
        // seeded comment.
        assertEquals(id, ((Comment) intent.getSerializableExtra("comment")).getId());
    }

    // ------------------------------------------------------------ helpers

    private static int threads;

    /**
     * Builds a decimal thread id as 800,000,000 plus nanoTime mod 100,000,000 plus a per-run
     * counter; for example, nanoTime 1,234,567,890,123 on the first call gives 800,000,000 +
     * 67,890,123 + 1 = 867,890,124.
     */
    static String newThread() {
        return String.valueOf(800_000_000L + (System.nanoTime() % 100_000_000L) + ++threads);
    }

    /**
     * Counter that gives each seeded author a distinct username and bio.
     */
    private static int people;

    /** A fresh author (a row in the server's users table), so the seeded accounts keep their counts. */
    static int someone() {
        Store store = TestServer.get().store();
        synchronized (store) {
            // Incremented under the store lock; the email also carries nanoTime so every inserted
            // user has a distinct address.
            int n = ++people;
            return Store.id(store.insert("users", Store.obj("username", "عضو " + n, "email", "author" + System.nanoTime() + "@example.com",
                    "role", 0, "isPremium", false, "bio", "نبذة العضو " + n, "avatar", "", "backgroundImage", "")));
        }
    }

    /** A seeded comment; minutes orders them in time. */
    static int addComment(String thread, int userId, String text, boolean spoiler, boolean pinned, int minutes) {
        Store store = TestServer.get().store();
        synchronized (store) {
            // createdAt is the base instant plus 60 × minutes seconds in ISO-8601 text, so minutes
            // 3 is 180 seconds later; a null parentId makes it a top-level comment.
            return Store.id(store.insert("comments", Store.obj("userId", userId, "seasonId", thread, "text", text,
                    "isSpoiler", spoiler, "parentId", null, "isPinned", pinned,
                    "createdAt", Instant.parse("2026-11-01T00:00:00Z").plusSeconds(60L * minutes).toString())));
        }
    }

    /**
     * Seeds a reply that copies its parent's seasonId, so it belongs to the parent's thread; the
     * parent is read under the same lock as the insert.
     */
    static int addReply(int parentId, int userId, String text, int minutes) {
        Store store = TestServer.get().store();
        synchronized (store) {
            JsonObject parent = store.find("comments", "id", parentId);
            return Store.id(store.insert("comments", Store.obj("userId", userId, "seasonId", Store.str(parent, "seasonId"),
                    "text", text, "isSpoiler", false, "parentId", parentId, "isPinned", false,
                    "createdAt", Instant.parse("2026-11-01T00:00:00Z").plusSeconds(60L * minutes).toString())));
        }
    }

    /**
     * Returns the first comment in the thread with exactly that text, or null when none matches.
     */
    private JsonObject stored(String thread, String text) {
        for (JsonObject c : TestServer.get().store().where("comments", "seasonId", thread)) {
            if (text.equals(Store.str(c, "text"))) return c;
        }
        return null;
    }

    private CommentsActivity open(String thread) {
        // The thread id is passed under the "newsId" extra.
        Intent intent = new Intent(context, CommentsActivity.class).putExtra("newsId", thread);
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        TestServer.settle();
        return screen;
    }

    /**
     * Returns the row at a position, scrolling and idling only when its holder is not yet bound; a
     * position that is still unbound fails the test when itemView is read.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static TextView bodyAt(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.comms_body);
    }

    /** Taps the row's options button and waits for the menu built after users/isadmin. */
    static PopupMenu openMenu(View row) {
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        // Uses the comment row's options button when present and otherwise the reply row's, so the
        // helper works on either kind of row.
        View button = row.findViewById(R.id.comms_option_menu) != null ? row.findViewById(R.id.comms_option_menu)
                : row.findViewById(R.id.comm_replies_option_menu);
        button.performClick();
        // The menu is built only after an asynchronous check, so the test waits until the latest
        // popup differs from the one seen before the tap.
        TestServer.await(() -> ShadowPopupMenu.getLatestPopupMenu() != before);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the listener of the first item whose title matches exactly and fails with an
     * AssertionError when no item matches.
     */
    static void click(PopupMenu popup, String title) {
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void assertTint(Context context, ImageView view, int color) {
        // The expected tint is a SRC_ATOP color filter built from the resolved color, compared
        // with the view's current filter.
        assertEquals(new PorterDuffColorFilter(context.getColor(color), PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
    }

    /**
     * Reads a TextView's text from a dialog; an id missing from the dialog fails the test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
