/*
 * Builds the app's main screen: a five-page tab pager, a bottom navigation bar, a side drawer and
 * a search mode that replaces the pager with a result list. onCreate wires every listener in a
 * fixed order, and onResume re-runs the network refreshes for the notification badge, the chat
 * badge, the profile header and the drawer counters. Search runs through filterSearchResults,
 * which shares searchResults with the adapter and uses searchRequestId to drop responses that
 * arrive after a newer query. The drawer, the account picture and the search toggle share the same
 * fields, so closeSearchMode, setupNavigationView and fetchProfileDetails may be called repeatedly
 * and must leave the UI consistent each time. Play in-app updates, the Firebase topic subscription
 * and a local "themeChange" broadcast are also started from onCreate.
 */
package com.normevan.app.Activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.SearchNewsAdapter;
import com.normevan.app.Fragments.ContentPagerAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.Models.Profile;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.SocialMediaUtils;
import com.normevan.app.Utils.UserManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Host activity whose state lives in the fields below; view lookups go through the generated
 * binding or findViewById on the inflated root, so the binding must be set before any listener or
 * network callback runs.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Set in onCreate right after super.onCreate; every callback that touches binding assumes it
     * is already non-null.
     */
    private com.normevan.app.databinding.ActivityMainBinding binding;

    private GoogleSignInClient googleSignInClient;

    /**
     * Created in onCreate before the start tab is selected, because selecting a tab can call
     * closeSearchMode, which reaches filterSearchResults and the adapter.
     */
    private SearchNewsAdapter searchAdapter;
    /**
     * Sent as the type parameter of the search request. It is set from the search tab listener and
     * again from the search button's switch, so it matches the visible search tab whenever a
     * request is made.
     */
    private String currentSearchType = "news"; // Default search type
    /**
     * The same list instance is handed to the adapter and then cleared and refilled in place by
     * filterSearchResults, so one list feeds both the activity and the adapter.
     */
    private List<Object> searchResults = new ArrayList<>();
    /**
     * Incremented for every new query or clear; a response is applied only if its captured id
     * still equals this value. For example, typing "na" then "nar" issues ids 1 and 2, and a late
     * reply for id 1 is ignored because the counter is already 2.
     */
    private int searchRequestId = 0;

    /**
     * True between the search button click and closeSearchMode; the drawer icon click and the back
     * button both branch on it.
     */
    private boolean isSearchMode = false;
    /**
     * Remembers the last main tab chosen so that leaving search mode from the drawer icon can
     * reselect the page the user came from.
     */
    private int currentTabIndex;
    private TextView notificationsBadge;

    /**
     * Null until fetchProfileDetails succeeds; openAccountPage does nothing for a logged-in user
     * while it is still null.
     */
    private Profile currentProfileDetails;

    /**
     * Request code for the immediate Play update flow; onActivityResult finishes the activity when
     * that flow returns anything other than RESULT_OK.
     */
    private static final int REQUEST_CODE_UPDATE = 2026;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Request code passed only by startFlexibleUpdate.
     */
    private static final int FLEXIBLE_UPDATE_REQUEST_CODE = 100;
    /**
     * Recreates the activity when a "themeChange" local broadcast arrives, which re-runs onCreate
     * and so re-applies the theme chosen by isDarkTheme. It is registered in onCreate and
     * unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver themeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recreate the activity to immediately update the UI with the new theme
            recreate();
        }
    };

    private boolean isLoadingAd = false;

    private FloatingActionButton mainFab;
    private DrawerLayout drawerLayout;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be set before super.onCreate and setContentView, otherwise the inflated
        // views would keep the manifest theme. The preference defaults to dark when nothing is
        // stored.
        int themeResId = isDarkTheme() ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue;
        setTheme(themeResId);

        super.onCreate(savedInstanceState);
        binding = com.normevan.app.databinding.ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        UserManager userManager = new UserManager(this);

        // The application context is used so the update manager does not hold on to this activity.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // The update check is asynchronous; the flow below starts only if Play reports an update
        // and allows the immediate type, and any failure is only logged.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // An immediate update is just a case of checking if it is allowed:
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            try {
                                // An immediate update covers the screen until it is done; the
                                // result comes back in onActivityResult under REQUEST_CODE_UPDATE,
                                // where anything but RESULT_OK closes the activity.
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, REQUEST_CODE_UPDATE);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e("AppUpdate", e.getMessage() + "");
                            }
                        }
                    }
                })
                .addOnFailureListener(e -> Log.e("AppUpdate", e + ""));


        // Reacts only to the DOWNLOADED install status, which is reached by a flexible update; it
        // then offers the install through popupForCompleteUpdate.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupForCompleteUpdate();
            }
        };

        // Initialize the Mobile Ads SDK
        AdMobUtils.initialize(this);

        // Cache social media links and prompt sign-in
        SocialMediaUtils.fetchAndCacheSocialMedia(this);
        // Called before the pager and listeners are set up, so the prompt can appear over a screen
        // that is still being built.
        DialogUtils.showSigninPromptAndSetTheme(this);

        requestNotificationPermission();

        // Initialize your ViewPager2 adapter
        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        // The adapter's page order (0 to 4) must match the tab labels set by the mediator below
        // and the indexes used by the drawer and the search switch.
        binding.viewPager.setAdapter(adapter);

        // Swiping is turned off, so the page changes only through tab selection and setCurrentItem
        // calls.
        binding.viewPager.setUserInputEnabled(false);

        // Passing null removes any page transformer, so pages switch with the pager's plain layout
        // and no custom animation.
        binding.viewPager.setPageTransformer(null);

        // Setup TabLayout using TabLayoutMediator
        binding.viewPager.setOffscreenPageLimit(-1);

        // The mediator creates one tab per adapter page and names it by position; positions 0 to 3
        // get text labels, and position 4 gets only an icon, which is the one tab the selection
        // listener tints.
        new TabLayoutMediator(binding.toolbarMain.tabMain, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:  // Home
                    tab.setText(getString(R.string.tab_home));
                    break;
                case 1:  // News
                    tab.setText(getString(R.string.tab_news));
                    break;
                case 2:  // Seasons
                    tab.setText(getString(R.string.tab_seasons));
                    break;
                case 3:  // Recommendations
                    tab.setText(getString(R.string.tab_recommendations));
                    break;
                // The only icon tab; its tint is switched between the selected and unselected
                // colours by the main tab listener.
                case 4:
                    tab.setIcon(R.drawable.ic_quotes);
                    break;
                default:
                    break;
            }
        }).attach();

        // Find the BottomNavigationView from the layout
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);

// Set the OnItemSelectedListener
        bottomNavigationView.setOnItemSelectedListener(item -> {
            // Each matching item opens its own activity on top of this one; the main pager itself
            // is not changed by the bottom bar.
            int itemId = item.getItemId();  // Store the item ID in a variable

            if (itemId == R.id.nav_characters) {
                // Navigate to CharactersActivity
                Intent intent = new Intent(this, CharactersActivity.class);
                startActivity(intent);
            } else if (itemId == R.id.nav_promotions) {
                // Navigate to AllTrailersActivity
                Intent intent = new Intent(this, AllTrailersActivity.class);
                startActivity(intent);
            } else if (itemId == R.id.nav_schedule) {
                // Navigate to ExploreScheduleActivity
                Intent intent = new Intent(this, ExploreScheduleActivity.class);
                startActivity(intent);
            } else if (itemId == R.id.nav_chat) {
                // Navigate to RoomsActivity
                Intent intent = new Intent(this, RoomsActivity.class);
                startActivity(intent);
            }
            // Returning true marks the tapped item as selected, including ids with no branch
            // above.
            return true;
        });

        // Reads the theme attribute selectedTabColor from the theme set at the start of onCreate,
        // so dark and light themes resolve different values.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.selectedTabColor, typedValue, true);
        int selectedColor = typedValue.data;

        // Use theme attributes for default tab colors
        @ColorInt int defaultTextColor = binding.toolbarMain.tabMain.getTabTextColors() != null ?
                binding.toolbarMain.tabMain.getTabTextColors().getDefaultColor() : Color.WHITE;

        // In the dark theme the selected icon uses the theme's selectedTabColor; in the light
        // theme both selected and unselected icons end up white.
        @ColorInt int selectedTextColor = isDarkTheme() ? selectedColor : Color.WHITE;
        @ColorInt int unselectedTextColor = Color.WHITE;

        // Add TabSelectedListener to handle tab selection and ViewPager synchronization
        binding.toolbarMain.tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bound checked against 5 because the pager has pages 0 to 4; only then is the
                // pager moved and the index remembered.
                int position = tab.getPosition();
                // Synchronize ViewPager when tab is selected
                if (position < 5) { // Ensure position is valid
                    // The false argument jumps straight to the page with no smooth scroll,
                    // matching the disabled swipe.
                    binding.viewPager.setCurrentItem(position, false);
                    currentTabIndex = position;

                    // Close search mode when switching tabs
                    closeSearchMode();
                }

                // Only tabs built with an icon are tinted; text tabs skip this because getIcon
                // returns null for them.
                if (tab.getIcon() != null) {
                    tab.getIcon().setTint(selectedTextColor);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setTint(unselectedTextColor);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.setOffscreenPageLimit(-1);

        // Show the welcome dialog
        DialogUtils.showWelcomeDialog(this);

        // Kept in a field because updateNotificationBadge writes to it from a network callback, in
        // onCreate and again on each resume.
        notificationsBadge = findViewById(R.id.notifications_badge);

        findViewById(R.id.notifications_icon).setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
            startActivity(intent);
        });

        // Both badge requests run in onCreate and again in onResume, so on a fresh launch each is
        // sent twice.
        updateNotificationBadge();
        getOnlineUsers();

        // Listens for the local "themeChange" action sent through LocalBroadcastManager; the
        // matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(themeChangeReceiver,
                new IntentFilter("themeChange"));

        drawerLayout = findViewById(R.id.drawer_layout);

        // Initialises Firebase for this context before subscribeToTopic at the end of onCreate
        // uses FirebaseMessaging.
        FirebaseApp.initializeApp(this);

        NavigationView navigationView = findViewById(R.id.nav_view);

        setupNavigationView(navigationView);

        Menu menu = navigationView.getMenu();
        MenuItem navNews = menu.findItem(R.id.nav_saved_news);

        // The adapter must exist before the start tab is selected a few lines below, since that
        // selection can lead to closeSearchMode and filterSearchResults.
        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchNewsAdapter(this, searchResults);
        binding.searchList.setAdapter(searchAdapter);

        // The "startPage" preference decides the first visible page: newsPage true selects tab 1
        // (news), otherwise tab 0 (home).
        SharedPreferences sharedPreferences = getSharedPreferences("startPage", MODE_PRIVATE);
        boolean newsPageSelected = sharedPreferences.getBoolean("newsPage", false);

        int indexSelected = newsPageSelected? 1 : 0;

        // Tab 0 is already selected after the mediator attaches, so selecting it again only fires
        // onTabReselected; selecting tab 1 fires onTabSelected, which moves the pager and closes
        // search mode.
        binding.toolbarMain.tabMain.getTabAt(indexSelected).select();

        // Tab listener to handle tab selection and set search type
        binding.toolbarMain.tabLayoutSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps search tab 0 to "news", tab 1 to "seasons" and every other index to
                // "recommendations", matching the strings sent to the search endpoint.
                int position = tab.getPosition();

                switch (position) {
                    case 0: // News
                        currentSearchType = "news";
                        break;
                    case 1: // Seasons
                        currentSearchType = "seasons";
                        break;
                    default:
                        currentSearchType = "recommendations";
                        break;
                }

                // Clear existing search results and filter again with the newly selected type
                searchResults.clear();
                // Passing an empty query only clears the list and bumps searchRequestId, which
                // discards any reply still in flight for the old type; new results appear when the
                // search text changes again.
                filterSearchResults("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Clear existing search results and filter again
                searchResults.clear();
                // Reselecting a search tab clears the results the same way as a new selection,
                // without changing currentSearchType.
                filterSearchResults("");
            }
        });

        // Logged-out users never request a profile, so currentProfileDetails stays null and the
        // header keeps its defaults.
        if (userManager.isLoggedIn())
            fetchProfileDetails(userManager.getUserId());

        binding.profileImage.setOnClickListener(view1 -> openAccountPage());

        // Switches the toolbar into search mode: the search field replaces the logo, the result
        // list replaces the pager, and the main tabs give way to the search tabs; closeSearchMode
        // undoes each of these steps.
        binding.buttonSearch.setOnClickListener(v -> {
            EditText searchEditText = findViewById(R.id.editTextSearch);
            LinearLayout logoLayout = findViewById(R.id.linearLogo);

            // Set search mode flag
            isSearchMode = true;

            // Show EditText
            searchEditText.setVisibility(View.VISIBLE);
            searchEditText.requestFocus(); // Focus the EditText for user input

            // Show the keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard only as a hint, so the system may choose not to
            // show it.
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

            // Hide the search button
            binding.buttonSearch.setVisibility(View.GONE);
            // The drawer icon is swapped for the forward drawable, and its click handler uses
            // isSearchMode to act as a back button until search closes.
            binding.imageView.setImageResource(R.drawable.forward);

            // Hide the logo layout
            logoLayout.setVisibility(View.GONE);
            binding.searchList.setVisibility(View.VISIBLE);

            // Hide theViewPager and show the search tab layout
            binding.viewPager.setVisibility(View.GONE);
            binding.toolbarMain.tabLayoutSearch.setVisibility(View.VISIBLE);
            binding.toolbarMain.tabMain.setVisibility(View.GONE);

            // Picks the search tab that matches the page being viewed: home and news both map to
            // news search, seasons and recommendations map to their own tabs, and the quotes page
            // (4) leaves the search tab and type as they were.
            int activeTab = binding.toolbarMain.tabMain.getSelectedTabPosition();

            switch (activeTab) {
                case 0: // Home
                case 1: // News
                    // selectTab fires the search tab listener, which also sets currentSearchType
                    // and clears results; the assignment after it repeats the same value.
                    binding.toolbarMain.tabLayoutSearch.selectTab(binding.toolbarMain.tabLayoutSearch.getTabAt(0));
                    currentSearchType = "news";
                    break;
                case 2: // Seasons
                    binding.toolbarMain.tabLayoutSearch.selectTab(binding.toolbarMain.tabLayoutSearch.getTabAt(1));
                    currentSearchType = "seasons";
                    break;
                case 3: // Recommendations
                    binding.toolbarMain.tabLayoutSearch.selectTab(binding.toolbarMain.tabLayoutSearch.getTabAt(2));
                    currentSearchType = "recommendations";
                    break;
                default:
                    break;
            }
        });

        // Manually bind image click to the nav drawer toggle
        binding.imageView.setOnClickListener(v -> {
            // In search mode the icon acts as back: it reselects the remembered page and then
            // closes search explicitly, because reselecting the already selected tab fires
            // onTabReselected, not onTabSelected.
            if (isSearchMode) {
                binding.toolbarMain.tabMain.getTabAt(currentTabIndex).select();
                closeSearchMode();
            } else {
                // Open/close the drawer when the image is clicked
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // Search as the user types
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty text starts a new request on each keystroke; an empty text bumps the
                // request id so pending replies are dropped, and clears both the list and the
                // adapter.
                if (s != null && !s.toString().isEmpty()) {
                    filterSearchResults(s.toString());
                } else {
                    searchRequestId++;
                    searchResults.clear();
                    searchAdapter.clearData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Subscribes to the "all" messaging topic on each onCreate; the outcome is only logged.
        subscribeToTopic();
    }

    /**
     * Called from onCreate and again on every onResume, so it must be repeatable: it re-applies
     * menu visibility from UserManager and replaces the header and item listeners each time.
     */
    private void setupNavigationView(NavigationView navigationView) {
        Menu menu = navigationView.getMenu();
        View headerView = navigationView.getHeaderView(0);

        UserManager userManager = new UserManager(this);

        // Admin items are only shown here, never hidden; onResume and fetchProfileDetails hide
        // them again for non-admins.
        if (userManager.isAdmin()) {
            menu.setGroupVisible(R.id.nav_admin_options, true);
            menu.findItem(R.id.nav_blocked_users).setVisible(true);
        }

        // A logged-out user sees neither the account nor the logout item, and the header name is
        // left as it was.
        if (userManager.isLoggedIn()) {
            menu.findItem(R.id.nav_my_account).setVisible(true);
            menu.findItem(R.id.nav_logout).setVisible(true);

            String userName = userManager.getUserName();
            TextView navUsername = headerView.findViewById(R.id.nav_userfullname);
            navUsername.setText(userName);

        } else {
            menu.findItem(R.id.nav_my_account).setVisible(false);
            menu.findItem(R.id.nav_logout).setVisible(false);
        }

        View navItem = navigationView.getMenu().findItem(R.id.nav_my_account).getActionView();

        // The whole drawer header opens the account page, which does nothing for a logged-in user
        // until the profile has been fetched.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAccountPage();
            }
        });


        setupSocialMediaIcons(navigationView);

        // Each branch is a separate if, so one id runs at most one branch; every branch returns
        // through the final true, which keeps the item marked as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();



                // openAccountPage also handles the logged-out case by showing the sign-in prompt.
                if (id == R.id.nav_my_account)
                    openAccountPage();

                // The admin check is repeated at click time from UserManager, so a
                // hidden-but-stale item does nothing for a non-admin and the drawer stays open.
                if (id == R.id.nav_blocked_users) {
                    if (!new UserManager(MainActivity.this).isAdmin()) {
                        return true;
                    }

                    Intent intent = new Intent(MainActivity.this, BlockedUsersActivity.class);
                    startActivity(intent);
                    drawerLayout.close();
                }

                if (id == R.id.nav_latest_episodes) {
                    openNewsPage("best");
                }

                if (id == R.id.nav_latest_anime) {
                    openNewsPage("latest");
                }

                if (id == R.id.nav_home) {
                    binding.toolbarMain.tabMain.getTabAt(0).select();
                    drawerLayout.close();
                }

                if (id == R.id.nav_news) {
                    binding.toolbarMain.tabMain.getTabAt(1).select();
                    drawerLayout.close();
                }

                if (id == R.id.nav_seasons) {
                    binding.toolbarMain.tabMain.getTabAt(2).select();
                    drawerLayout.close();
                }

                if (id == R.id.nav_recommendations) {
                    binding.toolbarMain.tabMain.getTabAt(3).select();
                    drawerLayout.close();
                }

                // Characters, saved news and both favourite screens share one rule: logged-in
                // users go to the screen and the drawer closes, others get the sign-in prompt and
                // the drawer stays open.
                if (id == R.id.nav_characters) {
                    boolean isLoggedIn = new UserManager(MainActivity.this).isLoggedIn();
                    if (isLoggedIn) {
                        Intent intent = new Intent(MainActivity.this, CharactersActivity.class);
                        startActivity(intent);
                        drawerLayout.close();
                    } else {
                        DialogUtils.showSigninPrompt(MainActivity.this);
                    }
                }

                if (id == R.id.nav_saved_news) {
                    boolean isLoggedIn = new UserManager(MainActivity.this).isLoggedIn();
                    if (isLoggedIn) {
                        Intent intent = new Intent(MainActivity.this, SavedNewsActivity.class);
                        startActivity(intent);
                        drawerLayout.close();
                    } else {
                        DialogUtils.showSigninPrompt(MainActivity.this);
                    }
                }

                if (id == R.id.nav_character_favorites) {
                    boolean isLoggedIn = new UserManager(MainActivity.this).isLoggedIn();
                    if (isLoggedIn) {
                        Intent intent = new Intent(MainActivity.this, FavoriteCharactersActivity.class);
                        startActivity(intent);
                        drawerLayout.close();
                    } else {
                        DialogUtils.showSigninPrompt(MainActivity.this);
                    }
                }

                if (id == R.id.nav_quote_favorites) {
                    boolean isLoggedIn = new UserManager(MainActivity.this).isLoggedIn();
                    if (isLoggedIn) {
                        Intent intent = new Intent(MainActivity.this, FavoriteQuotesActivity.class);
                        startActivity(intent);
                        drawerLayout.close();
                    } else {
                        DialogUtils.showSigninPrompt(MainActivity.this);
                    }
                }

                // The four library items differ only in the status string passed to
                // MyLibraryActivity; openLibraryPage applies the login check.
                if (id == R.id.nav_anime_favorites) {
                    openLibraryPage("favorites");
                }

                if (id == R.id.nav_anime_watching) {
                    openLibraryPage("watching");
                }

                if (id == R.id.nav_anime_watch_later) {
                    openLibraryPage("later");
                }

                if (id == R.id.nav_anime_completed) {
                    openLibraryPage("watched");
                }

                if (id == R.id.nav_settings) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    drawerLayout.close();
                }

                if (id == R.id.nav_feedback) {
                    Intent intent = new Intent(MainActivity.this, FeedbackActivity.class);
                    startActivity(intent);
                    drawerLayout.close();
                }

                // The privacy and terms links are read from SocialMediaUtils at click time;
                // openWebPage shows a toast instead when the link is null or blank.
                if (id == R.id.nav_privacy_policy) {
                    openWebPage(SocialMediaUtils.getPrivacyPolicyLink(MainActivity.this));
                }

                if(id == R.id.nav_report_problem) {
                    AppUtils.sendProblemReport(MainActivity.this);
                }

                if (id == R.id.nav_terms_of_use) {
                    openWebPage(SocialMediaUtils.getTermsOfServiceLink(MainActivity.this));
                }

                if(id == R.id.nav_logout)
                    handleLogout();

                // Returning true for every id keeps the tapped item highlighted, including ids
                // with no branch.
                return true;
            }
        });
    }


    /**
     * Reverses the search button's steps in order: hides the keyboard, swaps the tab layouts back,
     * clears the field, empties the results, and shows the pager and drawer icon again. It also
     * runs on every main tab selection, so it must work when search mode is already closed.
     */
    private void closeSearchMode() {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view holds focus; the keyboard is then left as it
        // is.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        EditText searchEditText = findViewById(R.id.editTextSearch);
        LinearLayout logoLayout = findViewById(R.id.linearLogo);

        // Hide the search tab layout and show the viewPager and main tab layout
        binding.toolbarMain.tabLayoutSearch.setVisibility(View.GONE);
        binding.toolbarMain.tabMain.setVisibility(View.VISIBLE);

        // Exit search mode
        isSearchMode = false;

        // Hide EditText and show logo
        searchEditText.setVisibility(View.GONE);
        binding.buttonSearch.setVisibility(View.VISIBLE);
        logoLayout.setVisibility(View.VISIBLE);

        // Clear previous search input
        searchEditText.setText("");

        // setText("") above already triggers the text watcher's clear branch; this call bumps the
        // request id once more, so no reply from the old query can refill the list.
        filterSearchResults("");

        binding.viewPager.setVisibility(View.VISIBLE);
        binding.imageView.setImageResource(R.drawable.open_drawer);

        binding.searchList.setVisibility(View.GONE);
    }

    /**
     * Starts the flexible Play update flow under FLEXIBLE_UPDATE_REQUEST_CODE; a
     * SendIntentException is caught and ignored.
     */
    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    MainActivity.this,
                    FLEXIBLE_UPDATE_REQUEST_CODE
            );
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /**
     * Indefinite snackbar whose action calls completeUpdate, which installs the downloaded update
     * and restarts the app; it stays until the user acts or it is replaced.
     */
    private void popupForCompleteUpdate() {
        Snackbar.make(findViewById(android.R.id.content),
                        "تم تحميل التحديث. اضغط لتثبيته.",
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("تثبيت", view -> appUpdateManager.completeUpdate())
                .show();
    }

    // Method to filter search results based on the query
    private void filterSearchResults(String query) {
        // The shared list is emptied before any request, so the adapter's data is stale until
        // clearData or updateList is called.
        searchResults.clear();
        // The pre-increment captures this call's id; any later call or clear changes
        // searchRequestId and makes this request's reply be ignored.
        final int requestId = ++searchRequestId;
        // Empty or null queries send nothing and only clear the adapter.
        if (TextUtils.isEmpty(query)) {
            searchAdapter.clearData();
        } else {
            NetworkManager manager = NetworkManager.getInstance(this);
            // Uri.encode percent-escapes the query, so "one piece" is sent as "one%20piece" and
            // characters such as & cannot break the parameter list.
            manager.getRequest("search/v2?query=" + Uri.encode(query) + "&type=" + currentSearchType, new IResultData() {
                @Override
                public void notifyResult(JsonElement jsonElement) {
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // A reply is applied only when it belongs to the newest request and
                        // carries a "results" array; anything else, and any error, leaves the
                        // cleared list unrendered.
                        if (requestId == searchRequestId && jsonObject.has("results") && jsonObject.get("results").isJsonArray()) {
                            JsonArray resultsArray = jsonObject.getAsJsonArray("results");
                            Gson gson = new Gson();

                            // Iterate through each item in the results array
                            for (JsonElement element : resultsArray) {
                                JsonObject itemObject = element.getAsJsonObject();

                                // Items whose "routes" value is "news" become News; every other
                                // item, including one with no or a null "routes", is parsed as
                                // Anime.
                                if (itemObject.has("routes") && !itemObject.get("routes").isJsonNull() &&
                                        "news".equals(itemObject.getAsJsonPrimitive("routes").getAsString())) {

                                    // Handle news item
                                    News news = gson.fromJson(element, News.class);
                                    // Duplicates are dropped through the model classes' equals, so
                                    // the result list keeps the first copy of each equal item in
                                    // server order.
                                    if (!searchResults.contains(news)) {
                                        searchResults.add(news);
                                    }

                                } else {
                                    // Otherwise handle as anime item
                                    Anime anime = gson.fromJson(element, Anime.class);
                                    if (!searchResults.contains(anime)) {
                                        searchResults.add(anime);
                                    }
                                }
                            }

                            // The adapter receives the same list instance that was just filled.
                            searchAdapter.updateList(searchResults); // Update the adapter
                        }
                    }
                }

                @Override
                public void notifyError(String message) {
                }
            });
        }
    }

    /**
     * Loads the user's profile, stores name, bio, images, role and premium flag in UserManager,
     * builds currentProfileDetails, then refreshes the drawer header and the toolbar picture. It
     * runs from onCreate and from every onResume for a logged-in user.
     */
    private void fetchProfileDetails(String userId) {
        NetworkManager manager = NetworkManager.getInstance(this);
        // The user id is put into the path unescaped.
        manager.getRequest("users/" + userId + "/profile", new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.has("user")) {
                        UserManager userManager = new UserManager(MainActivity.this);
                        JsonObject profileData = jsonObject.getAsJsonObject("user");

                        // Extract all relevant parameters from JSON
                        String id = profileData.has("id") ? profileData.get("id").getAsString() : null;
                        String name = profileData.has("username") ? profileData.get("username").getAsString() : null;
                        // A missing or JSON-null bio is replaced by a fixed Arabic placeholder, so
                        // the stored bio is never null.
                        String bio = profileData.has("bio") && profileData.get("bio") != null && !profileData.get("bio").isJsonNull()
                                ? profileData.get("bio").getAsString()
                                : "لا يوجد وصف";
                        String email = profileData.has("email") ? profileData.get("email").getAsString() : null;
                        // The localhost:3000 prefix in avatar and background URLs is swapped for
                        // the server's base address before anything is stored. replaceAll takes a regular
                        // expression as its first argument, not a literal string.
                        String cover = profileData.has("avatar") ? profileData.get("avatar").getAsString().replaceAll("http://localhost:3000/", com.normevan.app.Utils.ApiUtils.BASE_URL) : null;
                        String banner = profileData.has("backgroundImage") ? profileData.get("backgroundImage").getAsString().replaceAll("http://localhost:3000/", com.normevan.app.Utils.ApiUtils.BASE_URL) : null;
                        // Missing counters and role default to 0, and missing flags to false.
                        int comments = profileData.has("comments") ? profileData.get("comments").getAsInt() : 0;
                        int ratings = profileData.has("ratings") ? profileData.get("ratings").getAsInt() : 0;
                        int replies = profileData.has("replies") ? profileData.get("replies").getAsInt() : 0;
                        int role = profileData.has("role") ? profileData.get("role").getAsInt() : 0;
                        boolean isAdmin = profileData.has("isAdmin") && profileData.get("isAdmin").getAsBoolean();
                        boolean isPremium = profileData.has("isPremium") && profileData.get("isPremium").getAsBoolean();

                        // Update UserManager with fetched data
                        userManager.setUserBio(bio);
                        userManager.setUserName(name);
                        userManager.setUserPhotoUrl(cover);
                        userManager.setUserBanner(banner);
                        userManager.setUserRole(role);
                        userManager.setPremium(isPremium);

                        // Create a new Profile object with all parameters
                        currentProfileDetails = new Profile(name, bio, email, role, isAdmin, isPremium, cover, banner, ratings, comments, replies);

                        NavigationView navigationView = findViewById(R.id.nav_view);
                        // Admin items are shown or hidden from UserManager's stored state, unlike
                        // setupNavigationView, which can only show them.
                        navigationView.getMenu().setGroupVisible(R.id.nav_admin_options, userManager.isAdmin());
                        navigationView.getMenu().findItem(R.id.nav_blocked_users).setVisible(userManager.isAdmin());
                        View headerView = navigationView.getHeaderView(0);

                        TextView navName = headerView.findViewById(R.id.nav_userfullname);
                        ImageView navBackground = headerView.findViewById(R.id.nav_profile_cover);
                        CircleImageView navCover = headerView.findViewById(R.id.nav_profile_pic);
                        CircleImageView navPremium = headerView.findViewById(R.id.nav_is_premium);
                        CircleImageView mainPageCover = findViewById(R.id.profile_image);

                        // Glide refuses to start a load for a destroyed activity, so all view
                        // colouring and image loads are skipped once the activity is finishing or
                        // destroyed.
                        if (!isDestroyed() && !isFinishing()) {
                            // A premium user with a normal role gets the gold border; every other
                            // user gets the colour the Profile derives from its role.
                            @ColorInt int roleColor = currentProfileDetails.isPremium() && currentProfileDetails.isNormalUser() ?
                                    getColor(R.color.textPrimary_color_gold) :
                                    currentProfileDetails.getRoleColor(MainActivity.this);
                            navCover.setBorderColor(roleColor);
                            binding.profileImage.setBorderColor(roleColor);
                            // The premium badge shows for premium users and admins; role 1
                            // additionally tints it red on both the drawer and the toolbar.
                            navPremium.setVisibility(currentProfileDetails.isPremium() || currentProfileDetails.isAdmin()? View.VISIBLE : View.GONE);
                            binding.profileImagePremium.setVisibility(currentProfileDetails.isPremium() || currentProfileDetails.isAdmin()? View.VISIBLE : View.GONE);
                            if(currentProfileDetails.getRole() == 1) {
                                binding.profileImagePremium.setColorFilter(getColor(R.color.textPrimary_color_red));
                                navPremium.setColorFilter(getColor(R.color.textPrimary_color_red));
                            }

                            // The name colour follows the same rule as the border: gold for
                            // premium normal users, otherwise UserManager's name colour.
                            navName.setTextColor(currentProfileDetails.isPremium() && currentProfileDetails.isNormalUser() ?
                                    getColor(R.color.textPrimary_color_gold) : userManager.getNameColor(MainActivity.this));

                            // Use Glide to load images
                            Glide.with(MainActivity.this)
                                    .load(currentProfileDetails.getBanner())
                                    .into(navBackground);

                            // An empty cover string falls back to the default avatar drawable; the
                            // placeholder covers the time until the image loads.
                            Glide.with(MainActivity.this)
                                    .load(!"".equals(currentProfileDetails.getCover()) ? currentProfileDetails.getCover() : R.drawable.ic_avatar)
                                    .placeholder(R.drawable.ic_avatar)
                                    .into(navCover);

                            Glide.with(MainActivity.this)
                                    .load(!"".equals(currentProfileDetails.getCover()) ? currentProfileDetails.getCover() : R.drawable.ic_avatar)
                                    .placeholder(R.drawable.ic_avatar)
                                    .into(mainPageCover);
                        }
                    }
                }
            }

            @Override
            public void notifyError(String message) {
            }
        });
    }

    /**
     * Requests the user's collection counts and writes each into the "counter" view of its drawer
     * item's action view. Runs only from onResume for logged-in users, with the menu of the drawer
     * that setupNavigationView just configured.
     */
    private void fetchUserStats(Menu menu) {
        NetworkManager manager = NetworkManager.getInstance(this);
        manager.getRequest("users/user/stats", new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                // Each counter defaults to 0 when its key is missing, which hides its badge.
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();

                    // Extract values from JSON, default to 0 if the key is absent
                    int savedNewsCount = jsonObject.has("savedNewsCount") ? jsonObject.get("savedNewsCount").getAsInt() : 0;
                    int favoriteAnimeCount = jsonObject.has("favoriteAnimeCount") ? jsonObject.get("favoriteAnimeCount").getAsInt() : 0;
                    int favoriteCharacterCount = jsonObject.has("favoriteCharacterCount") ? jsonObject.get("favoriteCharacterCount").getAsInt() : 0;
                    int favoriteQuotesCount = jsonObject.has("favoriteQuotesCount") ? jsonObject.get("favoriteQuotesCount").getAsInt() : 0;
                    int watching = jsonObject.has("watching") ? jsonObject.get("watching").getAsInt() : 0;
                    int later = jsonObject.has("later") ? jsonObject.get("later").getAsInt() : 0;
                    int watched = jsonObject.has("watched") ? jsonObject.get("watched").getAsInt() : 0;

                    // Update counters in the Navigation Drawer

                    // Character Favorites
                    MenuItem characterFavoritesMenuItem = menu.findItem(R.id.nav_character_favorites);
                    // Every menu item, action view and counter view is null-checked, so a drawer
                    // item without a counter layout is skipped instead of failing.
                    if (characterFavoritesMenuItem != null) {
                        View actionView = characterFavoritesMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(favoriteCharacterCount));
                                // The counter is shown only above zero; for example 3 shows "3",
                                // while 0 hides the view even though its text is set to "0".
                                counterTextView.setVisibility(favoriteCharacterCount > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }


                    MenuItem quoteFavoritesMenuItem = menu.findItem(R.id.nav_quote_favorites);
                    if (quoteFavoritesMenuItem != null) {
                        View actionView = quoteFavoritesMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(favoriteQuotesCount));
                                counterTextView.setVisibility(favoriteQuotesCount > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    MenuItem savedNewsMenuItem = menu.findItem(R.id.nav_saved_news);
                    if (savedNewsMenuItem != null) {
                        View actionView = savedNewsMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(savedNewsCount));
                                counterTextView.setVisibility(savedNewsCount > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    MenuItem animeFavoritesForMyLibraryMenuItem = menu.findItem(R.id.nav_anime_favorites);
                    if (animeFavoritesForMyLibraryMenuItem != null) {
                        View actionView = animeFavoritesForMyLibraryMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(favoriteAnimeCount));
                                counterTextView.setVisibility(favoriteAnimeCount > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    MenuItem animeWatchingMenuItem = menu.findItem(R.id.nav_anime_watching);
                    if (animeWatchingMenuItem != null) {
                        View actionView = animeWatchingMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(watching));
                                counterTextView.setVisibility(watching > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    MenuItem animeWatchLaterMenuItem = menu.findItem(R.id.nav_anime_watch_later);
                    if (animeWatchLaterMenuItem != null) {
                        View actionView = animeWatchLaterMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(later));
                                counterTextView.setVisibility(later > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    MenuItem animeCompletedMenuItem = menu.findItem(R.id.nav_anime_completed);
                    if (animeCompletedMenuItem != null) {
                        View actionView = animeCompletedMenuItem.getActionView();
                        if (actionView != null) {
                            TextView counterTextView = actionView.findViewById(R.id.counter);
                            if (counterTextView != null) {
                                counterTextView.setText(String.valueOf(watched));
                                counterTextView.setVisibility(watched > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void notifyError(String message) {
            }
        });
    }

    /**
     * Asks the server how many chat users are online and marks the chat item of the bottom bar
     * with a badge when there is at least one.
     */
    private void getOnlineUsers() {
        NetworkManager manager = NetworkManager.getInstance(this);
        manager.getRequest("chats/online-users", new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();

                    // Extract values from JSON, default to 0 if the key is absent
                    int onlineUsers = jsonObject.has("onlineUsers") ? jsonObject.get("onlineUsers").getAsInt() : 0;

                    // A count of 0 or a missing key leaves the badge as it was; it is created and
                    // shown only for positive counts.
                    if (onlineUsers > 0) {
                        BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(R.id.nav_chat);
                        badge.setVisible(true);
                        // Setting the number to 0 and using the same red for text and background
                        // makes the badge render as a plain red dot rather than a count.
                        badge.setNumber(0);

                        String dotColor = "#FF0000";

                        int colorInt = Color.parseColor(dotColor);

                        badge.setBackgroundColor(colorInt);
                        badge.setBadgeTextColor(colorInt);

                        // The offsets shift the dot by 10 pixels from its default anchor on both
                        // axes.
                        badge.setVerticalOffset(10);
                        badge.setHorizontalOffset(10);
                    }
                }
            }

            @Override
            public void notifyError(String message) {
            }
        });
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
     * versions nothing is requested. The request is skipped when the permission is already
     * granted.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        2024);
            }
        }
    }

    /**
     * Subscribes this device to the "all" Firebase Messaging topic; success or failure is only
     * written to the debug log.
     */
    private void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = (task.isSuccessful()) ? "Subscribed" : "Subscribe failed";
                        Log.d("msg", msg);
                    }
                });
    }

    /**
     * Does nothing when no user is logged in. Otherwise it clears stored user data, closes the
     * drawer, revokes Google access and starts LoginActivity as a fresh task.
     */
    private void handleLogout() {
        UserManager userManager = new UserManager(this);
        if (userManager.isLoggedIn()) {
            // Clear user data
            userManager.clearUserData();
            // Close the drawer
            drawerLayout.closeDrawers();
            signOut();

            // Navigate to the login screen
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back from
            // the login screen cannot return to this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // finish is called after startActivity so this activity closes right away; the toast
            // is still shown through the still-valid context.
            finish();

            // Display a toast message
            Toast.makeText(this, "تم تسجيل الخروج", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the unread-notification state for the logged-in user and updates notificationsBadge;
     * logged-out users keep whatever the badge already shows.
     */
    private void updateNotificationBadge() {
        UserManager userManager = new UserManager(this);
        if (userManager.isLoggedIn()) {
            String userId = userManager.getUserId();
            NetworkManager manager = NetworkManager.getInstance(this);
            manager.getRequest("notifications/user/" + userId + "/unread-status", new IResultData() {
                @Override
                public void notifyResult(JsonElement jsonElement) {
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Extract values from JSON
                        int unreadCount = jsonObject.has("unreadCount") ? jsonObject.get("unreadCount").getAsInt() : 0;
                        // A missing hasUnread counts as false.
                        boolean hasUnread = jsonObject.has("hasUnread") && jsonObject.get("hasUnread").getAsBoolean();

                        // Update TextView and visibility
                        notificationsBadge.setText(String.valueOf(unreadCount));
                        // Visibility follows hasUnread, not the count; a reply with unreadCount 3
                        // and hasUnread false sets the text to "3" but hides the badge.
                        notificationsBadge.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void notifyError(String message) {

                }
            });
        }
    }

    /**
     * Builds a new Google sign-in client with the same options used for sign-in (ID token and
     * email) and revokes access, so the next Google sign-in has to ask again; the completion
     * callback does nothing.
     */
    private void signOut(){
        // Configure Google Sign-In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Revoke Google access
        googleSignInClient.revokeAccess()
                .addOnCompleteListener(this, task -> {
                });
    }

    /**
     * Opens ProfileActivity with the cached Profile under request code 123, whose RESULT_OK
     * refreshes the header in onActivityResult. A logged-in user with no fetched profile gets no
     * response; a logged-out user gets the sign-in prompt.
     */
    private void openAccountPage() {
        UserManager userManager = new UserManager(this);
        if (userManager.isLoggedIn()) {
            if (currentProfileDetails != null) {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("user", currentProfileDetails);
                startActivityForResult(intent, 123);
            }
        } else {
            DialogUtils.showSigninPrompt(this);
        }
    }

    /**
     * Opens BestNewsActivity with the given "routes" extra ("best" or "latest" from the drawer)
     * for logged-in users only, and closes the drawer.
     */
    private void openNewsPage(String routes) {
        UserManager userManager = new UserManager(this);
        if (userManager.isLoggedIn()) {
            Intent intent = new Intent(this, BestNewsActivity.class);
            intent.putExtra("routes", routes);
            startActivity(intent);
            drawerLayout.close();
        } else {
            DialogUtils.showSigninPrompt(this);
        }
    }

    /**
     * Opens MyLibraryActivity with the given "status" extra (favorites, watching, later or
     * watched) for logged-in users only, and closes the drawer.
     */
    private void openLibraryPage(String status) {
        UserManager userManager = new UserManager(this);
        if (userManager.isLoggedIn()) {
            Intent intent = new Intent(this, MyLibraryActivity.class);
            intent.putExtra("status", status);
            startActivity(intent);
            drawerLayout.close();
        } else {
            DialogUtils.showSigninPrompt(this);
        }
    }

    /**
     * The icons live in the action view of the nav_social_icons item; each click reads its link
     * from SocialMediaUtils at that moment, so links refreshed in onResume are used without
     * rebinding.
     */
    private void setupSocialMediaIcons(NavigationView navigationView) {
        View navItem = navigationView.getMenu().findItem(R.id.nav_social_icons).getActionView();

        // Tint the icons for the current theme
        updateSocialMediaIcons(navItem);

        // Set click listeners to respective URLs
        navItem.findViewById(R.id.nav_instagram).setOnClickListener(v -> openWebPage(SocialMediaUtils.getInstagramLink(this)));
        navItem.findViewById(R.id.nav_facebook).setOnClickListener(v -> openWebPage(SocialMediaUtils.getFacebookLink(this)));
        navItem.findViewById(R.id.nav_youtube).setOnClickListener(v -> openWebPage(SocialMediaUtils.getYouTubeLink(this)));
        navItem.findViewById(R.id.nav_website).setOnClickListener(v -> openWebPage(SocialMediaUtils.getWebsiteLink(this)));
        navItem.findViewById(R.id.nav_x).setOnClickListener(v -> openWebPage(SocialMediaUtils.getXLink(this)));
    }

    /**
     * Tints the social icons white in the dark theme and black in the light one; a missing icon
     * view is skipped.
     */
    private void updateSocialMediaIcons(View navItem) {
        int iconColor = isDarkTheme()? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);

        ImageView instagram = navItem.findViewById(R.id.nav_instagram);
        ImageView facebook = navItem.findViewById(R.id.nav_facebook);
        ImageView youtube = navItem.findViewById(R.id.nav_youtube);
        ImageView website = navItem.findViewById(R.id.nav_website);
        ImageView x = navItem.findViewById(R.id.nav_x);

        if (instagram != null) {
            instagram.setColorFilter(iconColor);
        }
        if (facebook != null) {
            facebook.setColorFilter(iconColor);
        }
        if (youtube != null) {
            youtube.setColorFilter(iconColor);
        }
        if (website != null) {
            website.setColorFilter(iconColor);
        }
        if (x != null) {
            x.setColorFilter(iconColor);
        }
    }

    /**
     * Reads "darkTheme" from the "themePrefs" file; a missing value counts as dark, so a fresh
     * install starts in the dark theme.
     */
    private boolean isDarkTheme() {
        // Retrieve theme preference from SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("themePrefs", MODE_PRIVATE);
        return sharedPref.getBoolean("darkTheme", true); // Default to dark theme
    }

    /**
     * With a single-instance launch mode, an "open_url" extra arriving in a new intent is passed
     * on to openInAppWebView; intents without it are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("open_url");
        if (url != null) {
            openInAppWebView(url);
        }
    }

    private void openInAppWebView(String url) {
    }

    /**
     * Opens the link with any app that handles ACTION_VIEW; a null, empty or whitespace-only link
     * shows an Arabic toast instead.
     */
    private void openWebPage(String url) {
        if (url != null && !url.trim().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            Toast.makeText(MainActivity.this, "الرابط غير صالح", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles two request codes: the immediate update flow, and the profile screen started by
     * openAccountPage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK from the immediate update, including the user
        // cancelling, closes this activity.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                // User declined or error
                finish();
            }
        }

        // After the profile screen returns RESULT_OK, the header name, banner and avatars are
        // reloaded from UserManager's stored values, not from currentProfileDetails.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            UserManager userManager = new UserManager(this);

            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);

            TextView navName = headerView.findViewById(R.id.nav_userfullname);
            ImageView navBannerPic = headerView.findViewById(R.id.nav_profile_cover);
            CircleImageView navProfilePic = headerView.findViewById(R.id.nav_profile_pic);
            CircleImageView mainProfilePic = findViewById(R.id.profile_image);

            navName.setText(userManager.getUserName());

            Glide.with(this)
                    .load(userManager.getUserBanner())
                    .into(navBannerPic);

            Glide.with(this)
                    .load(userManager.getUserPhotoUrl())
                    .placeholder(R.drawable.ic_avatar)
                    .into(navProfilePic);

            Glide.with(this)
                    .load(userManager.getUserPhotoUrl())
                    .placeholder(R.drawable.ic_avatar)
                    .into(mainProfilePic);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stores hasShownDialog as false in "appPrefs" each time the activity leaves the foreground,
     * so the flag is reset whenever this screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Reset the flag for showing the dialog
        SharedPreferences sharedPreferences = getSharedPreferences("appPrefs", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("hasShownDialog", false).apply();
    }

    /**
     * Refreshes everything that can change while another screen is on top: both badges, the cached
     * social links, the drawer setup and, for logged-in users, the profile and counters.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Update notifications badge when the activity is resumed
        updateNotificationBadge();

        // update chats badge when the activity is resumed
        getOnlineUsers();

        // Fetch and update social media links
        SocialMediaUtils.fetchAndCacheSocialMedia(this);

        UserManager userManager = new UserManager(this);

        // setupNavigationView is run again so menu visibility and header text follow any login or
        // logout done elsewhere.
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Set up the navigation view
        setupNavigationView(navigationView);

        Menu menu = navigationView.getMenu();

        // Admin visibility is set both ways here from UserManager's stored flag, since
        // setupNavigationView can only reveal the admin items; fetchProfileDetails sets it again
        // when its reply arrives.
        if (userManager.isLoggedIn()) {
            fetchProfileDetails(userManager.getUserId());
            fetchUserStats(menu);

            if (userManager.isAdmin()) {
                menu.setGroupVisible(R.id.nav_admin_options, true);
                menu.findItem(R.id.nav_blocked_users).setVisible(true);
            } else {
                menu.setGroupVisible(R.id.nav_admin_options, false);
                menu.findItem(R.id.nav_blocked_users).setVisible(false);
            }
        }
    }


    /**
     * Unregisters the theme receiver before the activity is destroyed, matching the register call
     * in onCreate.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeChangeReceiver);
        super.onDestroy();
    }

    /**
     * Back is handled in order: leave search mode first, then close an open drawer, and only then
     * fall back to the default behaviour.
     */
    @Override
    public void onBackPressed() {

        if (isSearchMode) {
            // Exit search mode
            closeSearchMode();
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Close the drawer if open
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Perform the default back action (e.g., finish the activity)
            super.onBackPressed();
        }

    }
}
