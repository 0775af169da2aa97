/*
 * Checks NetworkManager's request methods against the shared TestServer under Robolectric. setUp
 * registers echo routes that send back the request body, the Authorization header and two query
 * values. It also stores an auth token in preferences before taking the manager instance. Each
 * test hands the manager a Result, waits for either callback, and then compares what was echoed or
 * returned. Result records whether delivery happened on the main looper, so the tests can check
 * thread handling as well as content. The login, register and upload tests use the server's own
 * account and upload routes instead of the echo routes.
 */
package com.normevan.app.API;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;
import com.normevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    private StubServer server;
    private Context context;
    private NetworkManager network;

    /** What one request delivered, and on which thread. */
    private static class Result implements IResultData {
        /**
         * Set by notifyResult; stays null until a result arrives, and await treats non-null as
         * done.
         */
        JsonElement result;
        String error;
        /**
         * Overwritten by whichever callback runs, so it describes the last delivery.
         */
        boolean onMainThread;

        @Override
        public void notifyResult(JsonElement result) {
            this.result = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void notifyError(String error) {
            this.error = error;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        Result await() {
            // Waits until one of the two callbacks has filled its field; returns this so the test
            // can chain straight to the fields.
            TestServer.await(() -> result != null || error != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        server = TestServer.get();
        // The same echo handler serves POST, DELETE and GET, so bodies, headers and query values
        // can be compared across verbs.
        server.route("POST", "test/echo", c -> echo(c));
        server.route("DELETE", "test/echo", c -> echo(c));
        server.route("GET", "test/echo", c -> echo(c));
        // A zero-length body under a JSON content type, used to see how the manager reports an
        // answer with nothing to parse.
        server.route("GET", "test/empty", c -> StubServer.Reply.bytes("application/json", new byte[0]));
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before getInstance runs and before
        // any request is sent.
        context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE).edit().putString("auth_token", "secret-token").commit();
        network = NetworkManager.getInstance(context);
    }

    private static StubServer.Reply echo(StubServer.Call c) {
        // String.valueOf turns a missing header or query value into the text "null", so the echoed
        // object always has all four keys.
        return StubServer.Reply.json(Store.obj("body", c.body(), "auth", String.valueOf(c.request.getHeader("Authorization")),
                "status", String.valueOf(c.query("status")), "season", String.valueOf(c.query("season"))));
    }

    @Test
    public void bodiesGoOutAsJsonWithTheTokenAndResultsArriveOnTheMainThread() {
        Map<String, Object> body = new HashMap<>();
        body.put("itemId", 7);
        body.put("itemType", "quote");
        Result post = new Result();
        network.postRequest("test/echo", body, post);
        JsonObject echoed = post.await().result.getAsJsonObject();
        assertTrue(post.onMainThread);
        assertEquals("Bearer secret-token", echoed.get("auth").getAsString());
        // The echoed body nests as a JSON object, and the integer 7 survives the round trip as a
        // number.
        assertEquals(7, echoed.getAsJsonObject("body").get("itemId").getAsInt());

        Result delete = new Result();
        network.deleteRequest("test/echo", body, delete);
        // DELETE also carries the map as a body; the server echoes it back just as it does for
        // POST.
        assertEquals("quote", delete.await().result.getAsJsonObject().getAsJsonObject("body").get("itemType").getAsString());
    }

    @Test
    public void rawQueryValuesReachTheServerIntact() {
        Result get = new Result();
        // Non-ASCII query values are written raw into the path; the echo shows whether they reach
        // the server unchanged.
        network.getRequest("test/echo?status=مستمر&season=ربيع-2015", get);
        JsonObject echoed = get.await().result.getAsJsonObject();
        assertEquals("مستمر", echoed.get("status").getAsString());
        assertEquals("ربيع-2015", echoed.get("season").getAsString());
    }

    @Test
    public void anEmptyBodyArrivesAsJsonNull() {
        Result empty = new Result();
        network.getRequest("test/empty", empty);
        // An empty body still comes through notifyResult, as the JsonNull singleton rather than
        // null or an error.
        assertSame(JsonNull.INSTANCE, empty.await().result);
    }

    @Test
    public void aFailedAnswerGivesTheServersMessage() {
        Map<String, String> login = new HashMap<>();
        login.put("email", "admin@example.com");
        login.put("password", "wrong");
        Result failed = new Result();
        // Wrong credentials make the server fail the request; the manager passes the server's
        // message text to notifyError on the main thread.
        network.postRequest("auth/login", login, failed);
        failed.await();
        assertTrue(failed.onMainThread);
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", failed.error);
    }

    @Test
    public void anUploadSendsThePickedImagesBytes() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("username", "uploader");
        account.put("email", "uploader@example.com");
        account.put("password", "secret1");
        Result registered = new Result();
        // A fresh account is registered so the upload is tied to a real user; its token then
        // replaces the preset one.
        network.postRequest("auth/register", account, registered);
        String token = registered.await().result.getAsJsonObject().get("token").getAsString();
        context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit();

        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The image is written to a temp file so it can be picked through a file Uri.
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), image);
        Result upload = new Result();
        network.uploadProfileImage(Uri.fromFile(file), true, upload);
        String avatar = upload.await().result.getAsJsonObject().getAsJsonObject("user").get("avatar").getAsString();
        // The avatar comes back as a full address on the test server; its last path segment names
        // the stored upload.
        assertTrue(avatar.startsWith("http://localhost:3000/"));
        // The stored upload must hold exactly the bytes that were written to the file.
        assertArrayEquals(image, server.store().upload(avatar.substring(avatar.lastIndexOf('/') + 1)).bytes);
    }
}
