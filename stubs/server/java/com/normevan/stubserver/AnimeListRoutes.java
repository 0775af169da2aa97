// Stand-in for the app's backend, for tests and local runs: the filtered anime lists.
// GET anime?airing_day=..&status=..&genre=..&studio=..&page=N -> {data[Anime]}: every given filter
// must match (airing_day and status by equal text, genre / studio as one entry of the anime's
// "genres" / "studio" JSON-array text); with page, PAGE_SIZE per page in id order, an empty data
// marking the last page; without page, every match.
// GET anime/seasons?page=N -> {data[Anime]}: all anime, newest id first, PAGE_SIZE per page (the
// all-trailers list; the season filters of this path belong to the seasons routes).
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.normevan.stubserver.StubServer.Reply;

final class AnimeListRoutes {
    static final int PAGE_SIZE = 20;

    private AnimeListRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        s.route("GET", "anime", c -> {
            String day = c.query("airing_day");
            String status = c.query("status");
            String genre = c.query("genre");
            String studio = c.query("studio");
            Predicate<JsonObject> test = a -> (day == null || day.equalsIgnoreCase(Store.orEmpty(Store.str(a, "airing_day"))))
                    && (status == null || status.equals(Store.str(a, "status")))
                    && (genre == null || listed(Store.str(a, "genres"), genre))
                    && (studio == null || listed(Store.str(a, "studio"), studio));
            List<JsonObject> rows = store.where("anime", test);
            rows.sort(Comparator.comparingInt(Store::id));
            return Reply.json(Store.obj("data", c.query("page") == null ? copies(rows) : page(rows, c.queryInt("page", 1))));
        });

        s.route("GET", "anime/seasons", c -> {
            List<JsonObject> rows = store.where("anime", a -> true);
            rows.sort(Comparator.comparingInt(Store::id).reversed());
            return Reply.json(Store.obj("data", page(rows, c.queryInt("page", 1))));
        });
    }

    /** True when the JSON-array text holds the name (case-insensitive, trimmed). */
    static boolean listed(String jsonArrayText, String name) {
        if (jsonArrayText == null) return false;
        try {
            JsonElement e = JsonParser.parseString(jsonArrayText);
            if (!e.isJsonArray()) return false;
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && x.getAsString().trim().equalsIgnoreCase(name.trim())) return true;
            }
        } catch (JsonParseException ex) {
            return false;
        }
        return false;
    }

    /** Page n (1-based) of the rows; past the end (or below 1) an empty array. */
    static JsonArray page(List<JsonObject> rows, int n) {
        int from = (n - 1) * PAGE_SIZE;
        if (n < 1 || from >= rows.size()) return new JsonArray();
        return copies(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static JsonArray copies(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }
}
