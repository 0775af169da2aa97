// Stand-in for the app's backend, for tests and local runs: anime quotes (anime/quotes*), kept in the
// Store tables "quotes" {id, quote, characterId, animeId, userId, createdAt} and "quoteLikes"
// {userId, quoteId}. A quote is handed out as {id, quote, likes, isLiked, character{..}, anime{..}}.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class QuoteRoutes {
    static final int PAGE_SIZE = 20;

    private QuoteRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // Newest first; search matches the quote's text or its character's name.
        s.route("GET", "anime/quotes", c -> {
            String search = c.query("search");
            String term = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = store.where("quotes", q -> term.isEmpty() || matches(store, q, term));
            rows.sort(Comparator.comparing((JsonObject q) -> Store.id(q)).reversed());
            return Reply.json(Store.obj("data", page(store, rows, c.queryInt("page", 1), PAGE_SIZE, c.user())));
        });

        // The caller's liked quotes, the latest like first.
        s.route("GET", "anime/quotes/favorites", c -> {
            JsonObject caller = c.requireUser();
            List<JsonObject> quotes = new ArrayList<>();
            for (JsonObject like : store.where("quoteLikes", "userId", Store.id(caller))) {
                JsonObject q = store.find("quotes", "id", like.get("quoteId"));
                if (q != null) quotes.add(q);
            }
            Collections.reverse(quotes);
            int limit = Math.max(1, c.queryInt("limit", PAGE_SIZE));
            return Reply.json(Store.obj("success", true, "data", page(store, quotes, c.queryInt("page", 1), limit, caller)));
        });

        // Admins and publishers add a quote to a character; its anime is the character's (first) casting.
        s.route("POST", "anime/quotes/([^/]+)", c -> {
            JsonObject caller = c.requireUser();
            int role = Store.role(caller);
            if (role != 1 && role != 2) throw new HttpError(403, "Only admins and publishers can add quotes");
            String text = c.requireField("quote");
            int characterId = c.intParam(1);
            if (store.find("characters", "mal_id", characterId) == null) throw new HttpError(404, "Character not found");
            JsonObject casting = store.find("castings", "characterId", characterId);
            if (casting == null) throw new HttpError(404, "The character has no anime");
            JsonObject row = store.insert("quotes", Store.obj("quote", text, "characterId", characterId,
                    "animeId", casting.get("animeId"), "userId", Store.id(caller), "createdAt", Store.now()));
            return Reply.json(Store.obj("success", true, "message", "تم نشر الاقتباس", "id", Store.id(row)));
        });

        s.route("PUT", "anime/quotes/([^/]+)", c -> {
            requireAdmin(c);
            JsonObject q = quote(store, c.intParam(1));
            String text = c.requireField("quote");
            q.addProperty("quote", text);
            return Reply.json(Store.obj("success", true, "message", "تم تعديل الاقتباس", "quote", text));
        });

        s.route("DELETE", "anime/quotes/([^/]+)", c -> {
            requireAdmin(c);
            int id = Store.id(quote(store, c.intParam(1)));
            store.remove("quotes", q -> Store.same(q.get("id"), id));
            store.remove("quoteLikes", l -> Store.same(l.get("quoteId"), id));
            return Reply.json(Store.obj("success", true, "message", "تم حذف الاقتباس"));
        });

        // Toggles the caller's like.
        s.route("POST", "anime/quotes/([^/]+)/like", c -> {
            int userId = Store.id(c.requireUser());
            int id = Store.id(quote(store, c.intParam(1)));
            boolean liked = !store.remove("quoteLikes", l -> isLike(l, userId, id));
            if (liked) store.insert("quoteLikes", Store.obj("userId", userId, "quoteId", id));
            return Reply.json(Store.obj("success", true, "likes", likes(store, id), "liked", liked));
        });
    }

    private static void requireAdmin(StubServer.Call c) {
        if (Store.role(c.requireUser()) != 1) throw new HttpError(403, "Only admins can change quotes");
    }

    private static JsonObject quote(Store store, int id) {
        JsonObject q = store.find("quotes", "id", id);
        if (q == null) throw new HttpError(404, "Quote not found");
        return q;
    }

    private static boolean isLike(JsonObject like, int userId, int quoteId) {
        return Store.same(like.get("userId"), userId) && Store.same(like.get("quoteId"), quoteId);
    }

    private static int likes(Store store, int quoteId) {
        return store.count("quoteLikes", l -> Store.same(l.get("quoteId"), quoteId));
    }

    private static boolean matches(Store store, JsonObject q, String term) {
        JsonObject character = store.find("characters", "mal_id", q.get("characterId"));
        return Store.orEmpty(Store.str(q, "quote")).toLowerCase(Locale.ROOT).contains(term)
                || Store.orEmpty(Store.str(character, "name")).toLowerCase(Locale.ROOT).contains(term);
    }

    /** Page n (1-based) of the rows as the app reads them; past the end it is empty. */
    private static JsonArray page(Store store, List<JsonObject> rows, int page, int size, JsonObject caller) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(quoteJson(store, rows.get(i), caller));
        return out;
    }

    /** A quote with its like count, the caller's like (false without a caller), its character and anime. */
    static JsonObject quoteJson(Store store, JsonObject q, JsonObject caller) {
        int id = Store.id(q);
        JsonObject character = store.find("characters", "mal_id", q.get("characterId"));
        JsonObject anime = store.anime(q.get("animeId"));
        return Store.obj("id", id, "quote", Store.str(q, "quote"), "likes", likes(store, id),
                "isLiked", caller != null && store.count("quoteLikes", l -> isLike(l, Store.id(caller), id)) > 0,
                "character", character == null ? null : character.deepCopy(),
                "anime", anime == null ? null : anime.deepCopy(),
                "createdAt", Store.str(q, "createdAt"));
    }
}
