package com.normevan.app.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevan.app.TestServer;
import com.normevan.stubserver.ChatSocket;
import com.normevan.stubserver.Store;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A second participant of a chat room for the tests: a plain OkHttp WebSocket on the stand-in
 * server's /chatRoom, identified as another user, which records every frame it receives.
 */
final class ChatPeer extends WebSocketListener {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    final int userId;
    final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    private ChatPeer(int userId) {
        this.userId = userId;
    }

    /** Connects, identifies and joins the room; returns once the server has it in the room. */
    static ChatPeer join(Object userId, int roomId) {
        ChatPeer peer = new ChatPeer(Integer.parseInt(userId.toString()));
        String url = TestServer.get().baseUrl().replaceFirst("^http", "ws") + "chatRoom";
        peer.socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), peer);
        peer.send("type", "identify", "userId", peer.userId);
        peer.send("type", "join_room", "roomId", roomId);
        TestServer.await(() -> inRoom(roomId, peer.userId));
        return peer;
    }

    /** Whether a connection identified as the user has joined the room. */
    static boolean inRoom(int roomId, Object userId) {
        for (ChatSocket.Connection c : TestServer.get().chat().inRoom(roomId)) {
            if (c.userId != null && String.valueOf(c.userId).equals(String.valueOf(userId))) return true;
        }
        return false;
    }

    void send(Object... keysAndValues) {
        socket.send(Store.obj(keysAndValues).toString());
    }

    /** Waits (running the main looper) for a frame of the type that passes the test. */
    JsonObject await(String type, Predicate<JsonObject> test) {
        JsonObject[] found = new JsonObject[1];
        TestServer.await(() -> {
            for (JsonObject m : received) {
                if (type.equals(Store.str(m, "type")) && test.test(m)) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    void close() {
        socket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(JsonParser.parseString(text).getAsJsonObject());
    }
}
