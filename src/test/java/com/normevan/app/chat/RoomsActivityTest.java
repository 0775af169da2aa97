/*
 * Robolectric tests that drive RoomsActivity against the app's test server, seeding rooms straight
 * into the server's store and reading the results back from it. Each test opens the activity
 * through an ActivityController kept in a field, so tearDown can end its lifecycle and close any
 * chat peers the test joined. Rows are found by scrolling the grid and matching title text.
 * Tapping a row leads either to a started PublicChatActivity intent or to a refusal dialog. The
 * room editor dialog and each row's popup menu are driven the same way, then checked against the
 * stored row.
 */
package com.normevan.app.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonObject;
import com.normevan.app.Activities.PublicChatActivity;
import com.normevan.app.Activities.RoomsActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Rooms grid, access to rooms and the room editor (RoomsActivity, RoomAdapter) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomsActivityTest {
    /**
     * Set by open() and ended in tearDown; the staff test ends and nulls it per account itself, so
     * tearDown skips it when the loop has already closed it.
     */
    private ActivityController<RoomsActivity> controller;
    /**
     * Peers a test joins to a room, all closed after the test so they are not still counted as
     * online in the next one.
     */
    private final List<ChatPeer> peers = new ArrayList<>();

    @After
    public void tearDown() {
        // The null check covers tests that never opened the activity and the staff test, which
        // leaves the field null after its loop.
        if (controller != null) controller.pause().stop().destroy();
        for (ChatPeer p : peers) p.close();
    }

    /**
     * Adds an enabled, non-private room with empty cover and image and returns its new id;
     * accessType is stored exactly as given, and these tests pass "public", "premium" or
     * "moderators".
     */
    static int insertRoom(String title, String accessType) {
        Store store = TestServer.get().store();
        // Every store read and write in these tests locks the store object, so this insert cannot
        // interleave with another holder of that lock.
        synchronized (store) {
            return Store.id(store.insert("rooms", Store.obj("title", title, "description", "وصف " + title,
                    "cover", "", "image", "", "isDisabled", false, "isPrivate", false,
                    "accessType", accessType, "createdAt", Store.now())));
        }
    }

    /**
     * Returns the first stored room with exactly that title, or null when there is none, which the
     * delete test relies on.
     */
    private static JsonObject storedRoom(String title) {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.find("rooms", "title", title);
        }
    }

    private RoomsActivity open() {
        controller = Robolectric.buildActivity(RoomsActivity.class).setup();
        RoomsActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rooms_recycler);
        // row() reads grid.getAdapter() without a null check, so the activity is only handed back
        // once the grid has an adapter.
        TestServer.await(() -> grid.getAdapter() != null);
        return activity;
    }

    /** The grid row of the room with that title, scrolled into view. */
    private static View row(Activity activity, String title) {
        RecyclerView grid = activity.findViewById(R.id.rooms_recycler);
        // A RecyclerView binds holders only near the visible area, so each position is scrolled to
        // and the main looper idled before its holder is read; returns the first row whose title
        // matches, or null after the last position.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            if (h != null && title.equals(text(h.itemView, R.id.chatroom_title))) return h.itemView;
        }
        return null;
    }

    private static String text(Object parent, int id) {
        // The root may be a Dialog or a View because texts are read from both dialogs and grid
        // rows; any other type fails the cast.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void gridShowsEveryRoomWithItsOnlineCountAndThePolicyButtonShowsThePolicy() {
        // The nanoTime suffix keeps the title unique among all rooms in the store, so row() cannot
        // match a room left by another test.
        String title = "غرفة الشبكة " + System.nanoTime();
        int roomId = insertRoom(title, "public");
        // Two peers join this room before the activity opens, which is why the badge is expected
        // to read "2".
        peers.add(ChatPeer.join(1, roomId));
        peers.add(ChatPeer.join(4, roomId));
        TestServer.newUser();
        RoomsActivity activity = open();

        RecyclerView grid = activity.findViewById(R.id.rooms_recycler);
        Store store = TestServer.get().store();
        synchronized (store) {
            // The grid must list every stored room, not only the one this test added, so the count
            // is taken from the whole rooms table.
            assertEquals(store.table("rooms").size(), grid.getAdapter().getItemCount());
        }
        View room = row(activity, title);
        assertNotNull(room);
        assertEquals("وصف " + title, text(room, R.id.chatroom_subtitle));
        assertEquals(View.VISIBLE, room.findViewById(R.id.chatroom_badge).getVisibility());
        assertEquals("2", text(room, R.id.chatroom_badge));
        // A plain user gets neither the add button nor the room options.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_custom_button).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.chatroom_options).getVisibility());

        activity.findViewById(R.id.toolbar_policy_button).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertTrue(text(policy, R.id.dialog_main_signin_message).contains("يتصدى المشرفون"));
        // The policy dialog's own button is expected to dismiss it.
        policy.findViewById(R.id.dialog_view_policy_button).performClick();
        assertTrue(!policy.isShowing());
    }

    /** Taps the room; returns the refusal text shown, or null when the chat opened with the room. */
    private String tap(RoomsActivity activity, String title, int roomId) {
        // Kept so a refusal from this tap can be told apart from a dialog left by an earlier tap.
        Dialog before = ShadowDialog.getLatestDialog();
        row(activity, title).performClick();
        // An allowed tap starts PublicChatActivity with "room_id" and "room_title" extras; a
        // refused tap starts nothing, which sends control to the dialog branch.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            assertEquals(PublicChatActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(roomId, started.getIntExtra("room_id", -1));
            assertEquals(title, started.getStringExtra("room_title"));
            return null;
        }
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal != before && refusal.isShowing());
        // The refusal is dismissed before its message is returned, so the next tap begins with no
        // dialog showing.
        refusal.findViewById(R.id.dialog_view_policy_button).performClick();
        return text(refusal, R.id.dialog_main_signin_message);
    }

    @Test
    public void aPlainUserEntersPublicRoomsOnlyAndAPremiumUserAlsoPremiumOnes() {
        // One shared suffix ties the three room titles of this run together while keeping them
        // distinct from other runs.
        String n = " " + System.nanoTime();
        int open = insertRoom("عامة" + n, "public");
        int premium = insertRoom("مميزة" + n, "premium");
        int mods = insertRoom("مشرفون" + n, "moderators");
        UserManager user = TestServer.newUser();
        RoomsActivity activity = open();

        assertNull(tap(activity, "عامة" + n, open));
        assertTrue(tap(activity, "مميزة" + n, premium).contains("للمستخدمين المميزين"));
        assertTrue(tap(activity, "مشرفون" + n, mods).contains("للمشرفين فقط"));

        // Premium is the server's paid state, never granted here: the test sets it.
        user.setPremium(true);
        // Once premium is set, the premium room opens but the moderators room still refuses, so
        // the two checks are independent.
        assertNull(tap(activity, "مميزة" + n, premium));
        assertTrue(tap(activity, "مشرفون" + n, mods).contains("للمشرفين فقط"));
    }

    @Test
    public void moderatorsAndAdminsEnterPremiumAndModeratorRooms() {
        String n = " " + System.nanoTime();
        int premium = insertRoom("مميزة" + n, "premium");
        int mods = insertRoom("مشرفون" + n, "moderators");
        // Each entry holds the three arguments passed to signIn, the last one as text parsed to an
        // int.
        String[][] staff = {{"moderator@example.com", "moderator123", "3"}, {"admin@example.com", "admin123", "1"}};
        for (String[] account : staff) {
            TestServer.signIn(account[0], account[1], Integer.parseInt(account[2]));
            RoomsActivity activity = open();
            assertNull(tap(activity, "مميزة" + n, premium));
            assertNull(tap(activity, "مشرفون" + n, mods));
            // Ended and nulled inside the loop so the next open() starts a fresh activity under
            // the new account and tearDown does not end it again.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Opens the gallery pick of the button and answers it with a file holding the bytes. */
    private static void pick(RoomsActivity activity, Dialog editor, int button, byte[] bytes) throws Exception {
        // The bytes go into a temporary file before the click, so the file is ready when the app
        // reads the returned Uri.
        File file = File.createTempFile("room", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        editor.findViewById(button).performClick();
        // The button must start a chooser for a result; the test answers it with RESULT_OK and a
        // file Uri, as a gallery pick would.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Turns a stored upload URL back into its bytes: the URL must start with the server's base URL
     * plus "uploads/", and the rest is the store's upload key, so ".../uploads/abc" reads key
     * "abc".
     */
    private static byte[] uploaded(String url) {
        String uploads = TestServer.get().baseUrl() + "uploads/";
        assertTrue(url, url.startsWith(uploads));
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.upload(url.substring(uploads.length())).bytes;
        }
    }

    @Test
    public void anAdminCreatesARoomWithItsAccessTypeCoverAndImageFromPickedFiles() throws Exception {
        TestServer.signIn("admin@example.com", "admin123", 1);
        RoomsActivity activity = open();
        activity.findViewById(R.id.toolbar_custom_button).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor.isShowing());

        // Title and description are both required.
        ShadowToast.reset();
        // Saving with both fields empty must be refused with a toast rather than sent.
        editor.findViewById(R.id.room_save_button_container).performClick();
        assertEquals("يرجى إدخال جميع الحقول", ShadowToast.getTextOfLatestToast());

        String title = "غرفة جديدة " + System.nanoTime();
        ((EditText) editor.findViewById(R.id.room_title_input)).setText(title);
        ((EditText) editor.findViewById(R.id.room_description_input)).setText("للنقاش");
        editor.findViewById(R.id.access_premium).performClick();
        // The cover and image bytes differ in content and length, so a swap between the two fields
        // fails the array checks.
        byte[] cover = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6, 7};
        pick(activity, editor, R.id.room_select_cover_button, cover);
        pick(activity, editor, R.id.room_select_image_button, image);
        editor.findViewById(R.id.room_save_button_container).performClick();
        // The save completes asynchronously, so the test waits for the success toast before
        // reading the store.
        TestServer.await(() -> "تم إنشاء الغرفة".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject room = storedRoom(title);
        assertEquals("للنقاش", Store.str(room, "description"));
        assertEquals("premium", Store.str(room, "accessType"));
        assertArrayEquals(cover, uploaded(Store.str(room, "cover")));
        assertArrayEquals(image, uploaded(Store.str(room, "image")));
        assertTrue(!editor.isShowing());
        // The new room must also reach the grid, not only the store.
        TestServer.await(() -> row(activity, title) != null);

        // The next new room starts from the access its dialog shows (public), not the last choice.
        activity.findViewById(R.id.toolbar_custom_button).performClick();
        Dialog next = ShadowDialog.getLatestDialog();
        ((EditText) next.findViewById(R.id.room_title_input)).setText(title + " 2");
        ((EditText) next.findViewById(R.id.room_description_input)).setText("للنقاش");
        // Without this reset the first room's success toast would satisfy the await below at once.
        ShadowToast.reset();
        next.findViewById(R.id.room_save_button_container).performClick();
        TestServer.await(() -> "تم إنشاء الغرفة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("public", Store.str(storedRoom(title + " 2"), "accessType"));
    }

    /**
     * Opens the row's options popup and calls its click listener with the item at that index; in
     * these tests index 0 opens the editor and index 1 deletes the room.
     */
    private static void menu(View row, int item) {
        row.findViewById(R.id.chatroom_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    @Test
    public void aModeratorEditsARoomShownWithItsAccessTypeAndDeletesIt() {
        String title = "غرفة للتعديل " + System.nanoTime();
        // Inserted as a moderators room so the editor must preselect that access button when it
        // opens.
        insertRoom(title, "moderators");
        TestServer.signIn("moderator@example.com", "moderator123", 3);
        RoomsActivity activity = open();

        menu(row(activity, title), 0);
        Dialog editor = ShadowDialog.getLatestDialog();
        assertEquals(title, ((EditText) editor.findViewById(R.id.room_title_input)).getText().toString());
        assertEquals("تعديل الغرفة", text(editor, R.id.dialog_title));
        assertEquals(R.id.access_moderators,
                ((MaterialButtonToggleGroup) editor.findViewById(R.id.room_access_toggle_group)).getCheckedButtonId());
        ((EditText) editor.findViewById(R.id.room_description_input)).setText("وصف جديد");
        // Cleared so the wait below sees only the toast from this save.
        ShadowToast.reset();
        editor.findViewById(R.id.room_save_button_container).performClick();
        TestServer.await(() -> "تم التعديل بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject room = storedRoom(title);
        assertEquals("وصف جديد", Store.str(room, "description"));
        assertEquals("moderators", Store.str(room, "accessType"));
        // The row is looked up again inside the wait because the grid may rebind it after the
        // refresh.
        TestServer.await(() -> row(activity, title) != null && "وصف جديد".equals(text(row(activity, title), R.id.chatroom_subtitle)));

        // No confirmation step is driven here: the test goes straight to waiting for the delete
        // toast.
        menu(row(activity, title), 1);
        TestServer.await(() -> "تم حذف الغرفة".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(storedRoom(title));
        // The room must also leave the grid, so row() must return null once the grid reloads.
        TestServer.await(() -> row(activity, title) == null);
    }
}
