/*
 * Wraps one shared OkHttp client so that JSON requests go to a server address set at startup, and
 * offers a helper that logs a parsed JSON response. Each verb method appends the endpoint to
 * BASE_URL, builds a Request and enqueues it. The result then arrives later on the caller's
 * Callback instead of being returned. main shows the order of use: call get, then pass the
 * Response to parseJsonResponse inside onResponse.
 */
package com.normevan.app.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiUtils {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Server address, ending in "/". Set with the system property normevan.baseUrl; the chat
     * socket and the image-address rewrites derive from it too.
     */
    public static final String BASE_URL = withSlash(System.getProperty("normevan.baseUrl", "http://192.168.163.44:3000/"));

    /**
     * Adds a slash only when one is missing, so "host:3000" and "host:3000/" both end up with
     * exactly one. Endpoints are therefore passed without a leading slash, as in "users".
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /** The shared client; NetworkManager sends its requests through it. */
    public static OkHttpClient getClient() {
        return client;
    }

    public static void get(String endpoint, Callback callback) {
        Request request = new Request.Builder().url(BASE_URL + endpoint).get().build();
        // enqueue returns at once, and the callback runs later on an OkHttp dispatcher thread, so
        // any UI work there must be posted back to the main thread.
        client.newCall(request).enqueue(callback);
    }

    public static void post(String endpoint, String json, Callback callback) {
        // json is sent as-is with the application/json type, so the caller must pass an object
        // that is already serialized.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(BASE_URL + endpoint).post(body).build();
        client.newCall(request).enqueue(callback);
    }

    public static void put(String endpoint, String json, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(BASE_URL + endpoint).put(body).build();
        client.newCall(request).enqueue(callback);
    }

    public static void delete(String endpoint, Callback callback) {
        Request request = new Request.Builder().url(BASE_URL + endpoint).delete().build();
        client.newCall(request).enqueue(callback);
    }

    public static void get(String endpoint, retrofit2.Callback callback) {
    }

    /**
     * addHeader appends rather than replaces, so calling this twice on one builder sends two
     * Authorization headers. The builder is returned for chaining.
     */
    public static Request.Builder addAuthorizationHeader(Request.Builder builder, String token) {
        return builder.addHeader("Authorization", "Bearer " + token);
    }

    /**
     * This only logs and returns nothing. A non-2xx response, or one with no body, prints its
     * status code and is closed. Otherwise string() reads the body and closes it, so the response
     * can't be read a second time.
     */
    public static void parseJsonResponse(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            System.err.println("Request failed: " + response.code());
            response.close();
            return;
        }

        String responseBody = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            System.out.println("Parsed JSON Object: " + jsonObject.toString(2));

            // Only a top-level "data" array is listed item by item. getJSONObject throws on an
            // element that isn't an object, and the catch below then stops the listing partway.
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    System.out.println("Item " + i + ": " + jsonArray.getJSONObject(i).toString());
                }
            }
        } catch (Exception e) {
            System.err.println("Failed to parse JSON: " + e.getMessage());
        }
    }

    // مثال على كيفية إستخدام الدالة
    public static void main(String[] args) {
        get("users", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                parseJsonResponse(response);
            }
        });
    }
}
