package com.normevan.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server once for the whole run on the port that Maven reserved (stub.port),
 * where the app's base address (normevan.baseUrl, read once by ApiUtils) already points. The server keeps its data between tests, so a
 * test that changes an account registers its own.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(Integer.getInteger("stub.port", 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (System.getProperty("normevan.baseUrl") == null) System.setProperty("normevan.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** The outcome of a sign-in or registration through UserManager. */
    private static final class Outcome implements UserManager.LoginCallback, UserManager.RegisterCallback {
        private String value;

        @Override
        public void onSuccess() {
            value = "ok";
        }

        @Override
        public void onFailure(String errorMessage) {
            value = errorMessage;
        }

        void await() {
            TestServer.await(() -> value != null);
            if (!"ok".equals(value)) throw new AssertionError(value);
        }
    }

    /**
     * Signs in through the app's UserManager, as the sign-in screen does, and stores the role as
     * the main screen does after loading the profile. Seeded: admin@, publisher@, moderator@,
     * user@example.com with passwords admin123, publisher123, moderator123, user123.
     */
    public static UserManager signIn(String email, String password, int role) {
        get();
        UserManager users = new UserManager(RuntimeEnvironment.getApplication());
        Outcome outcome = new Outcome();
        users.login(email, password, outcome);
        outcome.await();
        users.setUserRole(role);
        return users;
    }

    private static final AtomicInteger accounts = new AtomicInteger();

    /** Registers a fresh plain user (role 0) through UserManager and leaves it signed in. */
    public static UserManager newUser() {
        get();
        String name = "tester" + System.nanoTime() + accounts.incrementAndGet();
        UserManager users = new UserManager(RuntimeEnvironment.getApplication());
        Outcome outcome = new Outcome();
        users.register(name, name + "@example.com", "secret1", outcome);
        outcome.await();
        return users;
    }

    /** Waits until no request is on its way or queued and the answers, with the requests they start, are delivered, as a user waits for a screen to load. */
    public static void settle() {
        okhttp3.Dispatcher calls = com.normevan.app.Utils.ApiUtils.getClient().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper, where the app's results arrive, until the condition holds (30 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Gives the device a Wi-Fi network, or none, as the screens' connectivity checks see it. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
