/*
 * Opens the about screen the way a user reaches it, through the settings item, and reuses the
 * intent that settings started. It checks the shown version and contact address, then that the
 * copy button puts the address on the clipboard and toasts it, and that back finishes the screen.
 */
package com.normevan.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    @Test
    public void showsVersionAndCopiesTheContactEmail() {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        // Reached from Settings, which caches the server's contact address first.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Polls until the contact-email key exists, so the about screen has an address to show
        // when it opens.
        TestServer.await(() -> app.getSharedPreferences("SocialMediaPrefs", Context.MODE_PRIVATE).contains("contact-email"));
        settings.findViewById(R.id.app_setts_about).performClick();
        // The intent settings started is fed to buildActivity below, so the about screen gets
        // exactly what settings sent.
        Intent intent = shadowOf(settings).getNextStartedActivity();

        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, intent).setup().get();
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.versionTextView)).getText().toString());
        assertEquals("contact@example.com", ((TextView) about.findViewById(R.id.emailTextView)).getText().toString());

        about.findViewById(R.id.emailCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the address as the first item of its primary clip.
        assertEquals("contact@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("contact@example.com", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.backButton).performClick();
        // isFinishing confirms that the back button called finish rather than starting another
        // screen.
        assertTrue(about.isFinishing());
    }
}
