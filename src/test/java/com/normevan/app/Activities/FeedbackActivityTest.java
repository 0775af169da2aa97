/*
 * Tests the feedback screen reached from the main screen's drawer, with notification permission
 * granted and the first-run flag cleared so neither prompt interrupts. A signed-in user's message
 * is checked from the subject list and blank-input rejection through to the email intent it
 * starts. A guest's send shows a sign-in prompt whose confirm button opens the login screen.
 * openFromTheDrawer keeps the main controller so tearDown can destroy it.
 */
package com.normevan.app.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private Context app;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // With isFirstTime false the main screen skips its first-run dialog, so the only dialog a
        // test sees is its own.
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        // Granted up front so no permission request is started in place of the screens the tests
        // expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Null when a test failed before the main screen was built.
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void sendsTheChosenSubjectAndMessageAsAnEmailAndRefusesAnEmptyMessage() {
        // Signs a fresh user in; the guest test leaves this out, so there the sign-in prompt
        // appears.
        TestServer.newUser();
        FeedbackActivity feedback = openFromTheDrawer();
        Spinner subjects = feedback.findViewById(R.id.subject_spinner);
        String[] expected = app.getResources().getStringArray(R.array.feedback_subjects);
        // The spinner lists every entry of the subjects array, no more and no fewer.
        assertEquals(expected.length, subjects.getAdapter().getCount());
        // Index 1 is chosen so the sent subject can be checked against expected[1].
        subjects.setSelection(1);

        EditText message = feedback.findViewById(R.id.note_feild);
        // A message of only spaces counts as empty: a toast is shown and no email intent is
        // started.
        message.setText("   ");
        feedback.findViewById(R.id.send_feedback).performClick();
        assertEquals("يرجى كتابة ملاحظاتك", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        message.setText("التطبيق رائع");
        // The counter text is read right after setText, so it must update as the text changes.
        assertEquals("عدد الحروف المتاحة: 988",
                ((TextView) feedback.findViewById(R.id.feedback_char_counter)).getText().toString());
        feedback.findViewById(R.id.send_feedback).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient array holds the single contact address that the main screen cached.
        assertArrayEquals(new String[]{"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(expected[1], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("التطبيق رائع", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void guestIsAskedToSignInBeforeSending() {
        FeedbackActivity feedback = openFromTheDrawer();
        ((EditText) feedback.findViewById(R.id.note_feild)).setText("ملاحظة");
        feedback.findViewById(R.id.send_feedback).performClick();
        // The send click shows a dialog instead of starting anything; the confirm button then
        // leads to LoginActivity.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.dialog_signin_confirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the main screen (which caches the contact address) and taps the drawer's feedback item. */
    private FeedbackActivity openFromTheDrawer() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work queued on the main looper during setup before the test waits on the network.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await(() -> app.getSharedPreferences("SocialMediaPrefs", Context.MODE_PRIVATE).contains("contact-email"));
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }
}
