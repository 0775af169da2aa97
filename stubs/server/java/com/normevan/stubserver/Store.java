// Stand-in for the app's backend, for tests and local runs: the in-memory data of the stand-in
// server. Seeded from stubs/server/data.json (or the file named by the system property
// "stub.data"); every reply is computed from these tables and from what the app sends.
package com.normevan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Tables are lists of JSON objects keyed by the top-level array names of data.json ("users",
 * "anime", "news", "savedAnime", ...); other top-level entries ("socialMedia", "maxAds") are plain
 * values. Rows that belong to a user carry "userId". Callers synchronize on the Store instance
 * (StubServer does so around every HTTP handler and WebSocket message).
 */
public final class Store {
    /** The prefix the app rewrites to its own base address; image URLs are stored with it (StubServer hands out all but users' under its own address). */
    public static final String IMAGE_PREFIX = "http://localhost:3000/";
    public static final String UPLOADS_PREFIX = IMAGE_PREFIX + "uploads/";
    public static final Gson GSON = new Gson();

    /** One stored file served back under uploads/<name>. */
    public static final class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> values = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Open chat connections (any object identifying one) mapped to the user they identified as. */
    private final Map<Object, Integer> online = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- loading

    /** Loads the file named by -Dstub.data, else stubs/server/data.json under the working directory. */
    public static Store load() {
        String override = System.getProperty("stub.data");
        return load(Paths.get(override != null && !override.isEmpty() ? override : "stubs/server/data.json"));
    }

    public static Store load(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read stub data " + file.toAbsolutePath(), e);
        }
    }

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
                tables.put(e.getKey(), rows);
            } else {
                values.put(e.getKey(), e.getValue().deepCopy());
            }
        }
        Set<String> seedImages = new HashSet<>();
        collectUploadNames(seed, seedImages);
        for (String name : seedImages) uploads.put(name, new Upload("image/png", placeholderPng(name)));
    }

    private static void collectUploadNames(JsonElement e, Set<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectUploadNames(c.getValue(), out);
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collectUploadNames(c, out);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().startsWith(UPLOADS_PREFIX)) {
            out.add(e.getAsString().substring(UPLOADS_PREFIX.length()));
        }
    }

    /** A small PNG whose colour depends on the name, standing in for a seed image. */
    static byte[] placeholderPng(String name) {
        int size = 64;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color base = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, ((x + y) / 8) % 2 == 0 ? base.getRGB() : base.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- generic tables

    /** The rows of a table; an unknown table is created empty, so new features can just use it. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonElement value(String name) {
        JsonElement v = values.get(name);
        return v == null ? JsonNull.INSTANCE : v;
    }

    public void setValue(String name, JsonElement value) {
        values.put(name, value);
    }

    public JsonObject find(String table, String key, Object value) {
        for (JsonObject row : table(table)) if (same(row.get(key), value)) return row;
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public List<JsonObject> where(String table, String key, Object value) {
        return where(table, row -> same(row.get(key), value));
    }

    public int count(String table, Predicate<JsonObject> test) {
        return (int) table(table).stream().filter(test).count();
    }

    public boolean remove(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    /** Adds the row with the next free numeric "id" (set unless the row already has one) and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** Like a database sequence: an id once handed out is not handed out again, even after a delete. */
    public int nextId(String table) {
        int max = lastIds.getOrDefault(table, 0);
        for (JsonObject row : table(table)) {
            Integer id = asInt(row.get("id"));
            if (id != null && id > max) max = id;
        }
        lastIds.put(table, max + 1);
        return max + 1;
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean or null. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return o;
    }

    public static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(json(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString());
    }

    /** An integer from a number or a numeric string ("5", 5, 5.0); null otherwise. */
    public static Integer asInt(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        return asInt(e.getAsString());
    }

    public static Integer asInt(String s) {
        if (s == null) return null;
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException ex) {
            return null;
        }
    }

    /** Compares a stored value with a wanted one, treating 5, 5.0 and "5" as the same. */
    public static boolean same(JsonElement stored, Object wanted) {
        if (stored == null || stored.isJsonNull()) return wanted == null;
        if (wanted == null || !stored.isJsonPrimitive()) return false;
        String a = stored.getAsString();
        String b = wanted instanceof JsonElement ? ((JsonElement) wanted).getAsString() : wanted.toString();
        if (a.equals(b)) return true;
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    public static String now() {
        return Instant.now().toString();
    }

    // ---------------------------------------------------------------- users and sessions

    public JsonObject user(Object id) {
        return id == null ? null : find("users", "id", id);
    }

    public JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : table("users")) if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    public static int id(JsonObject row) {
        return asInt(row.get("id"));
    }

    public static int role(JsonObject user) {
        Integer r = asInt(user.get("role"));
        return r == null ? 0 : r;
    }

    /** The user as embedded in news, comments, chat messages: never a null avatar. */
    public JsonObject publicUser(JsonObject u) {
        if (u == null) return obj("id", null, "username", "مستخدم محذوف", "avatar", "", "isAdmin", false, "role", 0, "isPremium", false);
        return obj("id", id(u), "username", str(u, "username"), "avatar", orEmpty(str(u, "avatar")),
                "isAdmin", role(u) == 1, "role", role(u), "isPremium", bool(u, "isPremium"));
    }

    /** The user as auth replies and users/update carry it. */
    public JsonObject accountUser(JsonObject u) {
        JsonObject o = publicUser(u);
        o.addProperty("email", str(u, "email"));
        o.addProperty("loginMethod", str(u, "loginMethod") == null ? "email" : str(u, "loginMethod"));
        o.add("bio", json(str(u, "bio")));
        o.addProperty("backgroundImage", orEmpty(str(u, "backgroundImage")));
        o.addProperty("createdAt", str(u, "createdAt"));
        return o;
    }

    /** users/{id}/profile: the account plus counts of what the user wrote. */
    public JsonObject profileUser(JsonObject u) {
        JsonObject o = accountUser(u);
        int id = id(u);
        o.addProperty("comments", count("comments", c -> same(c.get("userId"), id) && isTopLevel(c)));
        o.addProperty("replies", count("comments", c -> same(c.get("userId"), id) && !isTopLevel(c)));
        o.addProperty("ratings", count("ratings", r -> same(r.get("userId"), id)));
        return o;
    }

    private static boolean isTopLevel(JsonObject comment) {
        JsonElement p = comment.get("parentId");
        return p == null || p.isJsonNull();
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public String issueToken(int userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    /** The user a token belongs to, or null (unknown token, or the account was deleted). */
    public JsonObject userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Removes an account, its sessions and every row carrying its "userId". */
    public void deleteUser(int userId) {
        tokens.values().removeIf(v -> v == userId);
        online.values().removeIf(v -> v == userId);
        for (Map.Entry<String, List<JsonObject>> t : tables.entrySet()) {
            if (t.getKey().equals("users")) t.getValue().removeIf(u -> same(u.get("id"), userId));
            else t.getValue().removeIf(r -> same(r.get("userId"), userId));
        }
    }

    // ---------------------------------------------------------------- uploads

    /** Stores the bytes under a fresh name built from the prefix and returns the public URL. */
    public String saveUpload(String namePrefix, String extension, String contentType, byte[] bytes) {
        byte[] b = new byte[6];
        random.nextBytes(b);
        StringBuilder name = new StringBuilder(namePrefix).append('-');
        for (byte x : b) name.append(String.format("%02x", x));
        name.append('.').append(extension);
        uploads.put(name.toString(), new Upload(contentType, bytes));
        return UPLOADS_PREFIX + name;
    }

    public Upload upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- chat presence

    public void setOnline(Object connection, int userId) {
        online.put(connection, userId);
    }

    public void setOffline(Object connection) {
        online.remove(connection);
    }

    public Set<Integer> onlineUserIds() {
        return new HashSet<>(online.values());
    }

    // ---------------------------------------------------------------- catalogue

    public JsonObject anime(Object id) {
        return id == null ? null : find("anime", "id", id);
    }

    /** Arabic "time ago" text for an ISO instant ("" when there is none). */
    public static String timeAgo(String iso) {
        long seconds;
        try {
            seconds = Math.max(0, Duration.between(Instant.parse(iso), Instant.now()).getSeconds());
        } catch (DateTimeParseException | NullPointerException e) {
            return "";
        }
        if (seconds < 60) return "الآن";
        if (seconds < 3600) return "منذ " + seconds / 60 + " دقيقة";
        if (seconds < 86400) return "منذ " + seconds / 3600 + " ساعة";
        if (seconds < 30L * 86400) return "منذ " + seconds / 86400 + " يوم";
        if (seconds < 365L * 86400) return "منذ " + seconds / (30L * 86400) + " شهر";
        return "منذ " + seconds / (365L * 86400) + " سنة";
    }
}
