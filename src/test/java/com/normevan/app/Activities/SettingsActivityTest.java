/*
 * Robolectric tests drive SettingsActivity's controls and check what each one writes to
 * SharedPreferences, which intents it starts, and how a theme choice rebuilds both the settings
 * screen and an open MainActivity. Before each test, setUp calls TestServer.get, marks the first
 * run as done, grants the notification permission and discards the LocalBroadcastManager
 * singleton. The tests read results only through preference files, started intents, checked states
 * and the resolved theme attribute. No instance state is shared between tests.
 */
package com.normevan.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before any activity of the test is
        // built.
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        // Granted up front so the screens under test find POST_NOTIFICATIONS already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Runs before any activity of the test exists, so only receivers registered from here on
        // hear a theme broadcast.
        forgetThemeReceiversOfEarlierTests();
    }

    @Test
    public void themeChoiceRecreatesSettingsAndTheOpenMainScreen() {
        // Neither screen is attached to a window here: Robolectric cannot tear down one window
        // while it recreates another, and both screens are recreated at once.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).create().start().resume();
        // Running the looper's queued work first means the states checked below are the ones each
        // screen settles on after start-up.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity oldMain = main.get();
        SettingsActivity oldSettings = settings.get();
        // With no saved choice, the dark gray radio is checked and the main screen resolves
        // colorAccent_DL, so the dark theme is the starting point.
        assertTrue(((RadioButton) oldSettings.findViewById(R.id.app_setts_theme_dark_dark_gray)).isChecked());
        assertEquals(app.getColor(R.color.colorAccent_DL), selectedTabColor(oldMain));

        // Tapping the theme in use changes nothing.
        oldSettings.findViewById(R.id.app_setts_theme_dark_dark_gray).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller still holds the same instance, which proves no recreate happened.
        assertSame(oldSettings, settings.get());

        oldSettings.findViewById(R.id.app_setts_theme_blue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The read defaults to true, so this passes only if the blue choice actually wrote false.
        assertFalse(app.getSharedPreferences("themePrefs", Context.MODE_PRIVATE).getBoolean("darkTheme", true));
        // ActivityController follows a recreate, so get() now returns the rebuilt settings screen.
        assertNotSame(oldSettings, settings.get());
        assertTrue(((RadioButton) settings.get().findViewById(R.id.app_setts_theme_blue)).isChecked());
        assertFalse(((RadioButton) settings.get().findViewById(R.id.app_setts_theme_dark_dark_gray)).isChecked());
        // The "themeChange" broadcast rebuilt the main screen in the blue theme too.
        assertNotSame(oldMain, main.get());
        // The rebuilt main screen resolves selectedTabColor to colorPrimary instead of
        // colorAccent_DL.
        assertEquals(app.getColor(R.color.colorPrimary), selectedTabColor(main.get()));
        // Only the main screen is torn down here.
        main.pause().stop().destroy();
    }

    @Test
    public void startPageAndNotificationSwitchAreSavedAndShownAgain() {
        // setup() runs create, start, postCreate, resume and visible, so listeners are attached
        // before clicks.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RadioButton home = settings.findViewById(R.id.app_setts_start_page_home);
        RadioButton news = settings.findViewById(R.id.app_setts_start_page_anime);
        SwitchCompat notifications = settings.findViewById(R.id.app_setts_notifications_toggle);
        // With nothing saved, the home page and notifications on are the defaults.
        assertTrue(home.isChecked());
        assertTrue(notifications.isChecked());

        news.performClick();
        notifications.performClick();
        assertTrue(news.isChecked());
        assertFalse(home.isChecked());
        // Defaults are chosen opposite to the expected value, so each assertion fails unless the
        // click really wrote the key.
        assertTrue(app.getSharedPreferences("startPage", Context.MODE_PRIVATE).getBoolean("newsPage", false));
        SharedPreferences notify = app.getSharedPreferences("notification_settings", Context.MODE_PRIVATE);
        assertFalse(notify.getBoolean("notification_enabled", true));

        // A second, fresh instance must restore both choices from the preference files while it is
        // created.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.app_setts_start_page_anime)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.app_setts_notifications_toggle)).isChecked());

        again.findViewById(R.id.app_setts_start_page_home).performClick();
        assertFalse(app.getSharedPreferences("startPage", Context.MODE_PRIVATE).getBoolean("newsPage", true));
    }

    @Test
    public void shareAboutLinksReportAndVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences links = app.getSharedPreferences("SocialMediaPrefs", Context.MODE_PRIVATE);
        // The link clicks below need the privacy-policy entry in SocialMediaPrefs, so the test
        // waits for it to appear first.
        TestServer.await(() -> links.contains("privacy-policy"));
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.versionTextView)).getText().toString());

        settings.findViewById(R.id.app_setts_share).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // launch in order.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.normevan.app"));

        settings.findViewById(R.id.app_setts_about).performClick();
        assertEquals(AboutAppActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.app_setts_privacy).performClick();
        // Each link opens an intent whose data string is the address saved for that link.
        assertEquals("https://example.com/privacy", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.app_setts_terms_conditions).performClick();
        assertEquals("https://example.com/terms", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.app_setts_report_problem).performClick();
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertEquals("contact@example.com", report.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The report body carries the same version string that the version label shows.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("v1.0"));

        settings.findViewById(R.id.backButton).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * LocalBroadcastManager is a static singleton that Robolectric does not reset: a main screen
     * that an earlier test left open would still get "themeChange" and be recreated with this one.
     */
    private static void forgetThemeReceiversOfEarlierTests() {
        try {
            // mInstance is static, so set takes a null target, and the next getInstance builds a
            // manager with no receivers.
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field becomes a test failure instead of leaving old receivers in place.
            throw new AssertionError(e);
        }
    }

    private static int selectedTabColor(MainActivity activity) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed and value.data holds the final colour.
        activity.getTheme().resolveAttribute(R.attr.selectedTabColor, value, true);
        return value.data;
    }
}
