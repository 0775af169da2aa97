package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.NotificationAdapter;
import com.normevan.app.Models.Notification;
import com.normevan.app.R;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityNotificationsBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity for displaying user notifications
 * Features:
 * - Displays list of user notifications
 * - Mark all as read functionality
 * - Clear all notifications option
 * - User authentication check
 */
public class NotificationsActivity extends AppCompatActivity {
    private ActivityNotificationsBinding binding;
    private ImageView backButton;
    private NotificationAdapter adapter;
    private List<Notification> notificationList;
    private ProgressBar progressBar;
    private TextView noNotificationsText;
    private NetworkManager networkManager;
    private UserManager userManager;

    /**
     * Only for logged-in users. fetchNotifications shows a toast and closes the screen for guests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set theme based on user preference
        setTheme(isDarkTheme() ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        
        // Initialize view binding and set content view
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize managers
        networkManager = NetworkManager.getInstance(this);
        userManager = new UserManager(this);

        // Initialize UI components
        progressBar = findViewById(R.id.notifications_progress_bar);
        noNotificationsText = findViewById(R.id.no_notifications_text);

        // Setup RecyclerView with adapter
        notificationList = new ArrayList<>();
        // The adapter is built over notificationList. Later changes go through setNotifications or
        // notifyDataSetChanged.
        adapter = new NotificationAdapter(this, notificationList);
        binding.notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationsRecyclerView.setAdapter(adapter);

        // Setup click listeners
        binding.toolbarBackButton.setOnClickListener(v -> finish());
        binding.toolbarCustomButton.setOnClickListener(v -> clearAllNotifications());

        // Fetch notifications when activity starts
        fetchNotifications();
    }

    /**
     * Fetches notifications from the server for the current user
     * Checks authentication first
     */
    private void fetchNotifications() {


        // Guests never reach the request, so no "notifications/user/<id>" path is built without a
        // user id.
        if(!userManager.isLoggedIn()){
            Toast.makeText(this, "يرجى تسجيل الدخول أولاً", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String endpoint = "notifications/user/" + userManager.getUserId();

        networkManager.getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // The progress bar is hidden on any result, even one without "notifications". On
                // error it is hidden too.
                progressBar.setVisibility(View.GONE);
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    // Without a "notifications" key, the list and the empty-state text are left
                    // untouched and nothing is marked read.
                    if (jsonObject.has("notifications")) {
                        JsonArray notificationsArray = jsonObject.getAsJsonArray("notifications");
                        List<Notification> notifications = new ArrayList<>();
                        for (JsonElement element : notificationsArray) {
                            Notification notification = new Gson().fromJson(element, Notification.class);
                            notifications.add(notification);
                        }
                        // Appends to the list. This runs once from onCreate, so the list starts
                        // empty.
                        notificationList.addAll(notifications);
                        adapter.setNotifications(notificationList);

                        // Show 'no notifications' message if list is empty
                        if (notificationList.isEmpty()) {
                            noNotificationsText.setVisibility(View.VISIBLE);
                        } else {
                            noNotificationsText.setVisibility(View.GONE);
                        }

                        // Mark all notifications as read
                        readAllNotifications();
                    }
                }
            }

            @Override
            public void notifyError(String error) {
                Log.i("API_NOTIFICATIONS", error);
                progressBar.setVisibility(View.GONE);
                noNotificationsText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks all notifications as read on the server
     */
    private void readAllNotifications() {

        if(!userManager.isLoggedIn()){
            Toast.makeText(this, "يرجى تسجيل الدخول أولاً", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String endpoint = "notifications/user/" + userManager.getUserId() + "/read-all";

        HashMap<String, Object> params = new HashMap<>();
        // A PUT with an empty body. The result is only logged and the UI does not change.
        networkManager.putRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                Log.i("API_NOTIFICATIONS", result.toString());
            }

            @Override
            public void notifyError(String error) {
                Log.i("API_NOTIFICATIONS", error);
            }
        });
    }

    /**
     * Deletes all notifications for the current user
     * and updates the UI on success
     */
    private void clearAllNotifications() {
        if(!userManager.isLoggedIn()){
            Toast.makeText(this, "يرجى تسجيل الدخول أولاً", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        String endpoint = "notifications/user/" + userManager.getUserId() + "/all";

        HashMap<String, Object> params = new HashMap<>();
        // The local list is cleared only after the server confirms. On error the list stays as
        // shown.
        networkManager.deleteRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                notificationList.clear();
                adapter.notifyDataSetChanged();
                noNotificationsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void notifyError(String error) {
                Log.i("API_NOTIFICATIONS", error);
            }
        });
    }

    /**
     * Checks if dark theme is enabled in user preferences
     * @return true if dark theme is enabled, false otherwise
     */
    private boolean isDarkTheme() {
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // With no stored preference the dark theme is used, matching the other screens.
        return preferences.getBoolean("darkTheme", true);
    }
}
