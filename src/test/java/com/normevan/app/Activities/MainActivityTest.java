/*
 * Drives MainActivity under Robolectric against the shared TestServer. Each test opens the screen
 * through open(), which builds it, runs queued main-thread work and records its controller so
 * tearDown can destroy it. Tests then act on the tabs, the search, the drawer, the bottom bar or
 * the badges, and read back views, started intents, dialogs and toasts. Accounts come from
 * TestServer.newUser or signIn, and server data is changed directly on the store while holding its
 * lock. Loaded data arrives asynchronously, so those assertions wait first through await or
 * settle. getNextStartedActivity removes the intent it returns, so each call reads the next screen
 * started.
 */
package com.normevan.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.ApiUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Context app;
    /**
     * Collects every controller a test builds, including those opened again after a settings or
     * user change, so each one is destroyed.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Granted, so the permission prompt is not among the screens each test expects to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The first-run theme picker has its own test.
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
    }

    /** Closes every main screen a test opened: its theme receiver would outlive the test otherwise. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : opened) {
            // The theme test's first instance is already destroyed by its recreate, so it is
            // skipped rather than destroyed twice.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    @Test
    public void opensOnItsFiveTabsAndTheStartPageChosenInSettings() {
        MainActivity main = open();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TabLayout tabs = main.findViewById(R.id.tabMain);
        assertEquals(5, pager.getAdapter().getItemCount());
        assertEquals(5, tabs.getTabCount());
        assertEquals("الرئيسية", tabs.getTabAt(0).getText().toString());
        assertEquals("التوصيات", tabs.getTabAt(3).getText().toString());
        // The fifth tab is checked by its icon, not its text.
        assertNotNull(tabs.getTabAt(4).getIcon());
        assertEquals(0, pager.getCurrentItem());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings choice takes effect in a newly opened main screen, which starts on page 1
        // and selects tab 1 to match.
        settings.findViewById(R.id.app_setts_start_page_anime).performClick();
        main = open();
        pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabMain)).getSelectedTabPosition());
    }

    @Test
    public void searchListsMatchingNewsAndAnimeAndOpensThem() {
        MainActivity main = open();
        // The search button switches to search mode: the field and search tabs are shown and the
        // pager is hidden.
        main.findViewById(R.id.buttonSearch).performClick();
        EditText field = main.findViewById(R.id.editTextSearch);
        RecyclerView list = main.findViewById(R.id.search_list);
        TabLayout searchTabs = main.findViewById(R.id.tabLayoutSearch);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(View.VISIBLE, searchTabs.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_pager).getVisibility());

        // News tab of the search (the default from Home).
        field.setText("سيف");
        // Results load from the server, so the test waits until exactly one news item is listed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        Intent opened = clickResult(main, list, 0);
        assertEquals(NewsViewActivity.class.getName(), opened.getComponent().getClassName());
        // The news is passed as a Serializable extra; the anime below are Parcelable.
        assertEquals(1, ((News) opened.getSerializableExtra("news")).getId());

        // Seasons tab: switching clears the list; anime matching the title, newest first.
        searchTabs.getTabAt(1).select();
        // Switching the search tab empties the list at once, before any new query runs.
        assertEquals(0, list.getAdapter().getItemCount());
        field.setText("hoshi");
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        opened = clickResult(main, list, 1);
        assertEquals(SeasonViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, ((Anime) opened.getParcelableExtra("anime")).getId());

        // Recommendations tab: only rated anime, best score first.
        searchTabs.getTabAt(2).select();
        field.setText("o");
        // Any non-empty result is enough here; position 0 is then expected to be anime 4.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        opened = clickResult(main, list, 0);
        assertEquals(4, ((Anime) opened.getParcelableExtra("anime")).getId());

        // The drawer button leaves search mode and brings the tabs back.
        main.findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_pager).getVisibility());
        assertEquals(View.GONE, field.getVisibility());
        // Leaving search mode also empties the result list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void typingOnBeforeTheFirstReplyShowsOnlyTheLastQuerysResults() {
        MainActivity main = open();
        main.findViewById(R.id.buttonSearch).performClick();
        EditText field = main.findViewById(R.id.editTextSearch);
        RecyclerView list = main.findViewById(R.id.search_list);

        // Two queries are sent before either reply arrives; settle lets both finish.
        field.setText("س");
        field.setText("سيف");
        TestServer.settle();
        // Only the last query's single result remains, so the reply to the first query does not
        // replace or add to it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, ((News) clickResult(main, list, 0).getSerializableExtra("news")).getId());
    }

    @Test
    public void drawerHeaderShowsTheUserAndTheCounters() {
        UserManager user = TestServer.newUser();
        Map<String, Object> save = new HashMap<>();
        save.put("animeId", 1);
        save.put("status", "watching");
        // Saves one anime as watching before the screen opens, so the watching counter should load
        // as 1.
        request(done -> NetworkManager.getInstance(app).postRequest("saved-anime/save", save, done));

        MainActivity main = open();
        View header = navigation(main).getHeaderView(0);
        TextView name = header.findViewById(R.id.nav_userfullname);
        assertEquals(user.getUserName(), name.getText().toString());
        Menu menu = navigation(main).getMenu();
        TextView watching = menu.findItem(R.id.nav_anime_watching).getActionView().findViewById(R.id.counter);
        // The counters come from the server after opening, so the test waits for the text before
        // checking visibility.
        TestServer.await(() -> "1".equals(watching.getText().toString()));
        assertEquals(View.VISIBLE, watching.getVisibility());
        TextView saved = menu.findItem(R.id.nav_saved_news).getActionView().findViewById(R.id.counter);
        assertEquals("0", saved.getText().toString());
        // A zero count keeps its text but is hidden.
        assertEquals(View.GONE, saved.getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.nav_is_premium).getVisibility());
        assertTrue(menu.findItem(R.id.nav_my_account).isVisible());
        // A plain account sees my-account but not blocked-users.
        assertFalse(menu.findItem(R.id.nav_blocked_users).isVisible());

        // A premium account (set on the server by the test) gets the gold frame and name.
        UserManager premium = TestServer.newUser();
        // The store is locked because the server thread reads it while handling requests.
        synchronized (TestServer.get().store()) {
            TestServer.get().store().user(premium.getUserId()).addProperty("isPremium", true);
        }
        // A new screen is opened after the session changes to the premium user.
        main = open();
        View premiumHeader = navigation(main).getHeaderView(0);
        // The premium marker appears only after the profile loads, so the test waits for it before
        // checking colours.
        TestServer.await(() -> premiumHeader.findViewById(R.id.nav_is_premium).getVisibility() == View.VISIBLE);
        int gold = main.getColor(R.color.textPrimary_color_gold);
        // The profile picture's border and the name both take the gold colour.
        assertEquals(gold, ((CircleImageView) premiumHeader.findViewById(R.id.nav_profile_pic)).getBorderColor());
        assertEquals(gold, ((TextView) premiumHeader.findViewById(R.id.nav_userfullname)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.profile_image_premium).getVisibility());
    }

    @Test
    public void adminSeesBlockedUsersAndTheAvatarOnceTheProfileHasLoaded() {
        // Signing in stores no role: the main screen learns it from the profile.
        UserManager admin = TestServer.signIn("admin@example.com", "admin123", 0);
        MainActivity main = open();
        Menu menu = navigation(main).getMenu();
        View header = navigation(main).getHeaderView(0);
        // Waiting for the premium marker ensures the profile has loaded, which is when the role
        // and avatar become known.
        TestServer.await(() -> header.findViewById(R.id.nav_is_premium).getVisibility() == View.VISIBLE);
        assertTrue(menu.findItem(R.id.nav_blocked_users).isVisible());
        // The avatar address stored on the user is the base URL joined with the upload path from
        // the profile.
        assertEquals(ApiUtils.BASE_URL + "uploads/avatar-1.png", admin.getUserPhotoUrl());
        // The admin's picture border is red, not gold.
        assertEquals(main.getColor(R.color.textPrimary_color_red),
                ((CircleImageView) header.findViewById(R.id.nav_profile_pic)).getBorderColor());
        assertEquals(BlockedUsersActivity.class.getName(), tap(main, R.id.nav_blocked_users).getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndTabs() {
        UserManager user = TestServer.newUser();
        MainActivity main = open();
        // Polls until the instagram link differs from its default text, so the cached social links
        // exist before the icon is tapped.
        TestServer.await(() -> !"رابط غير متوفر".equals(app.getSharedPreferences("SocialMediaPrefs", Context.MODE_PRIVATE)
                .getString("instagram", "رابط غير متوفر")));

        // Both drawer entries open BestNewsActivity and differ only in the routes extra.
        assertStarts(main, R.id.nav_latest_episodes, BestNewsActivity.class).hasExtra("routes", "best");
        assertStarts(main, R.id.nav_latest_anime, BestNewsActivity.class).hasExtra("routes", "latest");
        assertStarts(main, R.id.nav_characters, CharactersActivity.class);
        assertStarts(main, R.id.nav_saved_news, SavedNewsActivity.class);
        assertStarts(main, R.id.nav_character_favorites, FavoriteCharactersActivity.class);
        assertStarts(main, R.id.nav_quote_favorites, FavoriteQuotesActivity.class);
        // The four library entries open the same screen with a different status extra each.
        assertStarts(main, R.id.nav_anime_favorites, MyLibraryActivity.class).hasExtra("status", "favorites");
        assertStarts(main, R.id.nav_anime_watching, MyLibraryActivity.class).hasExtra("status", "watching");
        assertStarts(main, R.id.nav_anime_watch_later, MyLibraryActivity.class).hasExtra("status", "later");
        assertStarts(main, R.id.nav_anime_completed, MyLibraryActivity.class).hasExtra("status", "watched");
        assertStarts(main, R.id.nav_settings, SettingsActivity.class);
        assertStarts(main, R.id.nav_feedback, FeedbackActivity.class);
        // The policy and terms items start intents whose data is the configured address.
        assertEquals("https://example.com/privacy", tap(main, R.id.nav_privacy_policy).getDataString());
        assertEquals("https://example.com/terms", tap(main, R.id.nav_terms_of_use).getDataString());
        assertEquals(Intent.ACTION_SEND, tap(main, R.id.nav_report_problem).getAction());
        // The social icons sit inside the action view of one menu item, so the icon is clicked
        // directly.
        navigation(main).getMenu().findItem(R.id.nav_social_icons).getActionView()
                .findViewById(R.id.nav_instagram).performClick();
        assertEquals("https://example.com/instagram", shadowOf(main).getNextStartedActivity().getDataString());

        // My account opens the profile once it has loaded (the name then takes the role's colour).
        TextView name = navigation(main).getHeaderView(0).findViewById(R.id.nav_userfullname);
        // The name takes the role's colour once the profile has loaded, and only then does
        // my-account have a user to pass.
        TestServer.await(() -> name.getCurrentTextColor() == user.getNameColor(main));
        Intent account = tap(main, R.id.nav_my_account);
        assertEquals(ProfileActivity.class.getName(), account.getComponent().getClassName());
        // The profile screen receives the loaded user as a Serializable extra.
        assertNotNull(account.getSerializableExtra("user"));

        // A plain user's tap on the (hidden) blocked-users item does nothing.
        navigation(main).getMenu().performIdentifierAction(R.id.nav_blocked_users, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        TabLayout tabs = main.findViewById(R.id.tabMain);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        navigation(main).getMenu().performIdentifierAction(R.id.nav_news, 0);
        // Idling lets the pager finish the page change before its current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        navigation(main).getMenu().performIdentifierAction(R.id.nav_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // The seasons and recommendations pages are not laid out here (their pages belong to
        // other screens' work); the tab and the pager's current item are what the drawer sets.
        navigation(main).getMenu().performIdentifierAction(R.id.nav_seasons, 0);
        // Choosing seasons selects tab 2 and pager item 2 together, without idling.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, pager.getCurrentItem());
        navigation(main).getMenu().performIdentifierAction(R.id.nav_recommendations, 0);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void guestsAreAskedToSignInWhereTheCodeAsks() {
        MainActivity main = open();
        Menu menu = navigation(main).getMenu();
        assertFalse(menu.findItem(R.id.nav_my_account).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());

        // For a guest, each of these items starts nothing and shows a sign-in prompt that cancel
        // closes.
        for (int item : new int[]{R.id.nav_saved_news, R.id.nav_latest_episodes, R.id.nav_anime_watching,
                R.id.nav_characters, R.id.nav_my_account}) {
            menu.performIdentifierAction(item, 0);
            assertNull(shadowOf(main).getNextStartedActivity());
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.findViewById(R.id.dialog_signin_cancel).performClick();
            assertFalse(prompt.isShowing());
        }
        // Tapping the toolbar profile picture as a guest also prompts, and confirm opens
        // LoginActivity.
        main.findViewById(R.id.profile_image).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.dialog_signin_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Settings and feedback need no account.
        assertStarts(main, R.id.nav_settings, SettingsActivity.class);
    }

    @Test
    public void bottomBarOpensCharactersTrailersScheduleAndChat() {
        MainActivity main = open();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.nav_characters, R.id.nav_promotions, R.id.nav_schedule, R.id.nav_chat};
        Class<?>[] screens = {CharactersActivity.class, AllTrailersActivity.class, ExploreScheduleActivity.class,
                RoomsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The bar's item views carry the menu ids, so findViewById on the bar finds each
            // button to click.
            bar.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bellShowsUnreadCountAndChatShowsTheOnlineDot() {
        UserManager user = TestServer.newUser();
        Store store = TestServer.get().store();
        // Any object serves as the connection key; marking it online as user 1 gives the chat
        // someone present.
        Object someoneInChat = new Object();
        synchronized (store) {
            // Two unread notifications and one read one, so the bell should count 2.
            for (boolean read : new boolean[]{false, false, true}) {
                store.insert("notifications", Store.obj("userId", Integer.valueOf(user.getUserId()), "senderId", 1,
                        "type", "reply", "message", "رد", "relatedId", 1, "isRead", read, "createdAt", Store.now()));
            }
            store.setOnline(someoneInChat, 1);
        }
        // The finally block takes the connection offline, so later tests on the shared server
        // don't see someone in chat.
        try {
            MainActivity main = open();
            TextView badge = main.findViewById(R.id.notifications_badge);
            TestServer.await(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals("2", badge.getText().toString());
            BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
            // The chat badge is created only once presence has loaded, so the test waits for it to
            // exist before reading it.
            TestServer.await(() -> bar.getBadge(R.id.nav_chat) != null);
            BadgeDrawable dot = bar.getBadge(R.id.nav_chat);
            assertTrue(dot.isVisible());

            main.findViewById(R.id.notifications_icon).performClick();
            assertEquals(NotificationsActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (store) {
                store.setOffline(someoneInChat);
            }
        }

        // Without unread notifications the bell has no badge.
        TestServer.newUser();
        TextView none = open().findViewById(R.id.notifications_badge);
        TestServer.await(() -> "0".equals(none.getText().toString()));
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void firstRunThemePickerAppliesTheChosenTheme() {
        // Clearing the preferences removes the first-run flag, so this launch shows the theme
        // picker.
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Built without open(), so the controller is added to the list by hand for tearDown.
        opened.add(controller);
        MainActivity first = controller.get();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RadioButton dark = picker.findViewById(R.id.app_setts_theme_dark_gray_radiobutton);
        assertTrue(dark.isChecked());
        // The user picks once the home page has loaded.
        TestServer.settle();

        ((RadioButton) picker.findViewById(R.id.app_setts_theme_blue_radiobutton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getSharedPreferences("themePrefs", Context.MODE_PRIVATE).getBoolean("darkTheme", true));
        assertTrue(first.isDestroyed());
        // The selected-tab colour is read from the instance the controller now holds, and must
        // resolve to colorPrimary.
        assertEquals(app.getColor(R.color.colorPrimary), selectedTabColor(controller.get()));

        // Shown once only.
        Dialog before = ShadowDialog.getLatestDialog();
        open();
        // The latest dialog is still the same object, so opening again showed no new picker.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        UserManager user = TestServer.newUser();
        MainActivity main = open();
        navigation(main).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertFalse(user.isLoggedIn());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags: login starts a new task and clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(main.isFinishing());
        assertEquals("تم تسجيل الخروج", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckRunsThroughThePlayLibraryAndADeclinedUpdateClosesTheApp() {
        MainActivity main = open();
        // No Play Store here: the library reports its error, which is only logged.
        TestServer.await(() -> !ShadowLog.getLogsForTag("AppUpdate").isEmpty());
        // The first AppUpdate log entry carries the library's error code.
        assertTrue(ShadowLog.getLogsForTag("AppUpdate").get(0).msg.contains("-9"));
        assertFalse(main.isFinishing());

        // The immediate flow is started with REQUEST_CODE_UPDATE (2026), the code its result is read with.
        main.onActivityResult(2026, Activity.RESULT_OK, null);
        // An accepted update leaves the screen open; only a cancelled one finishes it.
        assertFalse(main.isFinishing());
        main.onActivityResult(2026, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity open() {
        // setup runs create, start and resume; idle then runs what those steps posted to the main
        // looper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static NavigationView navigation(MainActivity main) {
        return main.findViewById(R.id.nav_view);
    }

    private static Intent tap(MainActivity main, int item) {
        navigation(main).getMenu().performIdentifierAction(item, 0);
        // Fails the test if the tap started nothing, so callers can read the intent directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Returns an IntentCheck so a test can chain an extra check onto the same intent.
     */
    private static IntentCheck assertStarts(MainActivity main, int item, Class<?> screen) {
        Intent intent = tap(main, item);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return new IntentCheck(intent);
    }

    private static final class IntentCheck {
        private final Intent intent;

        IntentCheck(Intent intent) {
            this.intent = intent;
        }

        void hasExtra(String key, String value) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }

    private static Intent clickResult(MainActivity main, RecyclerView list, int position) {
        // Idling applies pending adapter updates before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed measure and layout makes the RecyclerView create holders for visible rows;
        // without layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static int selectedTabColor(Activity activity) {
        android.util.TypedValue value = new android.util.TypedValue();
        // With resolveRefs true, a reference is followed to the final value, so data holds the
        // colour itself.
        activity.getTheme().resolveAttribute(R.attr.selectedTabColor, value, true);
        return value.data;
    }

    private interface Call {
        void send(IResultData done);
    }

    private static void request(Call call) {
        AtomicBoolean finished = new AtomicBoolean();
        // A one-slot array lets the anonymous callback write the error it receives.
        String[] error = new String[1];
        call.send(new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                finished.set(true);
            }

            @Override
            public void notifyError(String message) {
                error[0] = message;
                finished.set(true);
            }
        });
        // Waits for either callback; a non-null error then fails the test.
        TestServer.await(finished::get);
        assertNull(error[0]);
    }
}
