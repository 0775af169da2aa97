// Stand-in for the app's backend, for tests and local runs: the main screen's search
// (search/v2) over the news and the anime catalogue.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // type=news: articles whose title or text holds the query, newest first.
        // type=seasons: seasonal anime (season and year set) whose title holds the query, newest first.
        // type=recommendations: rated anime whose title holds the query, best score first.
        s.route("GET", "search/v2", c -> {
            String query = c.query("query");
            if (query == null || query.trim().isEmpty()) throw new HttpError(400, "Missing query");
            String q = query.trim().toLowerCase(Locale.ROOT);
            String type = c.query("type");
            JsonArray results = new JsonArray();
            if ("news".equals(type)) {
                List<JsonObject> rows = store.where("news", n -> contains(n, q, "title", "content"));
                rows.sort(Comparator.comparing((JsonObject n) -> Store.orEmpty(Store.str(n, "date"))).reversed());
                for (JsonObject n : rows) {
                    JsonObject o = n.deepCopy();
                    o.addProperty("routes", "news");
                    o.add("User", store.publicUser(store.user(n.get("userId"))));
                    results.add(o);
                }
            } else if ("seasons".equals(type)) {
                List<JsonObject> rows = store.where("anime", a -> Store.str(a, "season") != null
                        && Store.str(a, "year") != null && contains(a, q, "title", "title_english"));
                rows.sort(Comparator.comparing((JsonObject a) -> Store.orEmpty(Store.str(a, "aired_from"))).reversed());
                for (JsonObject a : rows) results.add(a.deepCopy());
            } else if ("recommendations".equals(type)) {
                List<JsonObject> rows = store.where("anime", a -> score(a) != null && contains(a, q, "title", "title_english"));
                rows.sort(Comparator.comparing(MainRoutes::score).reversed());
                for (JsonObject a : rows) results.add(a.deepCopy());
            } else {
                throw new HttpError(400, "type must be news, seasons or recommendations");
            }
            return Reply.json(Store.obj("results", results));
        });
    }

    private static boolean contains(JsonObject row, String lowerQuery, String... keys) {
        for (String k : keys) {
            String v = Store.str(row, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(lowerQuery)) return true;
        }
        return false;
    }

    private static Double score(JsonObject anime) {
        String v = Store.str(anime, "score");
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
