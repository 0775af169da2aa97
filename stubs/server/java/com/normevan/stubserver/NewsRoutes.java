// Stand-in for the app's backend, for tests and local runs: news (news/list, news/{id}, views,
// related anime), the caller's saved news (table "savedNews" {id, userId, newsId, createdAt}),
// news ratings (table "ratings" rows with itemType "news") and the best / latest items.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class NewsRoutes {
    /** Posts per news/list page. */
    static final int PAGE_SIZE = 6;
    static final int FEATURED = 10;

    private NewsRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // ------------------------------------------------------------ news
        s.route("GET", "news/list", c -> {
            List<JsonObject> rows = new ArrayList<>(store.table("news"));
            rows.sort(Comparator.comparing((JsonObject n) -> !Store.bool(n, "isPinned")).thenComparing(NEWEST));
            int page = c.queryInt("page", 1);
            JsonArray data = new JsonArray();
            for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                data.add(newsJson(store, rows.get(i)));
            }
            return Reply.json(Store.obj("data", data, "page", page));
        });

        s.route("GET", "news/(\\d+)", c -> Reply.json(newsJson(store, news(store, c.intParam(1)))));

        s.route("POST", "news/add-view/(\\d+)", c -> {
            JsonObject n = news(store, c.intParam(1));
            n.addProperty("views", Store.asInt(n.get("views")) == null ? 1 : Store.asInt(n.get("views")) + 1);
            return Reply.json(Store.obj("views", n.get("views")));
        });

        s.route("GET", "news/(\\d+)/related-animes", c -> {
            JsonArray animes = new JsonArray();
            JsonElement ids = news(store, c.intParam(1)).get("relatedAnimeIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject a = store.anime(id);
                    if (a != null) animes.add(AnimeListRoutes.animeJson(store, a));
                }
            }
            return Reply.json(Store.obj("animes", animes));
        });

        // ------------------------------------------------------------ saved news
        s.route("GET", "saved-news", c -> {
            int userId = Store.id(c.requireUser());
            List<JsonObject> rows = store.where("savedNews", "userId", userId);
            rows.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, "createdAt"))).reversed()
                    .thenComparing(Comparator.comparing((JsonObject r) -> Store.id(r)).reversed()));
            JsonArray data = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject n = store.find("news", "id", r.get("newsId"));
                if (n == null) continue;
                data.add(Store.obj("id", Store.id(r), "userId", String.valueOf(userId), "newsId", r.get("newsId"),
                        "News", newsJson(store, n)));
            }
            return Reply.json(Store.obj("data", data));
        });

        s.route("GET", "saved-news/is-saved/(\\d+)", c -> Reply.json(Store.obj("isSaved",
                saved(store, Store.id(c.requireUser()), c.intParam(1)) != null)));

        s.route("POST", "saved-news/toggle", c -> {
            int userId = Store.id(c.requireUser());
            int newsId = c.requireIntField("newsId");
            news(store, newsId);
            boolean save = saved(store, userId, newsId) == null;
            if (save) {
                store.insert("savedNews", Store.obj("userId", userId, "newsId", newsId, "createdAt", Store.now()));
            } else {
                store.remove("savedNews", r -> isSaved(r, userId, newsId));
            }
            return Reply.json(Store.obj("saved", save, "message", save ? "تم حفظ الخبر" : "تمت إزالة الخبر من المحفوظات"));
        });

        s.route("DELETE", "saved-news/remove/(\\d+)", c -> {
            int userId = Store.id(c.requireUser());
            int newsId = c.intParam(1);
            if (!store.remove("savedNews", r -> isSaved(r, userId, newsId))) throw new HttpError(404, "News not saved");
            return Reply.ok("تمت إزالة الخبر من المحفوظات");
        });

        // ------------------------------------------------------------ ratings
        s.route("GET", "ratings/news-rate/(\\d+)", c -> {
            int userId = Store.id(c.requireUser());
            int newsId = Store.id(news(store, c.intParam(1)));
            JsonObject mine = rating(store, userId, newsId);
            JsonObject o = stats(store, newsId);
            o.addProperty("hasRated", mine != null);
            o.add("userRating", mine == null ? null : mine.get("rating"));
            return Reply.json(o);
        });

        s.route("POST", "ratings/news-rate/(\\d+)", c -> {
            int userId = Store.id(c.requireUser());
            int newsId = Store.id(news(store, c.intParam(1)));
            JsonElement value = c.body().get("rating");
            double rating;
            try {
                rating = value.getAsDouble();
            } catch (RuntimeException e) {
                throw new HttpError(400, "Missing or invalid field: rating");
            }
            if (rating < 0 || rating > 10) throw new HttpError(400, "rating must be between 0 and 10");
            JsonObject mine = rating(store, userId, newsId);
            if (mine == null) {
                mine = Store.obj("userId", userId, "itemType", "news", "itemId", newsId);
                store.table("ratings").add(mine);
            }
            mine.addProperty("rating", rating);
            JsonObject o = stats(store, newsId);
            o.addProperty("message", "تم حفظ تقييمك");
            return Reply.json(o);
        });

        s.route("DELETE", "ratings/news-rate/(\\d+)", c -> {
            int userId = Store.id(c.requireUser());
            int newsId = c.intParam(1);
            if (!store.remove("ratings", r -> isRating(r, userId, newsId))) throw new HttpError(404, "No rating to remove");
            JsonObject o = stats(store, newsId);
            o.addProperty("message", "تم حذف تقييمك");
            return Reply.json(o);
        });

        // ------------------------------------------------------------ featured
        // best: rated news and anime, highest average first; latest: news and anime, newest first.
        s.route("GET", "featured-news/(best|latest)", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : store.table("news")) items.add(newsJson(store, n));
            for (JsonObject a : store.table("anime")) items.add(AnimeListRoutes.animeJson(store, a));
            if (c.param(1).equals("best")) {
                items = items.stream().filter(i -> i.get("totalRaters").getAsInt() > 0).collect(Collectors.toList());
                items.sort(Comparator.comparingDouble((JsonObject i) -> i.get("averageScore").getAsDouble())
                        .thenComparingInt(i -> i.get("totalRaters").getAsInt()).reversed());
            } else {
                items.sort(Comparator.comparing((JsonObject i) -> Store.orEmpty(Store.str(i, "createdAt"))).reversed());
            }
            return Reply.json(Store.obj("results", items.subList(0, Math.min(FEATURED, items.size()))));
        });
    }

    static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject n) -> Store.orEmpty(Store.str(n, "date"))).reversed();

    private static JsonObject news(Store store, int id) {
        JsonObject n = store.find("news", "id", id);
        if (n == null) throw new HttpError(404, "News not found");
        return n;
    }

    private static boolean isSaved(JsonObject row, int userId, int newsId) {
        return Store.same(row.get("userId"), userId) && Store.same(row.get("newsId"), newsId);
    }

    private static JsonObject saved(Store store, int userId, int newsId) {
        for (JsonObject r : store.table("savedNews")) if (isSaved(r, userId, newsId)) return r;
        return null;
    }

    private static boolean isRating(JsonObject row, int userId, int newsId) {
        return "news".equals(Store.str(row, "itemType")) && Store.same(row.get("userId"), userId)
                && Store.same(row.get("itemId"), newsId);
    }

    private static JsonObject rating(Store store, int userId, int newsId) {
        for (JsonObject r : store.table("ratings")) if (isRating(r, userId, newsId)) return r;
        return null;
    }

    private static JsonObject stats(Store store, int newsId) {
        double[] r = AnimeListRoutes.ratingOf(store, "news", newsId);
        return Store.obj("averageRating", r[0], "totalRaters", (int) r[1]);
    }

    /** The post as the app reads it (News): rating figures, time ago and the editor as "User". */
    static JsonObject newsJson(Store store, JsonObject n) {
        int id = Store.id(n);
        double[] r = AnimeListRoutes.ratingOf(store, "news", id);
        return Store.obj("id", id, "title", Store.str(n, "title"), "content", Store.str(n, "content"),
                "image", Store.str(n, "image"), "date", Store.str(n, "date"), "timeAgo", Store.timeAgo(Store.str(n, "date")),
                "createdAt", Store.str(n, "createdAt"), "views", n.get("views"), "averageScore", r[0],
                "totalRaters", (int) r[1], "isPinned", Store.bool(n, "isPinned"), "allowAds", Store.bool(n, "allowAds"),
                "rewardAdEnabled", Store.bool(n, "rewardAdEnabled"), "routes", "news",
                "User", store.publicUser(store.user(n.get("userId"))));
    }

}
