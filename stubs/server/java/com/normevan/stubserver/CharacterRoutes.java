// Stand-in for the app's backend, for tests and local runs: characters, their anime and voice
// actors, and the caller's favourite characters. Reads the Store tables "characters" {mal_id, name,
// image, favorites, ...}, "people" {mal_id, name, image}, "castings" {animeId, characterId, role,
// voice_actors[{personId, language}]} and keeps "favoriteCharacters" {userId, characterId,
// createdAt}; a character's "favorites" is its total count and follows every toggle and delete.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class CharacterRoutes {
    private CharacterRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // ?search= (part of the name, any case) &sort=mostloved|lessloved &page= &perPage=
        s.route("GET", "anime/list/all-characters", c -> {
            String search = c.query("search");
            String sort = c.query("sort");
            List<JsonObject> rows = store.where("characters", ch -> search == null || search.trim().isEmpty()
                    || Store.orEmpty(Store.str(ch, "name")).toLowerCase(Locale.ROOT)
                    .contains(search.trim().toLowerCase(Locale.ROOT)));
            Comparator<JsonObject> byFavorites = Comparator.comparingInt(ch -> favorites(ch));
            if ("mostloved".equals(sort)) rows.sort(byFavorites.reversed());
            else if ("lessloved".equals(sort)) rows.sort(byFavorites);
            else rows.sort(Comparator.comparingInt(ch -> Store.asInt(ch.get("mal_id"))));
            int perPage = Math.max(1, c.queryInt("perPage", 20));
            int page = Math.max(1, c.queryInt("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
                JsonObject ch = rows.get(i);
                JsonObject casting = firstCasting(store, ch);
                data.add(Store.obj("character", ch.deepCopy(),
                        "role", casting == null ? null : Store.str(casting, "role"),
                        "voice_actors", voiceActors(store, casting)));
            }
            return Reply.json(Store.obj("data", data, "page", page, "perPage", perPage, "total", rows.size(),
                    "totalPages", Math.max(1, (rows.size() + perPage - 1) / perPage)));
        });

        s.route("GET", "anime/characters/([0-9]+)/anime", c -> {
            int characterId = character(store, c.intParam(1));
            JsonArray data = new JsonArray();
            for (JsonObject casting : store.where("castings", "characterId", characterId)) {
                JsonObject anime = store.anime(casting.get("animeId"));
                if (anime != null) data.add(Store.obj("anime", anime.deepCopy(), "role", Store.str(casting, "role")));
            }
            return Reply.json(Store.obj("success", true, "data", data));
        });

        // Guests get the count with isFavorite false.
        s.route("GET", "anime/characters/([0-9]+)/favorite-status", c -> {
            int characterId = character(store, c.intParam(1));
            JsonObject user = c.user();
            return Reply.json(Store.obj("favorites", favorites(store.find("characters", "mal_id", characterId)),
                    "isFavorite", user != null && favorite(store, Store.id(user), characterId) != null));
        });

        s.route("POST", "anime/characters/([0-9]+)/toggle-favorite", c -> {
            int userId = Store.id(c.requireUser());
            int characterId = character(store, c.intParam(1));
            boolean added = favorite(store, userId, characterId) == null;
            if (added) {
                store.insert("favoriteCharacters", Store.obj("userId", userId, "characterId", characterId,
                        "createdAt", Store.now()));
            } else {
                store.remove("favoriteCharacters", r -> isFavorite(r, userId, characterId));
            }
            int count = addFavorites(store, characterId, added ? 1 : -1);
            return Reply.json(Store.obj("action", added ? "added" : "removed", "isFavorite", added, "favorites", count,
                    "message", added ? "تمت الإضافة إلى المفضلة" : "تمت الإزالة من المفضلة"));
        });

        // Newest first; each character carries its role and voice actors, as the details page reads them.
        s.route("GET", "anime/characters/favorites", c -> {
            int userId = Store.id(c.requireUser());
            List<JsonObject> rows = store.where("favoriteCharacters", "userId", userId);
            rows.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, "createdAt"))).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject ch = store.find("characters", "mal_id", r.get("characterId"));
                if (ch != null) data.add(withCasting(store, ch));
            }
            return Reply.json(Store.obj("data", data));
        });

        s.route("DELETE", "anime/characters/favorites/delete/([0-9]+)", c -> {
            int userId = Store.id(c.requireUser());
            int characterId = c.intParam(1);
            if (!store.remove("favoriteCharacters", r -> isFavorite(r, userId, characterId))) {
                throw new HttpError(404, "Not a favourite");
            }
            addFavorites(store, characterId, -1);
            return Reply.ok("تمت الإزالة من المفضلة");
        });

        // The person's roles (one per casting they voice), ?page= &size=; character and anime in full.
        s.route("GET", "anime/person/([0-9]+)/voices", c -> {
            int personId = c.intParam(1);
            if (store.find("people", "mal_id", personId) == null) throw new HttpError(404, "Person not found");
            List<JsonObject> roles = new ArrayList<>();
            for (JsonObject casting : store.table("castings")) {
                JsonObject ch = store.find("characters", "mal_id", casting.get("characterId"));
                JsonObject anime = store.anime(casting.get("animeId"));
                if (ch == null || anime == null) continue;
                for (JsonElement va : array(casting, "voice_actors")) {
                    if (Store.same(va.getAsJsonObject().get("personId"), personId)) {
                        roles.add(Store.obj("character", withCasting(store, ch), "anime", anime.deepCopy(),
                                "language", Store.str(va.getAsJsonObject(), "language"),
                                "role", Store.str(casting, "role")));
                        break;
                    }
                }
            }
            int size = Math.max(1, c.queryInt("size", 20));
            int page = Math.max(1, c.queryInt("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(roles.size(), page * size); i++) data.add(roles.get(i));
            return Reply.json(Store.obj("data", data, "page", page, "size", size, "total", roles.size(),
                    "totalPages", Math.max(1, (roles.size() + size - 1) / size)));
        });
    }

    /** The id of a stored character; 404 otherwise. */
    private static int character(Store store, int characterId) {
        if (store.find("characters", "mal_id", characterId) == null) throw new HttpError(404, "Character not found");
        return characterId;
    }

    private static int favorites(JsonObject character) {
        Integer n = Store.asInt(character.get("favorites"));
        return n == null ? 0 : n;
    }

    /** Adds delta to the character's count (never below 0) and returns the new count. */
    private static int addFavorites(Store store, int characterId, int delta) {
        JsonObject ch = store.find("characters", "mal_id", characterId);
        if (ch == null) return 0;
        int count = Math.max(0, favorites(ch) + delta);
        ch.addProperty("favorites", count);
        return count;
    }

    private static boolean isFavorite(JsonObject row, int userId, int characterId) {
        return Store.same(row.get("userId"), userId) && Store.same(row.get("characterId"), characterId);
    }

    private static JsonObject favorite(Store store, int userId, int characterId) {
        for (JsonObject r : store.table("favoriteCharacters")) if (isFavorite(r, userId, characterId)) return r;
        return null;
    }

    /** The character's first casting (its first anime), or null. */
    private static JsonObject firstCasting(Store store, JsonObject character) {
        return store.find("castings", "characterId", character.get("mal_id"));
    }

    /** The character with role and voice_actors of its first casting. */
    private static JsonObject withCasting(Store store, JsonObject character) {
        JsonObject out = character.deepCopy();
        JsonObject casting = firstCasting(store, character);
        out.add("role", Store.json(casting == null ? null : Store.str(casting, "role")));
        out.add("voice_actors", voiceActors(store, casting));
        return out;
    }

    /** [{person{mal_id,name,image}, language}] of a casting; [] for none. */
    private static JsonArray voiceActors(Store store, JsonObject casting) {
        JsonArray out = new JsonArray();
        if (casting == null) return out;
        for (JsonElement e : array(casting, "voice_actors")) {
            JsonObject va = e.getAsJsonObject();
            JsonObject p = store.find("people", "mal_id", va.get("personId"));
            if (p == null) continue;
            out.add(Store.obj("person", Store.obj("mal_id", p.get("mal_id"), "name", Store.str(p, "name"),
                    "image", Store.str(p, "image")), "language", Store.str(va, "language")));
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
