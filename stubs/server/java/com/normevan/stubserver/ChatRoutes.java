// Stand-in for the app's backend, for tests and local runs: chat rooms (chats/*), their messages
// and bans (users/toggle-ban, users/banned-users, users/unban). Tables: "rooms", "chatMessages"
// {id, roomId, userId, content, timestamp (ms), replyToId, image, edited}, "bans" {userId, bannedBy,
// createdAt}; the value "chatMessageIntervalSeconds" is the least time between two messages of a
// user. The live side (sending, typing, clearing, turning a room off) is in ChatSocket.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class ChatRoutes {
    static final List<String> ACCESS_TYPES = Arrays.asList("public", "premium", "moderators");

    private ChatRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        ChatSocket chat = s.chat();

        // ------------------------------------------------------------ rooms
        s.route("GET", "chats/rooms", c -> {
            JsonArray rooms = new JsonArray();
            for (JsonObject r : store.table("rooms")) {
                JsonObject o = r.deepCopy();
                int id = Store.id(r);
                o.addProperty("messagesCount", store.count("chatMessages", m -> Store.same(m.get("roomId"), id)));
                Set<Integer> online = new HashSet<>();
                for (ChatSocket.Connection conn : chat.inRoom(id)) if (conn.userId != null) online.add(conn.userId);
                o.addProperty("onlineUsers", online.size());
                rooms.add(o);
            }
            return Reply.json(Store.obj("success", true, "rooms", rooms));
        });

        s.route("POST", "chats/rooms", c -> {
            requireModerator(c.requireUser());
            JsonObject room = Store.obj("createdAt", Store.now(), "isDisabled", false);
            fill(c, room);
            store.insert("rooms", room);
            return Reply.json(201, Store.obj("success", true, "message", "تم إنشاء الغرفة", "room", room));
        });

        s.route("PUT", "chats/rooms/(\\d+)", c -> {
            requireModerator(c.requireUser());
            JsonObject room = room(store, c.intParam(1));
            fill(c, room);
            return Reply.json(Store.obj("success", true, "message", "تم تعديل الغرفة", "room", room));
        });

        s.route("DELETE", "chats/rooms/(\\d+)", c -> {
            requireModerator(c.requireUser());
            int id = Store.id(room(store, c.intParam(1)));
            store.remove("rooms", r -> Store.same(r.get("id"), id));
            store.remove("chatMessages", m -> Store.same(m.get("roomId"), id));
            return Reply.json(Store.obj("success", true, "message", "تم حذف الغرفة"));
        });

        s.route("GET", "chats/rooms/(\\d+)", c -> {
            JsonObject room = room(store, c.intParam(1));
            if (!canEnter(c.user(), room)) throw new HttpError(403, "لا يمكنك دخول هذه الغرفة");
            JsonArray messages = new JsonArray();
            for (JsonObject m : store.where("chatMessages", "roomId", Store.id(room))) messages.add(messageJson(store, m));
            return Reply.json(Store.obj("id", Store.id(room), "title", Store.str(room, "title"),
                    "isDisabled", Store.bool(room, "isDisabled"), "messages", messages));
        });

        // ------------------------------------------------------------ messages
        s.route("PUT", "chats/rooms/(\\d+)/message/(\\d+)", c -> {
            JsonObject user = c.requireUser();
            JsonObject m = message(store, c.intParam(1), c.intParam(2));
            if (!Store.same(m.get("userId"), Store.id(user))) throw new HttpError(403, "لا يمكنك تعديل رسائل المستخدمين الآخرين");
            m.addProperty("content", c.requireField("newContent"));
            m.addProperty("edited", true);
            return Reply.json(Store.obj("updatedMessage", messageJson(store, m)));
        });

        s.route("DELETE", "chats/rooms/(\\d+)/message/(\\d+)", c -> {
            JsonObject user = c.requireUser();
            JsonObject m = message(store, c.intParam(1), c.intParam(2));
            if (!Store.same(m.get("userId"), Store.id(user)) && Store.role(user) != 1) {
                throw new HttpError(403, "لا يمكنك حذف رسائل المستخدمين الآخرين");
            }
            int id = Store.id(m);
            store.remove("chatMessages", r -> Store.same(r.get("id"), id));
            return Reply.json(Store.obj("message", "تم حذف الرسالة", "deletedMessageId", String.valueOf(id)));
        });

        s.route("POST", "chats/rooms/(\\d+)/cleanup", c -> {
            requireModerator(c.requireUser());
            int id = Store.id(room(store, c.intParam(1)));
            store.remove("chatMessages", m -> Store.same(m.get("roomId"), id));
            return Reply.json(Store.obj("success", true, "message", "تم تنظيف المحادثة"));
        });

        s.route("POST", "chats/rooms/(\\d+)/(enable|disable)", c -> {
            requireModerator(c.requireUser());
            JsonObject room = room(store, c.intParam(1));
            room.addProperty("isDisabled", c.param(2).equals("disable"));
            return Reply.json(Store.obj("success", true, "isDisabled", Store.bool(room, "isDisabled")));
        });

        s.route("GET", "chats/difference", c -> Reply.json(Store.obj("difference", interval(store))));

        // ------------------------------------------------------------ bans
        s.route("PATCH", "users/toggle-ban/([^/]+)", c -> {
            JsonObject by = requireModerator(c.requireUser());
            JsonObject target = store.user(c.param(1));
            if (target == null) throw new HttpError(404, "User not found");
            int id = Store.id(target);
            boolean banned = !isBanned(store, id);
            if (banned) {
                store.insert("bans", Store.obj("userId", id, "bannedBy", Store.id(by), "createdAt", Store.now()));
            } else {
                store.remove("bans", b -> Store.same(b.get("userId"), id));
            }
            return Reply.json(Store.obj("isBanned", banned, "message", banned ? "تم حظر المستخدم" : "تم إلغاء حظر المستخدم"));
        });

        s.route("GET", "users/banned-users", c -> {
            requireAdmin(c.requireUser());
            int page = Math.max(1, c.queryInt("page", 1));
            int limit = Math.max(1, c.queryInt("limit", 10));
            List<JsonObject> bans = store.table("bans");
            JsonArray users = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(bans.size(), page * limit); i++) {
                JsonObject u = store.user(bans.get(i).get("userId"));
                users.add(Store.obj("id", Store.id(u), "username", Store.str(u, "username"),
                        "email", Store.str(u, "email"), "avatar", Store.orEmpty(Store.str(u, "avatar"))));
            }
            int totalPages = Math.max(1, (bans.size() + limit - 1) / limit);
            return Reply.json(Store.obj("success", true, "page", page, "totalPages", totalPages,
                    "total", bans.size(), "users", users));
        });

        s.route("PATCH", "users/unban/([^/]+)", c -> {
            requireAdmin(c.requireUser());
            String id = c.param(1);
            if (!store.remove("bans", b -> Store.same(b.get("userId"), id))) throw new HttpError(404, "المستخدم غير محظور");
            return Reply.json(Store.obj("success", true, "message", "تم إلغاء الحظر"));
        });
    }

    // ---------------------------------------------------------------- shared with ChatSocket

    /** Admins (1) and moderators (3) run the rooms: the roles the app gives the room tools to. */
    static boolean isModerator(JsonObject user) {
        return user != null && (Store.role(user) == 1 || Store.role(user) == 3);
    }

    /** Moderators-only rooms admit the staff (roles 1-3), premium rooms also paid users. */
    static boolean canEnter(JsonObject user, JsonObject room) {
        String type = Store.str(room, "accessType");
        boolean staff = user != null && Store.role(user) >= 1 && Store.role(user) <= 3;
        if ("moderators".equalsIgnoreCase(type)) return staff;
        if ("premium".equalsIgnoreCase(type)) return staff || Store.bool(user, "isPremium");
        return true;
    }

    static boolean isBanned(Store store, int userId) {
        return store.find("bans", "userId", userId) != null;
    }

    static int interval(Store store) {
        JsonElement v = store.value("chatMessageIntervalSeconds");
        Integer seconds = Store.asInt(v);
        return seconds == null ? 0 : seconds;
    }

    /** A stored message as the app reads it: with its sender, age and the message it answers. */
    static JsonObject messageJson(Store store, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("user", store.publicUser(store.user(m.get("userId"))));
        o.addProperty("timeAgo", timeAgo(m.get("timestamp")));
        Integer replyToId = Store.asInt(m.get("replyToId"));
        JsonObject replied = replyToId == null ? null : store.find("chatMessages", "id", replyToId);
        if (replied != null) {
            JsonObject r = replied.deepCopy();
            r.add("user", store.publicUser(store.user(replied.get("userId"))));
            o.add("replyMessage", r);
        } else {
            o.add("replyMessage", null);
        }
        return o;
    }

    private static String timeAgo(JsonElement millis) {
        long seconds;
        try {
            seconds = (System.currentTimeMillis() - millis.getAsLong()) / 1000;
        } catch (RuntimeException e) {
            return "";
        }
        if (seconds < 60) return "الآن";
        if (seconds < 3600) return "منذ " + seconds / 60 + " دقيقة";
        if (seconds < 86400) return "منذ " + seconds / 3600 + " ساعة";
        return "منذ " + seconds / 86400 + " يوم";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject requireModerator(JsonObject user) {
        if (!isModerator(user)) throw new HttpError(403, "هذا الإجراء للمشرفين فقط");
        return user;
    }

    private static void requireAdmin(JsonObject user) {
        if (Store.role(user) != 1) throw new HttpError(403, "هذا الإجراء للمدير فقط");
    }

    private static JsonObject room(Store store, int id) {
        JsonObject room = store.find("rooms", "id", id);
        if (room == null) throw new HttpError(404, "الغرفة غير موجودة");
        return room;
    }

    private static JsonObject message(Store store, int roomId, int messageId) {
        JsonObject m = store.find("chatMessages", "id", messageId);
        if (m == null || !Store.same(m.get("roomId"), roomId)) throw new HttpError(404, "الرسالة غير موجودة");
        return m;
    }

    /** Sets the room's editable fields from the body: title and description required. */
    private static void fill(StubServer.Call c, JsonObject room) {
        String title = c.requireField("title");
        String description = c.requireField("description");
        String access = c.field("accessType") == null ? "public" : c.field("accessType");
        if (!ACCESS_TYPES.contains(access)) throw new HttpError(400, "accessType must be public, premium or moderators");
        room.addProperty("title", title);
        room.addProperty("description", description);
        room.addProperty("accessType", access);
        room.addProperty("isPrivate", Store.bool(c.body(), "isPrivate"));
        for (String key : new String[]{"cover", "image"}) {
            if (c.body().has(key)) room.addProperty(key, Store.orEmpty(c.field(key)));
            else if (!room.has(key)) room.addProperty(key, "");
        }
    }
}
