/*
 * Shows an about screen that applies the theme stored in the "themePrefs" preferences before
 * inflating its layout, with dark as the default. It then fills in the installed app version and a
 * contact email, and lets the user copy that email to the clipboard or close the screen. Copying
 * reads whatever text the email view currently shows, so the clipboard gets exactly the value set
 * in onCreate.
 */
package com.normevan.app.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.R;
import com.normevan.app.Utils.SocialMediaUtils;

public class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = preferences.getBoolean("darkTheme", true);
        // The theme is chosen before setContentView so the inflated views pick up its attributes;
        // when no value has been stored, the dark theme is used.
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        setContentView(R.layout.activity_about_app);


        TextView versionTextView = findViewById(R.id.versionTextView);
        versionTextView.setText(getAppVersion());

        LinearLayout emailCopy = findViewById(R.id.emailCopy);

        emailCopy.setOnClickListener(v -> {
            copyToClipboard();

        });
      
        TextView emailTextView = findViewById(R.id.emailTextView);
        emailTextView.setText(SocialMediaUtils.getContactEmail(AboutAppActivity.this));

        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> finish());
    }

    /**
     * Looks up this app's own package in the PackageManager and prefixes its versionName with "v",
     * so a versionName of 1.4.2 yields "v1.4.2"; if the lookup throws NameNotFoundException, the
     * fixed fallback label is returned instead.
     */
    private String getAppVersion() {
        String versionName = "غير معروف";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = "v" + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Puts the email view's current text on the system clipboard as a plain-text clip labelled
     * "Email", then echoes the copied text in a short toast.
     */
    private void copyToClipboard() {
        TextView emailService = findViewById(R.id.emailTextView);

        String textToCopy = emailService.getText().toString(); // احصل على النص من TextView
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Email", textToCopy);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, textToCopy, Toast.LENGTH_SHORT).show();
    }

}
