// Stand-in for the app's backend, for tests and local runs: comment threads and replies
// (comments/*) with their votes, and the user's notifications (notifications/user/{id}...).
// Tables: "comments" {id, userId, seasonId (the thread id), text, isSpoiler, parentId (null for a
// top-level comment), isPinned, createdAt}, "commentVotes" {userId, commentId, type like|dislike},
// "notifications" {id, userId, senderId, type, message, relatedId, isRead, createdAt}. A reply to
// someone else's comment adds a "reply" notification for that comment's author.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class CommentRoutes {
    /** Notification types whose relatedId is a comment. */
    private static final List<String> COMMENT_TYPES = Arrays.asList("reply", "like", "dislike");

    private CommentRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // ------------------------------------------------------------ comments of a thread
        s.route("GET", "comments/([^/]+)", c -> {
            String thread = c.param(1);
            List<JsonObject> rows = store.where("comments",
                    r -> thread.equals(Store.str(r, "seasonId")) && isTopLevel(r));
            // Pinned first, then newest first.
            rows.sort(Comparator.comparing((JsonObject r) -> Store.bool(r, "isPinned"))
                    .thenComparing(r -> Store.orEmpty(Store.str(r, "createdAt"))).thenComparing(Store::id).reversed());
            return page(c, store, rows, "comments");
        });

        s.route("POST", "comments/comment", c -> {
            JsonObject u = c.requireUser();
            String thread = c.requireField("seasonId");
            String text = c.requireField("text");
            JsonObject row = store.insert("comments", Store.obj("userId", Store.id(u), "seasonId", thread,
                    "text", text, "isSpoiler", Store.bool(c.body(), "isSpoiler"), "parentId", null,
                    "isPinned", false, "createdAt", Store.now()));
            return Reply.json(201, comment(store, row, Store.id(u)));
        });

        s.route("PUT", "comments/comment/([^/]+)", c -> {
            JsonObject u = c.requireUser();
            JsonObject row = ownComment(store, c.intParam(1), u, true, false);
            row.addProperty("text", c.requireField("text"));
            if (c.body().has("isSpoiler")) row.addProperty("isSpoiler", Store.bool(c.body(), "isSpoiler"));
            return Reply.json(comment(store, row, Store.id(u)));
        });

        s.route("DELETE", "comments/comment/([^/]+)", c -> {
            JsonObject u = c.requireUser();
            delete(store, ownComment(store, c.intParam(1), u, true, true));
            return Reply.ok("تم حذف التعليق");
        });

        s.route("POST", "comments/toggle-pin/([^/]+)", c -> {
            JsonObject u = c.requireUser();
            if (Store.role(u) != 1) throw new HttpError(403, "للمشرفين فقط");
            JsonObject row = existing(store, c.intParam(1), true);
            boolean pinned = !Store.bool(row, "isPinned");
            row.addProperty("isPinned", pinned);
            return Reply.json(Store.obj("message", pinned ? "تم تثبيت التعليق" : "تم إلغاء تثبيت التعليق", "isPinned", pinned));
        });

        // ------------------------------------------------------------ replies
        s.route("GET", "comments/comment/([^/]+)/replies", c -> {
            int parentId = c.intParam(1);
            existing(store, parentId, true);
            List<JsonObject> rows = store.where("comments", r -> Store.same(r.get("parentId"), parentId));
            // Oldest first: a new reply goes to the end.
            rows.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, "createdAt")))
                    .thenComparing(Store::id));
            return page(c, store, rows, "data");
        });

        s.route("POST", "comments/comment/reply", c -> {
            JsonObject u = c.requireUser();
            String text = c.requireField("text");
            JsonObject parent = existing(store, c.requireIntField("parentId"), true);
            int userId = Store.id(u);
            JsonObject row = store.insert("comments", Store.obj("userId", userId,
                    "seasonId", Store.str(parent, "seasonId"), "text", text, "isSpoiler", false,
                    "parentId", Store.id(parent), "isPinned", false, "createdAt", Store.now()));
            Integer author = Store.asInt(parent.get("userId"));
            if (author != null && author != userId && store.user(author) != null) {
                store.insert("notifications", Store.obj("userId", author, "senderId", userId, "type", "reply",
                        "message", Store.str(u, "username") + " ردّ على تعليقك: " + text,
                        "relatedId", Store.id(parent), "isRead", false, "createdAt", Store.now()));
            }
            return Reply.json(201, comment(store, row, userId));
        });

        s.route("PUT", "comments/comment/reply/([^/]+)", c -> {
            JsonObject u = c.requireUser();
            JsonObject row = ownComment(store, c.intParam(1), u, false, false);
            row.addProperty("text", c.requireField("text"));
            return Reply.json(comment(store, row, Store.id(u)));
        });

        s.route("DELETE", "comments/comment/reply/([^/]+)", c -> {
            JsonObject u = c.requireUser();
            delete(store, ownComment(store, c.intParam(1), u, false, true));
            return Reply.ok("تم حذف الرد");
        });

        // ------------------------------------------------------------ votes
        for (String kind : new String[]{"", "reply/"}) {
            boolean topLevel = kind.isEmpty();
            s.route("POST", "comments/comment/" + kind + "like/([^/]+)", c -> vote(c, store, topLevel, "like"));
            s.route("POST", "comments/comment/" + kind + "dislike/([^/]+)", c -> vote(c, store, topLevel, "dislike"));
        }

        // ------------------------------------------------------------ notifications
        s.route("GET", "notifications/user/([^/]+)", c -> {
            int userId = self(c);
            List<JsonObject> rows = store.where("notifications", "userId", userId);
            rows.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, "createdAt")))
                    .thenComparing(Store::id).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject n : rows) {
                JsonObject o = Store.obj("id", Store.id(n), "type", Store.str(n, "type"),
                        "message", Store.str(n, "message"), "relatedId", Store.str(n, "relatedId"),
                        "senderId", Store.str(n, "senderId"), "userId", Store.str(n, "userId"),
                        "isRead", Store.bool(n, "isRead"), "timeAgo", Store.timeAgo(Store.str(n, "createdAt")),
                        "User", store.publicUser(store.user(n.get("senderId"))));
                JsonObject related = COMMENT_TYPES.contains(Store.str(n, "type")) ? store.find("comments", "id", n.get("relatedId")) : null;
                o.add("comment", related == null ? null : comment(store, related, userId));
                out.add(o);
            }
            return Reply.json(Store.obj("notifications", out));
        });

        s.route("PUT", "notifications/user/([^/]+)/read-all", c -> {
            int userId = self(c);
            int marked = 0;
            for (JsonObject n : store.where("notifications", "userId", userId)) {
                if (!Store.bool(n, "isRead")) marked++;
                n.addProperty("isRead", true);
            }
            return Reply.json(Store.obj("message", "تم تعليم الإشعارات كمقروءة", "updated", marked));
        });

        s.route("DELETE", "notifications/user/([^/]+)/all", c -> {
            int userId = self(c);
            int before = store.table("notifications").size();
            store.remove("notifications", n -> Store.same(n.get("userId"), userId));
            return Reply.json(Store.obj("message", "تم حذف الإشعارات", "deleted", before - store.table("notifications").size()));
        });
    }

    private static boolean isTopLevel(JsonObject row) {
        return Store.asInt(row.get("parentId")) == null;
    }

    /** The comment (topLevel) or reply with that id; 404 otherwise. */
    private static JsonObject existing(Store store, int id, boolean topLevel) {
        JsonObject row = store.find("comments", "id", id);
        if (row == null || isTopLevel(row) != topLevel) throw new HttpError(404, topLevel ? "التعليق غير موجود" : "الرد غير موجود");
        return row;
    }

    /** The row if the caller wrote it (or, when adminToo, is an admin); 403 otherwise. */
    private static JsonObject ownComment(Store store, int id, JsonObject user, boolean topLevel, boolean adminToo) {
        JsonObject row = existing(store, id, topLevel);
        boolean own = Store.same(row.get("userId"), Store.id(user));
        if (!own && !(adminToo && Store.role(user) == 1)) throw new HttpError(403, "غير مسموح");
        return row;
    }

    /** Removes a comment with its replies and their votes. */
    private static void delete(Store store, JsonObject row) {
        int id = Store.id(row);
        List<JsonObject> gone = store.where("comments", r -> Store.id(r) == id || Store.same(r.get("parentId"), id));
        for (JsonObject r : gone) {
            int rid = Store.id(r);
            store.remove("commentVotes", v -> Store.same(v.get("commentId"), rid));
        }
        store.remove("comments", gone::contains);
    }

    /** A second vote of the same kind takes it back; the other kind replaces it. */
    private static Reply vote(StubServer.Call c, Store store, boolean topLevel, String type) {
        int userId = Store.id(c.requireUser());
        // The replies screen likes its top comment through the comment paths, so those take both.
        JsonObject row = topLevel ? store.find("comments", "id", c.intParam(1)) : existing(store, c.intParam(1), false);
        if (row == null) throw new HttpError(404, "التعليق غير موجود");
        int id = Store.id(row);
        JsonObject mine = null;
        for (JsonObject v : store.table("commentVotes")) {
            if (Store.same(v.get("commentId"), id) && Store.same(v.get("userId"), userId)) mine = v;
        }
        String likeType;
        if (mine != null && type.equals(Store.str(mine, "type"))) {
            JsonObject taken = mine;
            store.remove("commentVotes", v -> v == taken);
            likeType = null;
        } else {
            if (mine == null) mine = store.insert("commentVotes", Store.obj("userId", userId, "commentId", id));
            mine.addProperty("type", type);
            likeType = type;
        }
        return Reply.json(Store.obj("likes", votes(store, id, "like"), "dislikes", votes(store, id, "dislike"), "likeType", likeType));
    }

    private static int votes(Store store, int commentId, String type) {
        return store.count("commentVotes", v -> Store.same(v.get("commentId"), commentId) && type.equals(Store.str(v, "type")));
    }

    /** The path's user id, which must be the caller's own. */
    private static int self(StubServer.Call c) {
        int userId = Store.id(c.requireUser());
        if (!Store.same(Store.json(c.param(1)), userId)) throw new HttpError(403, "غير مسموح");
        return userId;
    }

    /** {<key>[Comment], pagination{totalPages,currentPage}} for ?page=N&limit=M (viewer from ?userId=). */
    private static Reply page(StubServer.Call c, Store store, List<JsonObject> rows, String key) {
        int limit = Math.max(1, c.queryInt("limit", 10));
        int pageNo = Math.max(1, c.queryInt("page", 1));
        Integer viewer = Store.asInt(c.query("userId"));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * limit; i < Math.min(rows.size(), pageNo * limit); i++) {
            out.add(comment(store, rows.get(i), viewer));
        }
        int totalPages = Math.max(1, (rows.size() + limit - 1) / limit);
        return Reply.json(Store.obj(key, out, "pagination", Store.obj("totalPages", totalPages,
                "currentPage", pageNo, "totalItems", rows.size())));
    }

    /** A comment or reply as the app's Comment model reads it; likeType is the viewer's vote. */
    private static JsonObject comment(Store store, JsonObject row, Integer viewer) {
        int id = Store.id(row);
        String likeType = null;
        if (viewer != null) {
            for (JsonObject v : store.table("commentVotes")) {
                if (Store.same(v.get("commentId"), id) && Store.same(v.get("userId"), viewer)) likeType = Store.str(v, "type");
            }
        }
        return Store.obj("id", id, "text", Store.str(row, "text"), "userId", Store.str(row, "userId"),
                "seasonId", Store.str(row, "seasonId"), "parentId", Store.asInt(row.get("parentId")),
                "isSpoiler", Store.bool(row, "isSpoiler"), "isPinned", Store.bool(row, "isPinned"),
                "likes", votes(store, id, "like"), "dislikes", votes(store, id, "dislike"), "likeType", likeType,
                "repliesCount", store.count("comments", r -> Store.same(r.get("parentId"), id)),
                "timeAgo", Store.timeAgo(Store.str(row, "createdAt")), "User", store.publicUser(store.user(row.get("userId"))));
    }

}
