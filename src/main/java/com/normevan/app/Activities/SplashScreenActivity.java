/*
 * Shows a splash layout with a tinted status bar. After one second it sends the user to the main
 * screen or to the login screen, depending on whether UserManager reports a logged-in session.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.normevan.app.R;
import com.normevan.app.Utils.UserManager;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.splash_screen_color));

        // The Handler posts to the main thread after a 1000 ms delay. finish removes the splash
        // from the back stack so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserManager sessionManager = new UserManager(SplashScreenActivity.this);
                // Both branches start the next activity and finish this one; only the target
                // differs.
                if (sessionManager.isLoggedIn()) {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    Intent loginIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }, 1000);
    }
}
