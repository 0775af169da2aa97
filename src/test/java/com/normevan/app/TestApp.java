package com.normevan.app;

import android.app.Application;

import com.normevan.app.API.NetworkManager;
import com.normevan.app.Utils.ApiUtils;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import okhttp3.Dispatcher;

/**
 * The application under test (robolectric.properties): after each test it cancels the answers
 * still on their way, so none reaches the next test's main looper and the closed screens in it.
 */
public class TestApp extends Application implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        NetworkManager.getInstance(this).cancelAllRequests();
        Dispatcher dispatcher = ApiUtils.getClient().dispatcher();
        long end = System.currentTimeMillis() + 2_000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
    }
}
