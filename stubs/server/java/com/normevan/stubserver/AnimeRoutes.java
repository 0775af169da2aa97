// Stand-in for the app's backend, for tests and local runs: the anime pages (anime/seasons,
// anime/recommendations, anime/{id}/related|episodes|characters|staff, anime/add-view/{id}),
// episode watched marks and ratings (anime/episodes/{id}/*), anime ratings (ratings/anime/rate)
// and an anime's library stats (saved-anime/stats/{id}). Ratings live in the Store table
// "ratings" {userId, itemType "anime"|"episode", itemId, rating}; watched episodes in
// "watchedEpisodes" {userId, episodeId}.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import com.normevan.stubserver.StubServer.Call;
import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class AnimeRoutes {
    /** Season names in calendar order, as the app's SeasonDeterminer names them (month / 3). */
    static final List<String> SEASONS = Arrays.asList("شتاء", "ربيع", "صيف", "خريف");
    /** Page sizes the app's lists expect before they page on. */
    static final int SEASON_PAGE = 20;
    static final int RECOMMENDATION_PAGE = 12;
    static final int EPISODE_PAGE = 25;
    static final int RELATED_MAX = 10;

    private AnimeRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // ------------------------------------------------------------ lists
        // season = previous | current | next (by the server's date) | <season>-<year>; absent (All
        // trailers) = every season, newest first. genre = a,b (all must match; "-" stands for a
        // space); studio = a,b (any matches).
        s.route("GET", "anime/seasons", c -> {
            String[] season = c.query("season") == null ? null : season(c.query("season"));
            List<String> genres = names(c.query("genre"));
            List<String> studios = names(c.query("studio"));
            List<JsonObject> rows = store.where("anime", a -> (season == null || season[0].equals(Store.str(a, "season"))
                    && Store.same(a.get("year"), season[1]))
                    && names(a, "genres").containsAll(genres)
                    && (studios.isEmpty() || names(a, "studio").stream().anyMatch(studios::contains)));
            if (season == null) rows.sort(Comparator.comparingInt(Store::id).reversed());
            return Reply.json(Store.obj("data", page(store, rows, c, SEASON_PAGE)));
        });

        // Highest MyAnimeList score first, then the best rated here, then by id.
        s.route("GET", "anime/recommendations", c -> {
            List<JsonObject> rows = new ArrayList<>(store.table("anime"));
            rows.sort(Comparator.comparingDouble((JsonObject a) -> -number(a.get("score")))
                    .thenComparingDouble(a -> -average(store, "anime", Store.id(a)))
                    .thenComparingInt(Store::id));
            return Reply.json(Store.obj("data", page(store, rows, c, RECOMMENDATION_PAGE)));
        });

        // Other anime sharing a genre or a studio, the most shared first.
        s.route("GET", "anime/(\\d+)/related", c -> {
            JsonObject anime = anime(store, c);
            List<String> tags = new ArrayList<>(names(anime, "genres"));
            tags.addAll(names(anime, "studio"));
            List<JsonObject> rows = store.where("anime", a -> Store.id(a) != Store.id(anime) && shared(a, tags) > 0);
            rows.sort(Comparator.comparingInt((JsonObject a) -> -shared(a, tags)).thenComparingInt(Store::id));
            JsonArray data = new JsonArray();
            for (JsonObject a : rows.subList(0, Math.min(RELATED_MAX, rows.size()))) data.add(AnimeListRoutes.animeJson(store, a));
            return Reply.json(Store.obj("data", data));
        });

        s.route("POST", "anime/add-view/(\\d+)", c -> {
            JsonObject anime = anime(store, c);
            Integer views = Store.asInt(anime.get("views"));
            anime.addProperty("views", (views == null ? 0 : views) + 1);
            return Reply.json(Store.obj("views", anime.get("views")));
        });

        // ------------------------------------------------------------ episodes
        s.route("GET", "anime/(\\d+)/episodes", c -> {
            int animeId = Store.id(anime(store, c));
            JsonObject user = c.user();
            List<JsonObject> rows = store.where("episodes", "anime_id", animeId);
            rows.sort(Comparator.comparingInt(e -> Store.asInt(e.get("episode_number"))));
            int page = Math.max(1, c.queryInt("page", 1));
            int from = Math.min(rows.size(), (page - 1) * EPISODE_PAGE);
            int to = Math.min(rows.size(), from + EPISODE_PAGE);
            JsonArray data = new JsonArray();
            for (JsonObject e : rows.subList(from, to)) {
                JsonObject o = e.deepCopy();
                int count = raters(store, "episode", Store.id(e));
                o.add("averageRating", count == 0 ? null : Store.json(average(store, "episode", Store.id(e))));
                o.addProperty("watched", user != null && watched(store, Store.id(user), Store.id(e)) != null);
                data.add(o);
            }
            int lastPage = Math.max(1, (rows.size() + EPISODE_PAGE - 1) / EPISODE_PAGE);
            return Reply.json(Store.obj("data", data, "pagination", Store.obj("current_page", page,
                    "last_visible_page", lastPage, "has_next_page", page < lastPage, "total", rows.size())));
        });

        s.route("POST", "anime/episodes/(\\d+)/watched", c -> {
            int userId = Store.id(c.requireUser());
            int episodeId = Store.id(episode(store, c));
            JsonElement value = c.body().get("watched");
            if (value == null || !value.isJsonPrimitive()) throw new HttpError(400, "Missing field: watched");
            boolean watched = Store.bool(c.body(), "watched");
            JsonObject row = watched(store, userId, episodeId);
            if (watched && row == null) {
                store.insert("watchedEpisodes", Store.obj("userId", userId, "episodeId", episodeId, "createdAt", Store.now()));
            } else if (!watched && row != null) {
                store.table("watchedEpisodes").remove(row);
            }
            return Reply.json(Store.obj("message", watched ? "تمت المشاهدة" : "أزيلت علامة المشاهدة", "watched", watched));
        });

        s.route("GET", "anime/episodes/(\\d+)/ratings", c -> {
            int episodeId = Store.id(episode(store, c));
            return Reply.json(Store.obj("data", episodeRating(store, c.user(), episodeId)));
        });

        s.route("POST", "anime/episodes/(\\d+)/rate", c -> {
            JsonObject user = c.requireUser();
            int episodeId = Store.id(episode(store, c));
            rate(store, Store.id(user), "episode", episodeId, rating(c.body().get("rating")));
            return Reply.json(Store.obj("message", "تم حفظ تقييمك", "data", episodeRating(store, user, episodeId)));
        });

        s.route("DELETE", "anime/episodes/(\\d+)/rate", c -> {
            JsonObject user = c.requireUser();
            int episodeId = Store.id(episode(store, c));
            unrate(store, Store.id(user), "episode", episodeId);
            return Reply.json(Store.obj("message", "تم حذف تقييمك", "data", episodeRating(store, user, episodeId)));
        });

        // ------------------------------------------------------------ cast and staff
        s.route("GET", "anime/(\\d+)/characters", c -> {
            int animeId = Store.id(anime(store, c));
            List<JsonObject> rows = store.where("castings", "animeId", animeId);
            // Main roles first, then the best loved.
            rows.sort(Comparator.comparing((JsonObject r) -> !"Main".equalsIgnoreCase(Store.str(r, "role")))
                    .thenComparingDouble(r -> -number(characterRow(store, r).get("favorites"))));
            JsonArray data = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject character = characterRow(store, r);
                if (character.entrySet().isEmpty()) continue;
                JsonArray actors = new JsonArray();
                JsonElement va = r.get("voice_actors");
                if (va != null && va.isJsonArray()) {
                    for (JsonElement v : va.getAsJsonArray()) {
                        JsonObject person = store.find("people", "mal_id", v.getAsJsonObject().get("personId"));
                        if (person != null) actors.add(Store.obj("person", person.deepCopy(),
                                "language", Store.str(v.getAsJsonObject(), "language")));
                    }
                }
                data.add(Store.obj("character", character.deepCopy(), "role", Store.str(r, "role"), "voice_actors", actors));
            }
            return Reply.json(Store.obj("data", data));
        });

        s.route("GET", "anime/(\\d+)/staff", c -> {
            int animeId = Store.id(anime(store, c));
            JsonArray data = new JsonArray();
            for (JsonObject r : store.where("staff", "animeId", animeId)) {
                JsonObject person = store.find("people", "mal_id", r.get("personId"));
                if (person == null) continue;
                JsonElement positions = r.get("positions");
                data.add(Store.obj("person", person.deepCopy(),
                        "positions", positions == null || !positions.isJsonArray() ? new JsonArray() : positions.deepCopy()));
            }
            return Reply.json(Store.obj("data", data));
        });

        // ------------------------------------------------------------ ratings and stats
        s.route("GET", "ratings/anime/rate/(\\d+)", c -> {
            int animeId = Store.id(anime(store, c));
            JsonObject user = c.user();
            JsonObject own = user == null ? null : ratingRow(store, Store.id(user), "anime", animeId);
            return Reply.json(Store.obj("hasRated", own != null,
                    "userRating", own == null ? null : own.get("rating"),
                    "averageRating", average(store, "anime", animeId),
                    "totalRaters", raters(store, "anime", animeId)));
        });

        s.route("POST", "ratings/anime/rate", c -> {
            int userId = Store.id(c.requireUser());
            Integer animeId = Store.asInt(c.body().get("itemId"));
            if (animeId == null) throw new HttpError(400, "Missing or invalid field: itemId");
            if (store.anime(animeId) == null) throw new HttpError(404, "Anime not found");
            double rating = rating(c.body().get("rating"));
            rate(store, userId, "anime", animeId, rating);
            return Reply.json(Store.obj("message", "تم حفظ تقييمك", "userRating", rating,
                    "averageRating", average(store, "anime", animeId), "totalRaters", raters(store, "anime", animeId)));
        });

        s.route("DELETE", "ratings/anime/rate/(\\d+)", c -> {
            int userId = Store.id(c.requireUser());
            int animeId = Store.id(anime(store, c));
            unrate(store, userId, "anime", animeId);
            return Reply.json(Store.obj("message", "تم حذف تقييمك",
                    "averageRating", average(store, "anime", animeId), "totalRaters", raters(store, "anime", animeId)));
        });

        // Favourites, library statuses and ratings of all users; ratings counted by their rounded value 1..10.
        s.route("GET", "saved-anime/stats/(\\d+)", c -> {
            int animeId = Store.id(anime(store, c));
            JsonObject saved = new JsonObject();
            for (String status : LibraryRoutes.STATUSES) {
                saved.addProperty(status, store.count("savedAnime",
                        r -> Store.same(r.get("animeId"), animeId) && status.equals(Store.str(r, "status"))));
            }
            int[] buckets = new int[11];
            for (JsonObject r : ratings(store, "anime", animeId)) {
                buckets[(int) Math.max(1, Math.min(10, Math.round(number(r.get("rating")))))]++;
            }
            JsonObject ratings = new JsonObject();
            for (int i = 1; i <= 10; i++) ratings.addProperty(String.valueOf(i), buckets[i]);
            return Reply.json(Store.obj("favoriteCount", store.where("favoriteAnime", "animeId", animeId).size(),
                    "savedCounts", saved, "ratings", ratings));
        });
    }

    // ---------------------------------------------------------------- anime as lists carry it

    private static JsonArray page(Store store, List<JsonObject> rows, Call c, int size) {
        int page = Math.max(1, c.queryInt("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(AnimeListRoutes.animeJson(store, rows.get(i)));
        return out;
    }

    private static JsonObject anime(Store store, Call c) {
        JsonObject a = store.anime(c.intParam(1));
        if (a == null) throw new HttpError(404, "Anime not found");
        return a;
    }

    private static JsonObject episode(Store store, Call c) {
        JsonObject e = store.find("episodes", "id", c.intParam(1));
        if (e == null) throw new HttpError(404, "Episode not found");
        return e;
    }

    private static JsonObject characterRow(Store store, JsonObject casting) {
        JsonObject ch = store.find("characters", "mal_id", casting.get("characterId"));
        return ch == null ? new JsonObject() : ch;
    }

    private static JsonObject watched(Store store, int userId, int episodeId) {
        for (JsonObject r : store.table("watchedEpisodes")) {
            if (Store.same(r.get("userId"), userId) && Store.same(r.get("episodeId"), episodeId)) return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- seasons and names

    /** {season name, year} for a token or "<season>-<year>"; 400 when neither. */
    static String[] season(String token) {
        LocalDate today = LocalDate.now();
        int index = (today.getMonthValue() - 1) / 3;
        int year = today.getYear();
        if (token.isEmpty() || token.equals("current")) return new String[]{SEASONS.get(index), String.valueOf(year)};
        if (token.equals("previous")) return new String[]{SEASONS.get((index + 3) % 4), String.valueOf(index == 0 ? year - 1 : year)};
        if (token.equals("next")) return new String[]{SEASONS.get((index + 1) % 4), String.valueOf(index == 3 ? year + 1 : year)};
        int dash = token.lastIndexOf('-');
        String name = dash < 0 ? "" : token.substring(0, dash).trim();
        Integer y = dash < 0 ? null : Store.asInt(token.substring(dash + 1));
        if (!SEASONS.contains(name) || y == null) throw new HttpError(400, "season must be previous, current, next or <season>-<year>");
        return new String[]{name, String.valueOf(y)};
    }

    /** Comma-separated names as the app sends them: hyphens stand for spaces. */
    private static List<String> names(String query) {
        List<String> out = new ArrayList<>();
        if (query == null) return out;
        for (String n : query.split(",")) if (!n.trim().isEmpty()) out.add(normal(n.replace('-', ' ')));
        return out;
    }

    /** The names of a field holding JSON-array text (genres, studio), normalised. */
    private static List<String> names(JsonObject anime, String key) {
        List<String> out = new ArrayList<>();
        String text = Store.str(anime, key);
        if (text == null) return out;
        try {
            for (JsonElement e : com.google.gson.JsonParser.parseString(text).getAsJsonArray()) out.add(normal(e.getAsString()));
        } catch (RuntimeException ex) {
            out.add(normal(text));
        }
        return out;
    }

    private static String normal(String name) {
        return name.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static int shared(JsonObject anime, List<String> tags) {
        List<String> own = names(anime, "genres");
        own.addAll(names(anime, "studio"));
        int n = 0;
        for (String t : own) if (tags.contains(t)) n++;
        return n;
    }

    // ---------------------------------------------------------------- ratings

    private static List<JsonObject> ratings(Store store, String type, int itemId) {
        return store.where("ratings", r -> type.equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), itemId));
    }

    private static JsonObject ratingRow(Store store, int userId, String type, int itemId) {
        for (JsonObject r : ratings(store, type, itemId)) if (Store.same(r.get("userId"), userId)) return r;
        return null;
    }

    private static int raters(Store store, String type, int itemId) {
        return (int) AnimeListRoutes.ratingOf(store, type, itemId)[1];
    }

    static double average(Store store, String type, int itemId) {
        return AnimeListRoutes.ratingOf(store, type, itemId)[0];
    }

    private static void rate(Store store, int userId, String type, int itemId, double rating) {
        JsonObject row = ratingRow(store, userId, type, itemId);
        if (row == null) row = store.insert("ratings", Store.obj("userId", userId, "itemType", type, "itemId", itemId));
        row.addProperty("rating", rating);
        row.addProperty("updatedAt", Store.now());
    }

    private static void unrate(Store store, int userId, String type, int itemId) {
        Predicate<JsonObject> own = r -> Store.same(r.get("userId"), userId) && type.equals(Store.str(r, "itemType"))
                && Store.same(r.get("itemId"), itemId);
        if (!store.remove("ratings", own)) throw new HttpError(404, "لا يوجد تقييم لحذفه");
    }

    private static JsonObject episodeRating(Store store, JsonObject user, int episodeId) {
        JsonObject own = user == null ? null : ratingRow(store, Store.id(user), "episode", episodeId);
        return Store.obj("averageRating", average(store, "episode", episodeId),
                "userRating", own == null ? null : own.get("rating"),
                "userRated", own != null,
                "totalRaters", raters(store, "episode", episodeId));
    }

    /** A rating from 0 to 10 sent as a number or a numeric string; 400 otherwise. */
    private static double rating(JsonElement value) {
        double r;
        try {
            r = value == null || !value.isJsonPrimitive() ? Double.NaN : Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            r = Double.NaN;
        }
        if (!(r >= 0 && r <= 10)) throw new HttpError(400, "rating must be a number from 0 to 10");
        return Math.round(r * 10) / 10.0;
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
