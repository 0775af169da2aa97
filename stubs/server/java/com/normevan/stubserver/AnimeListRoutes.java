// Stand-in for the app's backend, for tests and local runs: the filtered anime list (GET anime with
// airing_day, status, genre, studio and page) and the anime JSON every list hands out, with the
// average of the users' ratings.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import com.normevan.stubserver.StubServer.Reply;

final class AnimeListRoutes {
    static final int PAGE_SIZE = 20;

    private AnimeListRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // anime?airing_day=Saturdays&status=مستمر · anime?genre=<tag>&page=N · anime?studio=<name>&page=N
        s.route("GET", "anime", c -> {
            String day = c.query("airing_day");
            String status = c.query("status");
            String genre = c.query("genre");
            String studio = c.query("studio");
            List<JsonObject> rows = store.table("anime").stream()
                    .filter(a -> day == null || day.equals(Store.str(a, "airing_day")))
                    .filter(a -> status == null || status.equals(Store.str(a, "status")))
                    .filter(a -> genre == null || listed(a, "genres", genre))
                    .filter(a -> studio == null || listed(a, "studio", studio))
                    .collect(Collectors.toList());
            return Reply.json(Store.obj("data", page(store, rows, c.queryInt("page", 1), PAGE_SIZE)));
        });
    }

    /** Whether the anime's JSON-array-text field (genres, studio) holds the value. */
    private static boolean listed(JsonObject anime, String key, String value) {
        String text = Store.str(anime, key);
        if (text == null) return false;
        try {
            JsonElement list = JsonParser.parseString(text);
            if (!list.isJsonArray()) return false;
            for (JsonElement e : list.getAsJsonArray()) if (value.trim().equals(e.getAsString().trim())) return true;
        } catch (RuntimeException ex) {
            return false;
        }
        return false;
    }

    /** Page n (1-based) of the rows as anime JSON; past the end it is empty. */
    static JsonArray page(Store store, List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(animeJson(store, rows.get(i)));
        return out;
    }

    /** The anime as lists carry it: the stored fields plus averageScore and totalRaters of the users' ratings. */
    static JsonObject animeJson(Store store, JsonObject anime) {
        JsonObject o = anime.deepCopy();
        double[] r = ratingOf(store, "anime", Store.id(anime));
        o.addProperty("averageScore", r[0]);
        o.addProperty("totalRaters", (int) r[1]);
        return o;
    }

    /** {average rounded to 2 decimals, count} of the ratings of one item ("anime", "news", ...). */
    static double[] ratingOf(Store store, String itemType, int itemId) {
        List<JsonObject> rows = store.where("ratings",
                r -> itemType.equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), itemId));
        double sum = 0;
        for (JsonObject r : rows) sum += r.get("rating").getAsDouble();
        double avg = rows.isEmpty() ? 0 : Math.round(sum / rows.size() * 100) / 100.0;
        return new double[]{avg, rows.size()};
    }
}
