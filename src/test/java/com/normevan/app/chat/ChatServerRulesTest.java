package com.normevan.app.chat;

import static org.junit.Assert.assertEquals;

import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the stand-in server refuses a plain user whatever the client sends: the rules the chat screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatServerRulesTest {
    private final List<ChatPeer> peers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ChatPeer p : peers) p.close();
    }

    private static int status(String method, String path, String token) throws Exception {
        RequestBody body = method.equals("GET") ? null : RequestBody.create("{\"title\":\"t\",\"description\":\"d\"}",
                MediaType.parse("application/json"));
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + path)
                .header("Authorization", "Bearer " + token).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    @Test
    public void aPlainUserCannotWriteInPremiumRoomsRunRoomsOrBanAndWaitsBetweenMessages() throws Exception {
        UserManager user = TestServer.newUser();
        String id = user.getUserId();
        int premium = RoomsActivityTest.insertRoom("مميزة " + System.nanoTime(), "premium");
        ChatPeer inPremium = ChatPeer.join(id, premium);
        peers.add(inPremium);
        inPremium.send("type", "new_message", "roomId", premium, "content", "مرحبا");
        inPremium.await("error", m -> "لا يمكنك الكتابة في هذه الغرفة".equals(Store.str(m, "message")));
        inPremium.send("type", "toggle_chat", "roomId", premium, "enabled", false);
        inPremium.await("error", m -> "هذا الإجراء للمشرفين فقط".equals(Store.str(m, "message")));

        int open = RoomsActivityTest.insertRoom("عامة " + System.nanoTime(), "public");
        ChatPeer inOpen = ChatPeer.join(id, open);
        peers.add(inOpen);
        inOpen.send("type", "new_message", "roomId", open, "content", "الأولى");
        inOpen.send("type", "new_message", "roomId", open, "content", "الثانية");
        inOpen.await("new_message", m -> true);
        inOpen.await("error", m -> Store.str(m, "message").startsWith("يرجى الانتظار"));
        assertEquals(1, inOpen.received.stream().filter(m -> "new_message".equals(Store.str(m, "type"))).count());

        String token = user.getToken();
        assertEquals(403, status("GET", "chats/rooms/" + premium, token));
        assertEquals(403, status("POST", "chats/rooms", token));
        assertEquals(403, status("PATCH", "users/toggle-ban/1", token));
        assertEquals(403, status("GET", "users/banned-users?page=1&limit=10", token));
    }
}
