/*
 * Seeds eleven bans directly in the server's store, signs in as the admin and opens
 * BlockedUsersActivity. It checks paging by ten, unbanning from a row, and that the freed user can
 * post in a chat room again. The activity controller and the chat peer are fields so tearDown can
 * close both whatever the test's outcome.
 */
package com.normevan.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.BlockedUsersActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The banned users list (BlockedUsersActivity, admins) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersActivityTest {
    private ActivityController<BlockedUsersActivity> controller;
    private ChatPeer peer;

    @After
    public void tearDown() {
        // Taking the activity through pause, stop and destroy and closing the socket keeps neither
        // alive into the next test.
        if (controller != null) controller.pause().stop().destroy();
        if (peer != null) peer.close();
    }

    /**
     * Counts every ban row, including any left by other tests, which is why later expectations are
     * capped with this total.
     */
    private static int bans() {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.table("bans").size();
        }
    }

    @Test
    public void anAdminPagesThroughBannedUsersByTenAndUnbansOneWhoCanWriteAgain() {
        // Eleven users banned by the moderator, as users/toggle-ban leaves them.
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            UserManager u = TestServer.newUser();
            ids.add(u.getUserId());
            names.add(u.getUserName());
        }
        Store store = TestServer.get().store();
        synchronized (store) {
            for (String id : ids) {
                store.insert("bans", Store.obj("userId", Integer.parseInt(id), "bannedBy", 3, "createdAt", Store.now()));
            }
        }
        // The total may exceed eleven, so the second page expects min(total, 20) rows. With
        // exactly 11 bans the list grows from 10 to 11.
        int total = bans();
        TestServer.signIn("admin@example.com", "admin123", 1);
        controller = Robolectric.buildActivity(BlockedUsersActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerBannedUsers);
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);

        // Scrolling near the end loads the next page.
        list.scrollToPosition(9);
        TestServer.await(() -> list.getAdapter().getItemCount() == Math.min(total, 20));

        // Other bans may sort before these. Rows are therefore scrolled into view one at a time
        // until one shows a username created here, and the search stops at the first match.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && position < 0; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (names.contains(((TextView) row.findViewById(R.id.txtUsername)).getText().toString())) position = i;
        }
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String name = ((TextView) row.findViewById(R.id.txtUsername)).getText().toString();
        // A username's index in names is the index of the id created with it.
        String freed = ids.get(names.indexOf(name));
        // The row's email is expected to be the username followed by @example.com.
        assertEquals(name + "@example.com", ((TextView) row.findViewById(R.id.txtEmail)).getText().toString());

        // Reset so the await below matches the unban toast, not an older one.
        ShadowToast.reset();
        row.findViewById(R.id.btnUnban).performClick();
        TestServer.await(() -> "تم إلغاء الحظر".equals(ShadowToast.getTextOfLatestToast()));
        // The list starts again from page 1.
        TestServer.await(() -> list.getAdapter().getItemCount() >= Math.min(total - 1, 10));
        // The freed id's ban row must be gone from the store.
        synchronized (store) {
            assertNull(store.find("bans", "userId", Integer.parseInt(freed)));
        }

        // A new public room with a unique name. The freed user joins it over the socket, and their
        // message being echoed back shows the server accepts it again.
        int roomId = RoomsActivityTest.insertRoom("غرفة بعد الحظر " + System.nanoTime(), "public");
        peer = ChatPeer.join(freed, roomId);
        peer.send("type", "new_message", "roomId", roomId, "userId", peer.userId, "content", "عدت للكتابة");
        peer.await("new_message", m -> "عدت للكتابة".equals(Store.str(m.getAsJsonObject("message"), "content")));
    }
}
