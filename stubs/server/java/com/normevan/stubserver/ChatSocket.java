// Stand-in for the app's backend, for tests and local runs: the chat WebSocket at /chatRoom.
// Each text frame is a JSON object whose "type" picks a handler (identify, join_room, new_message,
// typing, delete_message, clear_chat, toggle_chat); more types are added with on(type, handler).
// The REST side of the rooms and the message shape are in ChatRoutes.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
                if (roomId != null && userId != null) setTyping(roomId, userId, null);
            }
        }
    }

    private final Store store;
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** Per room, the users typing now (userId -> username), in the order they started. */
    private final Map<Integer, Map<Integer, String>> typing = new HashMap<>();
    /** When each user last sent a message (server clock), for the least interval between two. */
    private final Map<Integer, Long> lastSent = new HashMap<>();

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
        on("new_message", (c, m) -> {
            JsonObject user = store.user(c.userId);
            Integer roomId = Store.asInt(m.get("roomId"));
            JsonObject room = roomId == null ? null : store.find("rooms", "id", roomId);
            String content = Store.str(m, "content");
            if (user == null) {
                c.sendError("سجّل الدخول أولاً");
            } else if (room == null) {
                c.sendError("Unknown room");
            } else if (!ChatRoutes.canEnter(user, room)) {
                c.sendError("لا يمكنك الكتابة في هذه الغرفة");
            } else if (Store.bool(room, "isDisabled")) {
                c.sendError("المحادثة معطلة");
            } else if (ChatRoutes.isBanned(store, c.userId)) {
                c.sendError("تم حظرك من الكتابة في الدردشة");
            } else if (content == null || content.trim().isEmpty()) {
                c.sendError("لا يمكن إرسال رسالة فارغة");
            } else {
                long now = System.currentTimeMillis();
                Long last = lastSent.get(c.userId);
                long wait = ChatRoutes.interval(store) * 1000L - (last == null ? Long.MAX_VALUE : now - last);
                if (last != null && wait > 0) {
                    c.sendError("يرجى الانتظار " + (wait + 999) / 1000 + " ثانية قبل إرسال رسالة جديدة");
                    return;
                }
                lastSent.put(c.userId, now);
                Integer replyToId = Store.asInt(m.get("replyToId"));
                JsonObject replied = replyToId == null ? null : store.find("chatMessages", "id", replyToId);
                JsonObject row = store.insert("chatMessages", Store.obj("roomId", roomId, "userId", c.userId,
                        "content", content.trim(), "timestamp", now,
                        "replyToId", replied != null && Store.same(replied.get("roomId"), roomId) ? replyToId : null,
                        "image", null, "edited", false));
                broadcastToRoom(roomId, Store.obj("type", "new_message", "message", ChatRoutes.messageJson(store, row)));
            }
        });
        on("typing", (c, m) -> {
            if (c.userId == null || c.roomId == null) return;
            setTyping(c.roomId, c.userId, Store.bool(m, "isTyping") ? Store.str(store.user(c.userId), "username") : null);
        });
        // The app deletes through DELETE chats/rooms/{id}/message/{msgId} first and then tells the
        // room here; only a message that is gone is announced.
        on("delete_message", (c, m) -> {
            Integer roomId = Store.asInt(m.get("roomId"));
            Integer messageId = Store.asInt(m.get("messageId"));
            if (c.userId == null || roomId == null || messageId == null) {
                c.sendError("Invalid message");
            } else if (store.find("chatMessages", "id", messageId) != null) {
                c.sendError("الرسالة لم تحذف");
            } else {
                broadcastToRoom(roomId, Store.obj("type", "delete_message", "roomId", roomId, "messageId", String.valueOf(messageId)));
            }
        });
        on("clear_chat", (c, m) -> {
            JsonObject room = moderatedRoom(c, m);
            if (room == null) return;
            int roomId = Store.id(room);
            store.remove("chatMessages", r -> Store.same(r.get("roomId"), roomId));
            broadcastToRoom(roomId, Store.obj("type", "clear_chat", "roomId", roomId));
        });
        on("toggle_chat", (c, m) -> {
            JsonObject room = moderatedRoom(c, m);
            if (room == null) return;
            boolean enabled = Store.bool(m, "enabled");
            room.addProperty("isDisabled", !enabled);
            broadcastToRoom(Store.id(room), Store.obj("type", "toggle_chat", "roomId", Store.id(room), "enabled", enabled));
        });
    }

    /** The room a clear/toggle names, when the connection is an admin or moderator; else an error is sent. */
    private JsonObject moderatedRoom(Connection c, JsonObject m) {
        Integer roomId = Store.asInt(m.get("roomId"));
        JsonObject room = roomId == null ? null : store.find("rooms", "id", roomId);
        if (!ChatRoutes.isModerator(store.user(c.userId))) {
            c.sendError("هذا الإجراء للمشرفين فقط");
            return null;
        }
        if (room == null) c.sendError("Unknown room");
        return room;
    }

    /** Marks the user typing (a username) or not (null) and tells the room when that changed. */
    private void setTyping(int roomId, int userId, String username) {
        Map<Integer, String> users = typing.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
        boolean changed = username == null ? users.remove(userId) != null : !username.equals(users.put(userId, username));
        if (!changed) return;
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : users.entrySet()) {
            list.add(Store.obj("userId", String.valueOf(e.getKey()), "username", e.getValue()));
        }
        broadcastToRoom(roomId, Store.obj("type", "typing_status", "roomId", roomId, "users", list));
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
