// Stand-in for the app's backend, for tests and local runs: one local port serving the REST paths
// (relative to http://127.0.0.1:<port>/) and the chat WebSocket at /chatRoom. Built on okhttp3
// MockWebServer with a routing Dispatcher; the data lives in Store, the routes in *Routes classes.
package com.normevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Usage: {@code StubServer s = StubServer.start(0); String base = s.baseUrl(); ... s.shutdown();}
 * or {@code java ... com.normevan.stubserver.StubServer --port 3000}.
 * New paths are added with {@link #route(String, String, Handler)}; the path regex is matched
 * against the whole decoded path without leading or trailing slash, and its groups are
 * available as {@link Call#param(int)}.
 */
public final class StubServer {

    /** Handles one matched request. May throw {@link HttpError} for a non-2xx JSON reply. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A non-2xx answer with body {message}. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler answers: a JSON body or raw bytes. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(JsonElement body) {
            return json(200, body);
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** {message} with the given status. */
        public static Reply message(int status, String message) {
            return json(status, Store.obj("message", message));
        }

        public static Reply ok(String message) {
            return message(200, message);
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }
    }

    /** One uploaded multipart field. */
    public static final class FilePart {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The request as a handler sees it. */
    public final class Call {
        public final RecordedRequest request;
        public final String method;
        public final String path;
        private final Matcher matcher;
        private final HttpUrl url;
        private JsonObject body;

        Call(RecordedRequest request, String path, Matcher matcher) {
            this.request = request;
            this.method = request.getMethod();
            this.path = path;
            this.matcher = matcher;
            this.url = request.getRequestUrl();
        }

        public Store store() {
            return store;
        }

        /** Group i of the path regex (1-based). */
        public String param(int i) {
            return matcher.group(i);
        }

        public int intParam(int i) {
            Integer v = Store.asInt(param(i));
            if (v == null) throw new HttpError(400, "Invalid id: " + param(i));
            return v;
        }

        /** The decoded query value, or null. */
        public String query(String name) {
            return url.queryParameter(name);
        }

        public int queryInt(String name, int fallback) {
            Integer v = Store.asInt(query(name));
            return v == null ? fallback : v;
        }

        /** The JSON body as an object; an empty or non-JSON (e.g. multipart) body gives {}. */
        public JsonObject body() {
            if (body == null) {
                body = new JsonObject();
                String type = request.getHeader("Content-Type");
                if (request.getBodySize() > 0 && (type == null || !type.startsWith("multipart/"))) {
                    try {
                        JsonElement e = JsonParser.parseString(request.getBody().clone().readUtf8());
                        if (e.isJsonObject()) body = e.getAsJsonObject();
                    } catch (JsonParseException ex) {
                        throw new HttpError(400, "Invalid JSON body");
                    }
                }
            }
            return body;
        }

        /** A body string field, or null when absent / JSON null. */
        public String field(String name) {
            return Store.str(body(), name);
        }

        /** A non-blank body string field; 400 when absent or blank. */
        public String requireField(String name) {
            String v = field(name);
            if (v == null || v.trim().isEmpty()) throw new HttpError(400, "Missing field: " + name);
            return v.trim();
        }

        public int requireIntField(String name) {
            Integer v = Store.asInt(body().get(name));
            if (v == null) throw new HttpError(400, "Missing or invalid field: " + name);
            return v;
        }

        /** The Bearer token sent, or null. */
        public String token() {
            String h = request.getHeader("Authorization");
            if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) return h.substring(7).trim();
            return null;
        }

        /** The caller identified by the Bearer token, or null. */
        public JsonObject user() {
            return store.userForToken(token());
        }

        /** The caller; 401 {message} when the request carries no valid token. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new HttpError(401, "Unauthorized: log in first");
            return u;
        }

        /** The multipart file field with that name, or null. */
        public FilePart file(String field) throws IOException {
            MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
            String boundary = type == null ? null : type.parameter("boundary");
            if (type == null || !"multipart".equals(type.type()) || boundary == null) return null;
            try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Headers headers = part.headers();
                    String disposition = String.valueOf(headers.get("Content-Disposition"));
                    byte[] bytes = part.body().readByteArray();
                    if (field.equals(dispositionParam(disposition, "name"))) {
                        return new FilePart(dispositionParam(disposition, "filename"), headers.get("Content-Type"), bytes);
                    }
                }
            }
            return null;
        }
    }

    private static String dispositionParam(String disposition, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"?([^\";]*)\"?").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final Store store;
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final ChatSocket chat;
    /** When set (main), recorded requests are dropped so a long run does not grow memory. */
    private volatile boolean dropRecordedRequests;

    public StubServer(Store store) {
        this.store = store;
        this.chat = new ChatSocket(store);
        route("GET", "uploads/(.+)", c -> {
            Store.Upload u = store.upload(c.param(1));
            if (u == null) throw new HttpError(404, "Not found");
            return Reply.bytes(u.contentType, u.bytes);
        });
        AccountRoutes.register(this);
        LibraryRoutes.register(this);
        AnimeListRoutes.register(this);
        CommentRoutes.register(this);
        NewsRoutes.register(this);
        HomeRoutes.register(this);
        QuoteRoutes.register(this);
        CharacterRoutes.register(this);
        AnimeRoutes.register(this);
        MainRoutes.register(this);
        ChatRoutes.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
    }

    /** Starts on 127.0.0.1 with data from {@link Store#load()}; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, Store.load());
    }

    public static StubServer start(int port, Store store) throws IOException {
        StubServer s = new StubServer(store);
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    /** http://127.0.0.1:<port>/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store store() {
        return store;
    }

    public ChatSocket chat() {
        return chat;
    }

    /** The underlying MockWebServer, e.g. for takeRequest() in tests. */
    public MockWebServer mockWebServer() {
        return server;
    }

    /** Adds a path: method is GET/POST/PUT/DELETE/PATCH, pathRegex matches the whole relative path. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method.toUpperCase(Locale.ROOT), Pattern.compile(pathRegex), handler));
    }

    private MockResponse dispatch(RecordedRequest request) {
        if (dropRecordedRequests) {
            try {
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { /* drop */ }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        HttpUrl url = request.getRequestUrl();
        if (url == null) return toResponse(Reply.message(400, "Bad request"));
        String path = String.join("/", url.pathSegments()).replaceAll("^/+|/+$", "");
        if (path.equals("chatRoom") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(chat.newConnection());
        }
        for (Route r : routes) {
            if (!r.method.equals(request.getMethod())) continue;
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            try {
                synchronized (store) {
                    return toResponse(r.handler.handle(new Call(request, path, m)));
                }
            } catch (HttpError e) {
                return toResponse(Reply.message(e.status, e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                return toResponse(Reply.message(500, "Server error: " + e));
            }
        }
        return toResponse(Reply.message(404, "Not found"));
    }

    private MockResponse toResponse(Reply reply) {
        byte[] body = reply.body;
        if (reply.contentType.startsWith("application/json")) {
            body = rebaseImages(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)), null)
                    .toString().getBytes(StandardCharsets.UTF_8);
        }
        return new MockResponse()
                .setResponseCode(reply.status)
                .setHeader("Content-Type", reply.contentType)
                .setBody(new Buffer().write(body));
    }

    /**
     * Image addresses go out under this server's own address ({@link #baseUrl()}), as the app loads
     * them as given; a user's avatar and backgroundImage keep {@link Store#IMAGE_PREFIX}, which the
     * app rewrites to its base address itself.
     */
    private JsonElement rebaseImages(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) c.setValue(rebaseImages(c.getValue(), c.getKey()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, rebaseImages(a.get(i), key));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(Store.IMAGE_PREFIX)
                && !"avatar".equals(key) && !"backgroundImage".equals(key)) {
            return new JsonPrimitive(baseUrl() + e.getAsString().substring(Store.IMAGE_PREFIX.length()));
        }
        return e;
    }

    public static void main(String[] args) throws Exception {
        int port = 3000;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
        }
        StubServer s = start(port);
        s.dropRecordedRequests = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
