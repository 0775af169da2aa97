package com.normevan.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevan.stubserver.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server once for the whole run and points the app's base address
 * (normevan.baseUrl, read once by ApiUtils) at it. The server keeps its data between tests, so a
 * test that changes an account registers its own.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("normevan.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, where the app's results arrive, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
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
}
