/*
 * Builds the settings screen: it applies the saved theme, binds controls to values in three
 * preference files, and wires rows that open other screens, links or a share sheet. The theme is
 * read from themePrefs before super.onCreate so the layout inflates with it, and the same flag
 * decides which theme button starts checked. Notification, start-page and theme choices are
 * written back with apply as soon as they change. A theme change also sends a local themeChange
 * broadcast and recreates the activity, so onCreate runs again with the new value. Link rows pass
 * their URL through openWebPage, which rejects blank values.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.SocialMediaUtils;

public class SettingsActivity extends AppCompatActivity {
    private SwitchCompat switchNotification;
    private SharedPreferences notificationPrefs;
    /**
     * Each pair of buttons is kept mutually exclusive by the click handlers below, which uncheck
     * the partner by hand.
     */
    private RadioButton setThemeDark, setThemeBlue, setStartPageHome, setStartPageNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // A missing key yields true, so a fresh install starts on the dark theme.
        boolean darkTheme = sharedPreferences.getBoolean("darkTheme", true);
        setTheme(darkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // جلب وتخزين معلومات التواصل الاجتماعي
        SocialMediaUtils.fetchAndCacheSocialMedia(this);

        SharedPreferences startPage = getSharedPreferences("startPage", MODE_PRIVATE);
        // A missing key yields false, so the home page is the default start page.
        boolean setNewsPage = startPage.getBoolean("newsPage", false);

        setThemeDark = findViewById(R.id.app_setts_theme_dark_dark_gray);
        setThemeBlue = findViewById(R.id.app_setts_theme_blue);
        switchNotification = findViewById(R.id.app_setts_notifications_toggle);
        notificationPrefs = getSharedPreferences("notification_settings", MODE_PRIVATE);
        // Defaults to enabled. The switch is set before its listener is attached, so this initial
        // setChecked writes nothing back.
        boolean notificationEnabled = notificationPrefs.getBoolean("notification_enabled", true);
        switchNotification.setChecked(notificationEnabled);
        switchNotification.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = notificationPrefs.edit();
                editor.putBoolean("notification_enabled", isChecked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            }
        });

        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // إغلاق النشاط الحالي والعودة للنشاط السابق
            }
        });

        LinearLayout appSettsReportProblem = findViewById(R.id.app_setts_report_problem);
        appSettsReportProblem.setOnClickListener(view -> {
            AppUtils.sendProblemReport(this);
        });

        setStartPageHome = findViewById(R.id.app_setts_start_page_home);
        setStartPageNews = findViewById(R.id.app_setts_start_page_anime);

        // The initial checked states mirror the stored flags: darkTheme true checks the dark
        // button and false checks the blue one, and newsPage follows the same pattern.
        setThemeDark.setChecked(darkTheme);
        setThemeBlue.setChecked(!darkTheme);
        setStartPageNews.setChecked(setNewsPage);
        setStartPageHome.setChecked(!setNewsPage);

        setStartPageHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences("startPage", MODE_PRIVATE).edit();
                editor.putBoolean("newsPage", false);
                editor.apply();
                // The stored flag is written first and then both buttons are set, so the UI and
                // the preference agree even if the clicked button was already checked.
                setStartPageNews.setChecked(false);
                setStartPageHome.setChecked(true);
            }
        });
        setStartPageNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences("startPage", MODE_PRIVATE).edit();
                editor.putBoolean("newsPage", true);
                editor.apply();
                setStartPageHome.setChecked(false);
                setStartPageNews.setChecked(true);
            }
        });

        setThemeBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // darkTheme is the value read when this instance was created. recreate reruns
                // onCreate, which reads the new value, so clicking the theme that is already
                // active does nothing.
                if (darkTheme) {
                    SharedPreferences.Editor editor = getSharedPreferences("themePrefs", MODE_PRIVATE).edit();
                    editor.putBoolean("darkTheme", false);
                    editor.apply();
                    setThemeDark.setChecked(false);
                    setTheme(R.style.AppThemeBlue);
                    // The broadcast goes out before recreate, so in-process listeners registered
                    // for themeChange learn of the switch.
                    sendThemeChangeBroadcast();
                    recreate();
                }
            }
        });

        setThemeDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the blue handler and acts only when the current instance was built
                // with the blue theme.
                if (!darkTheme) {
                    SharedPreferences.Editor editor = getSharedPreferences("themePrefs", MODE_PRIVATE).edit();
                    editor.putBoolean("darkTheme", true);
                    editor.apply();
                    setThemeBlue.setChecked(false);
                    setTheme(R.style.AppThemeDarkDarkGray);
                    sendThemeChangeBroadcast();
                    recreate();
                }
            }
        });

        TextView appVersion = findViewById(R.id.versionTextView);
        String versionName = getAppVersion();
        appVersion.setText(versionName);

        LinearLayout socialContainer = findViewById(R.id.app_setts_share);
        socialContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        LinearLayout aboutContainer = findViewById(R.id.app_setts_about);
        aboutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // الانتقال إلى AboutAppActivity
                Intent intent = new Intent(SettingsActivity.this, AboutAppActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout privacyContainer = findViewById(R.id.app_setts_privacy);
        LinearLayout termsContainer = findViewById(R.id.app_setts_terms_conditions);
        // Each link is fetched from SocialMediaUtils at click time, not in onCreate, so the value
        // used is whatever it returns when tapped.
        privacyContainer.setOnClickListener(v -> openWebPage(SocialMediaUtils.getPrivacyPolicyLink(this)));
        termsContainer.setOnClickListener(v -> openWebPage(SocialMediaUtils.getTermsOfServiceLink(this)));
    }


    private void openWebPage(String url) {
        // A null, empty or whitespace-only URL such as "  " shows a short toast and starts
        // nothing.
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "الرابط غير صالح", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAppVersion() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // The installed version name gets a prefix, so a versionName of 1.2 is shown as v1.2.
            // If the package lookup fails, a fixed fallback text is returned instead.
            return "v" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "غير معروف";
        }
    }

    private void sendThemeChangeBroadcast() {
        Intent intent = new Intent("themeChange");
        // The broadcast is sent through LocalBroadcastManager, so only receivers in this app's
        // process registered for the themeChange action receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void shareApp() {
        String appPackageName = getPackageName();
        // The shared text embeds a store listing link built from this app's package name.
        String message = "جرب هذا التطبيق الرائع لأخبار الأنمي: https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the system share sheet each time rather than reusing a default app.
        startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق عبر"));
    }

}
