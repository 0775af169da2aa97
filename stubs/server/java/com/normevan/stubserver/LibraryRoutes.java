// Stand-in for the app's backend, for tests and local runs: the caller's anime library
// (saved-anime/*: watching / watched / later lists and favourites), kept in the Store tables
// "savedAnime" {userId, animeId, status, updatedAt} and "favoriteAnime" {userId, animeId, createdAt}.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class LibraryRoutes {
    static final List<String> STATUSES = Arrays.asList("watching", "watched", "later");

    private LibraryRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        s.route("GET", "saved-anime/list", c -> {
            int userId = Store.id(c.requireUser());
            String status = c.query("status");
            if (!STATUSES.contains(status)) throw new HttpError(400, "status must be watching, watched or later");
            return Reply.json(Store.obj("data", animeOf(store, store.where("savedAnime",
                    r -> Store.same(r.get("userId"), userId) && status.equals(Store.str(r, "status"))), "updatedAt")));
        });

        s.route("GET", "saved-anime/favorite/list", c -> {
            int userId = Store.id(c.requireUser());
            return Reply.json(Store.obj("data", animeOf(store, store.where("favoriteAnime", "userId", userId), "createdAt")));
        });

        s.route("POST", "saved-anime/save", c -> {
            int userId = Store.id(c.requireUser());
            int animeId = c.requireIntField("animeId");
            String status = c.field("status");
            if (!STATUSES.contains(status)) throw new HttpError(400, "status must be watching, watched or later");
            if (store.anime(animeId) == null) throw new HttpError(404, "Anime not found");
            JsonObject row = entry(store, "savedAnime", userId, animeId);
            if (row == null) row = store.insert("savedAnime", Store.obj("userId", userId, "animeId", animeId));
            row.addProperty("status", status);
            row.addProperty("updatedAt", Store.now());
            return Reply.json(Store.obj("message", "تم الحفظ", "status", status));
        });

        s.route("GET", "saved-anime/status/([^/]+)", c -> {
            JsonObject row = entry(store, "savedAnime", Store.id(c.requireUser()), c.intParam(1));
            return Reply.json(Store.obj("status", row == null ? null : Store.str(row, "status")));
        });

        s.route("DELETE", "saved-anime/delete/([^/]+)", c -> {
            int userId = Store.id(c.requireUser());
            int animeId = c.intParam(1);
            if (!store.remove("savedAnime", r -> isEntry(r, userId, animeId))) throw new HttpError(404, "Not in the library");
            return Reply.ok("تم الحذف من القائمة");
        });

        s.route("POST", "saved-anime/favorite/toggle", c -> {
            int userId = Store.id(c.requireUser());
            int animeId = c.requireIntField("animeId");
            if (store.anime(animeId) == null) throw new HttpError(404, "Anime not found");
            boolean favorite = entry(store, "favoriteAnime", userId, animeId) == null;
            if (favorite) {
                store.insert("favoriteAnime", Store.obj("userId", userId, "animeId", animeId,
                        "createdAt", Store.now()));
            } else {
                store.remove("favoriteAnime", r -> isEntry(r, userId, animeId));
            }
            return Reply.json(Store.obj("favorite", favorite,
                    "message", favorite ? "تمت الإضافة إلى المفضلة" : "تمت الإزالة من المفضلة"));
        });

        s.route("GET", "saved-anime/favorite/is-favorite/([^/]+)", c -> {
            JsonObject row = entry(store, "favoriteAnime", Store.id(c.requireUser()), c.intParam(1));
            return Reply.json(Store.obj("isFavorite", row != null));
        });

        s.route("DELETE", "saved-anime/favorite/delete/([^/]+)", c -> {
            int userId = Store.id(c.requireUser());
            int animeId = c.intParam(1);
            if (!store.remove("favoriteAnime", r -> isEntry(r, userId, animeId))) throw new HttpError(404, "Not a favourite");
            return Reply.ok("تمت الإزالة من المفضلة");
        });
    }

    private static boolean isEntry(JsonObject row, int userId, int animeId) {
        return Store.same(row.get("userId"), userId) && Store.same(row.get("animeId"), animeId);
    }

    private static JsonObject entry(Store store, String table, int userId, int animeId) {
        for (JsonObject r : store.table(table)) if (isEntry(r, userId, animeId)) return r;
        return null;
    }

    /** The anime of the rows, newest first by the given timestamp key; rows of removed anime are skipped. */
    private static JsonArray animeOf(Store store, List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, timeKey))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject a = store.anime(r.get("animeId"));
            if (a != null) out.add(a.deepCopy());
        }
        return out;
    }
}
