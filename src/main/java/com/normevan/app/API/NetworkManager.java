package com.normevan.app.API;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.normevan.app.Utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Sends the app's requests to ApiUtils' base address through ApiUtils' OkHttp client. Paths are
 * relative ("home", "anime?status=مستمر"); HttpUrl percent-encodes what the callers leave raw.
 * Map bodies go out as JSON. The Bearer token comes from SharedPreferences "UserPreferences" /
 * "auth_token" (read directly: UserManager itself builds a NetworkManager). Every result or error
 * is delivered on the main thread; an empty body arrives as JsonNull.
 */
public class NetworkManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Marks this class's calls on the shared client, so cancelAllRequests leaves others alone. */
    private static final Object TAG = new Object();
    private static NetworkManager instance;

    private Context context;
    private final OkHttpClient client = ApiUtils.getClient();
    private final Gson gson = new Gson();

    private NetworkManager() {
    }

    /**
     * Keeps the application context; a later call with a context refreshes it.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) instance = new NetworkManager();
        if (context != null) {
            Context app = context.getApplicationContext();
            instance.context = app != null ? app : context;
        }
        return instance;
    }

    public void getRequest(String path, IResultData callback) {
        send(path, "GET", null, callback);
    }

    public void postRequest(String path, Map<String, ?> body, IResultData callback) {
        send(path, "POST", json(body), callback);
    }

    public void putRequest(String path, Map<String, ?> body, IResultData callback) {
        send(path, "PUT", json(body), callback);
    }

    public void deleteRequest(String path, Map<String, ?> body, IResultData callback) {
        send(path, "DELETE", json(body), callback);
    }

    public void patchRequest(String path, Map<String, ?> body, IResultData callback) {
        send(path, "PATCH", json(body), callback);
    }

    // The image paths are not named anywhere else in the app; the server side must match them:
    //   POST   users/upload-image?type=avatar|backgroundImage  -> {message, user{avatar, backgroundImage}}
    //   POST   chats/rooms/upload-image?type=cover|image       -> {url}
    //   DELETE users/delete-image?type=avatar|backgroundImage
    // Uploads are multipart/form-data with the picture in the field "image".

    public void uploadProfileImage(Uri uri, boolean isAvatar, IResultData callback) {
        upload("users/upload-image?type=" + (isAvatar ? "avatar" : "backgroundImage"), uri, callback);
    }

    public void uploadRoomImage(Uri uri, String type, IResultData callback) {
        upload("chats/rooms/upload-image?type=" + type, uri, callback);
    }

    public void deleteImage(String type, IResultData callback) {
        send("users/delete-image?type=" + type, "DELETE", json(null), callback);
    }

    /**
     * Cancels this class's queued and running calls. A cancelled call reports nothing.
     */
    public void cancelAllRequests() {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (call.request().tag() == TAG) call.cancel();
        }
    }

    private RequestBody json(Map<String, ?> body) {
        return RequestBody.create(gson.toJson(body == null ? Collections.emptyMap() : body), JSON);
    }

    private void upload(String path, Uri uri, IResultData callback) {
        ContentResolver resolver = context.getContentResolver();
        String type = uri == null ? null : resolver.getType(uri);
        MediaType parsed = type == null ? null : MediaType.parse(type);
        final MediaType partType = parsed != null ? parsed : MediaType.parse("image/jpeg");
        // The bytes are read while OkHttp writes the body, off the main thread.
        RequestBody image = new RequestBody() {
            @Override
            public MediaType contentType() {
                return partType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                if (uri == null) throw new FileNotFoundException("No image selected");
                try (InputStream in = resolver.openInputStream(uri)) {
                    if (in == null) throw new FileNotFoundException("Cannot open " + uri);
                    sink.writeAll(Okio.source(in));
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "image." + partType.subtype(), image)
                .build();
        send(path, "POST", body, callback);
    }

    private void send(String path, String method, RequestBody body, IResultData callback) {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        HttpUrl url = HttpUrl.parse(ApiUtils.getBaseUrl() + relative);
        if (url == null) {
            deliver(() -> callback.notifyError("Invalid URL: " + ApiUtils.getBaseUrl() + relative));
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).method(method, body).tag(TAG);
        String token = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE)
                .getString("auth_token", null);
        if (token != null && !token.isEmpty()) {
            ApiUtils.addAuthorizationHeader(builder, token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                deliver(() -> callback.notifyError(message));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (call.isCanceled()) return;
                if (!response.isSuccessful()) {
                    String message = errorMessage(text, response.code());
                    deliver(() -> callback.notifyError(message));
                    return;
                }
                JsonElement result;
                try {
                    result = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    deliver(() -> callback.notifyError("Invalid JSON reply: " + e.getMessage()));
                    return;
                }
                deliver(() -> callback.notifyResult(result));
            }
        });
    }

    /** The body's "message" or "error" field, else the body text, else "HTTP code". */
    private static String errorMessage(String text, int code) {
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                JsonObject object = parsed.getAsJsonObject();
                for (String key : new String[]{"message", "error"}) {
                    JsonElement value = object.get(key);
                    if (value != null && !value.isJsonNull()) {
                        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the text itself is the message.
        }
        return text.trim().isEmpty() ? "HTTP " + code : text;
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
