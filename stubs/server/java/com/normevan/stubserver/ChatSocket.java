// Stand-in for the app's backend, for tests and local runs: the chat WebSocket at /chatRoom.
// Each text frame is a JSON object whose "type" picks a handler (identify, join_room, ...);
// more types are added with on(type, handler).
package com.normevan.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ChatSocket {

    /** Handles one message type; runs while holding the Store's lock. */
    public interface MessageHandler {
        void handle(Connection connection, JsonObject message);
    }

    /** One open socket: who it identified as and which room it joined. */
    public final class Connection extends WebSocketListener {
        private WebSocket socket;
        /** Set by identify; null while anonymous. */
        public Integer userId;
        /** Set by join_room; null before. */
        public Integer roomId;

        public void send(JsonObject message) {
            WebSocket s = socket;
            if (s != null) s.send(message.toString());
        }

        public void sendError(String text) {
            send(Store.obj("type", "error", "message", text));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socket = webSocket;
            JsonObject msg;
            try {
                JsonElement e = JsonParser.parseString(text);
                msg = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException ex) {
                msg = null;
            }
            if (msg == null || Store.str(msg, "type") == null) {
                sendError("Invalid message");
                return;
            }
            MessageHandler h = handlers.get(Store.str(msg, "type"));
            if (h == null) {
                sendError("Unknown message type: " + Store.str(msg, "type"));
                return;
            }
            synchronized (store) {
                h.handle(this, msg);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            closed();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed();
        }

        private void closed() {
            connections.remove(this);
            synchronized (store) {
                store.setOffline(this);
            }
        }
    }

    private final Store store;
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();

    ChatSocket(Store store) {
        this.store = store;
        on("identify", (c, m) -> {
            Integer id = Store.asInt(m.get("userId"));
            if (id == null || store.user(id) == null) {
                c.sendError("Unknown user");
                return;
            }
            c.userId = id;
            store.setOnline(c, id);
        });
        on("join_room", (c, m) -> {
            Integer roomId = Store.asInt(m.get("roomId"));
            if (roomId == null || store.find("rooms", "id", roomId) == null) {
                c.sendError("Unknown room");
                return;
            }
            c.roomId = roomId;
        });
    }

    /** Registers (or replaces) the handler for a message type. */
    public void on(String type, MessageHandler handler) {
        handlers.put(type, handler);
    }

    WebSocketListener newConnection() {
        return new Connection();
    }

    /** Open connections that joined the room. */
    public List<Connection> inRoom(int roomId) {
        List<Connection> out = new ArrayList<>();
        for (Connection c : connections) if (c.roomId != null && c.roomId == roomId) out.add(c);
        return out;
    }

    public void broadcastToRoom(int roomId, JsonObject message) {
        for (Connection c : inRoom(roomId)) c.send(message);
    }
}
