// Stand-in for the app's backend, for tests and local runs: the home page (GET home) — the newest
// news, this season's anime, the newest quotes and the best-scored anime as recommendations.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.normevan.stubserver.StubServer.Reply;

final class HomeRoutes {
    static final int NEWS = 5;
    static final int QUOTES = 5;
    static final int RECOMMENDATIONS = 10;
    /** Season names by quarter of the year, as the app's SeasonDeterminer names them. */
    private static final String[] SEASONS = {"شتاء", "ربيع", "صيف", "خريف"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        s.route("GET", "home", c -> {
            JsonObject caller = c.user();

            List<JsonObject> news = new ArrayList<>(store.table("news"));
            news.sort(NewsRoutes.NEWEST);
            JsonArray newsOut = new JsonArray();
            for (JsonObject n : news.subList(0, Math.min(NEWS, news.size()))) newsOut.add(NewsRoutes.newsJson(store, n));

            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            String season = SEASONS[(today.getMonthValue() - 1) / 3];
            JsonArray seasons = new JsonArray();
            for (JsonObject a : store.table("anime")) {
                if (season.equals(Store.str(a, "season")) && Store.same(a.get("year"), today.getYear())) {
                    seasons.add(AnimeListRoutes.animeJson(store, a));
                }
            }

            List<JsonObject> quotes = new ArrayList<>(store.table("quotes"));
            quotes.sort(Comparator.comparing((JsonObject q) -> Store.orEmpty(Store.str(q, "createdAt"))).reversed());
            JsonArray quotesOut = new JsonArray();
            for (JsonObject q : quotes.subList(0, Math.min(QUOTES, quotes.size()))) quotesOut.add(quoteJson(store, q, caller));

            List<JsonObject> scored = new ArrayList<>();
            for (JsonObject a : store.table("anime")) if (a.has("score") && !a.get("score").isJsonNull()) scored.add(a);
            scored.sort(Comparator.comparingDouble((JsonObject a) -> a.get("score").getAsDouble()).reversed());
            JsonArray recommendations = new JsonArray();
            for (JsonObject a : scored.subList(0, Math.min(RECOMMENDATIONS, scored.size()))) {
                recommendations.add(AnimeListRoutes.animeJson(store, a));
            }

            return Reply.json(Store.obj("news", newsOut, "seasons", seasons, "quotes", quotesOut,
                    "recommendations", recommendations));
        });
    }

    /** A quote as the app reads it (Quote): likes, whether the caller liked it, its character and anime. */
    static JsonObject quoteJson(Store store, JsonObject q, JsonObject caller) {
        int id = Store.id(q);
        JsonObject character = store.find("characters", "mal_id", q.get("characterId"));
        JsonObject anime = store.anime(q.get("animeId"));
        return Store.obj("id", id, "quote", Store.str(q, "quote"),
                "likes", store.count("quoteLikes", l -> Store.same(l.get("quoteId"), id)),
                "isLiked", caller != null && store.count("quoteLikes",
                        l -> Store.same(l.get("quoteId"), id) && Store.same(l.get("userId"), Store.id(caller))) > 0,
                "character", character == null ? null : character.deepCopy(),
                "anime", anime == null ? null : AnimeListRoutes.animeJson(store, anime));
    }
}
