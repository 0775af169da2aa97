/*
 * Robolectric tests check which screen SplashScreenActivity opens and how LoginActivity's sign-up,
 * sign-in and Google buttons create accounts and sessions. Each test fills the screen through its
 * view binding, clicks, and then compares the result with the records in TestServer's Store and
 * with the session that UserManager reads back. A started activity or a toast is the observable
 * outcome. The helpers reset ShadowToast before every click so an earlier toast is never taken for
 * a new one. The login and ui fields are set by openLogin and must exist before signUp, signIn or
 * outcome runs.
 */
package com.normevan.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityLoginUserBinding;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start (splash) and the account jobs of the sign-in screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    private static String afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash starts nothing at once; the next screen appears only once the looper is
        // advanced.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Runs every message posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSessionTheSplashOpensTheSignInScreen() {
        // Nothing saves a session in this test, so the splash falls through to LoginActivity.
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    @Test
    public void withSavedSessionTheSplashOpensTheMainScreen() {
        // The session is saved before the splash is built, so its check finds it and picks
        // MainActivity.
        TestServer.signIn("user@example.com", "user123", 0);
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    private LoginActivity login;
    private ActivityLoginUserBinding ui;

    private void openLogin() {
        TestServer.get();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Binding the first child of the content view gives typed access to both nested pages of
        // the inflated layout.
        ui = ActivityLoginUserBinding.bind(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void signUp(String name, String email, String password, String confirm) {
        ui.pageSignUp.regFullname.setText(name);
        ui.pageSignUp.regEmail.setText(email);
        ui.pageSignUp.regPwd.setText(password);
        ui.pageSignUp.regPwdConfirm.setText(confirm);
        ShadowToast.reset();
        ui.pageSignUp.registerBtn.performClick();
    }

    private void signIn(String email, String password) {
        ui.pageSignIn.loginUsername.setText(email);
        ui.pageSignIn.loginPassword.setText(password);
        ShadowToast.reset();
        ui.pageSignIn.loginBtn.performClick();
    }

    /** Waits for the main screen to be started, or for a message when none is expected. */
    private String outcome() {
        ShadowActivity shadow = shadowOf(login);
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        // Storing the intent on the first non-null read matters because getNextStartedActivity
        // removes it from the queue.
        TestServer.await(() -> (next[0] = shadow.getNextStartedActivity()) != null || ShadowToast.getTextOfLatestToast() != null);
        // When no screen was started, the toast text is returned, so callers compare against
        // either a class name or a message.
        if (next[0] == null) return ShadowToast.getTextOfLatestToast();
        assertTrue(login.isFinishing());
        return next[0].getComponent().getClassName();
    }

    private static UserManager session() {
        // A new UserManager on each call reads the saved session as it is stored now.
        return new UserManager(RuntimeEnvironment.getApplication());
    }

    private static Store store() {
        return TestServer.get().store();
    }

    @Test
    public void creatingAnAccountStoresItSavesTheSessionAndOpensTheMainScreen() {
        openLogin();
        ui.loginCreatAccount.performClick();
        // The create-account link swaps the pages: sign-up shown, sign-in gone.
        assertEquals(View.VISIBLE, ui.pageSignUp.getRoot().getVisibility());
        assertEquals(View.GONE, ui.pageSignIn.getRoot().getVisibility());
        // nanoTime keeps the e-mail unique, so the store holds no earlier user with it.
        String email = "new" + System.nanoTime() + "@example.com";

        signUp("", email, "pass123", "pass123");
        assertEquals("يرجى ملء جميع الحقول", ShadowToast.getTextOfLatestToast());
        signUp("Sora", email, "pass123", "pass124");
        assertEquals("كلمتا المرور غير متطابقتين", ShadowToast.getTextOfLatestToast());
        // Neither rejected form reached the store, so the checks ran on the device before any
        // request.
        assertNull(store().userByEmail(email));

        signUp("Sora", email, "pass123", "pass123");
        assertEquals(MainActivity.class.getName(), outcome());
        JsonObject stored = store().userByEmail(email);
        assertEquals("Sora", Store.str(stored, "username"));
        assertEquals("pass123", Store.str(stored, "password"));
        // The session keeps the store's numeric id as a string, and its token maps back to the
        // same record.
        assertEquals(String.valueOf(Store.id(stored)), session().getUserId());
        assertEquals(stored, store().userForToken(session().getToken()));

        // The same e-mail again: the server's refusal shows and the button works again.
        session().logoutUser();
        openLogin();
        ui.loginCreatAccount.performClick();
        signUp("Other", email, "x", "x");
        // No screen starts, so outcome returns the toast with the server's refusal.
        assertEquals("البريد الإلكتروني مستخدم بالفعل", outcome());
        assertFalse(session().isLoggedIn());
        assertTrue(ui.pageSignUp.registerBtn.isEnabled());
    }

    @Test
    public void signingInOpensTheMainScreenAndAWrongPasswordShowsTheServersMessage() {
        UserManager created = TestServer.newUser();
        String email = created.getEmail();
        // Dropping the session lets the login screen be used as a signed-out user.
        created.logoutUser();
        openLogin();

        // An empty password is refused by a toast without waiting on the server.
        signIn(email, "");
        assertEquals("يرجى ملء جميع الحقول", ShadowToast.getTextOfLatestToast());
        signIn(email, "wrong");
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", outcome());
        assertFalse(session().isLoggedIn());
        assertTrue(ui.pageSignIn.loginBtn.isEnabled());

        signIn(email, "secret1");
        assertEquals(MainActivity.class.getName(), outcome());
        assertEquals(store().userByEmail(email), store().userForToken(session().getToken()));
        assertEquals(email, session().getEmail());
    }

    @Test
    public void googleSignInWithTheDevicesAccountRegistersItAndOpensTheMainScreen() {
        openLogin();
        // No account picked: refused, nothing saved.
        ui.googleLoginBtn.performClick();
        // A cancelled result from the account chooser yields a failure toast and saves no session.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("تعذر تسجيل الدخول بواسطة Google", ShadowToast.getTextOfLatestToast());
        assertFalse(session().isLoggedIn());

        String email = "g" + System.nanoTime() + "@gmail.com";
        AccountManager accounts = AccountManager.get(login);
        accounts.addAccountExplicitly(new Account(email, "com.google"), null, null);
        ui.googleLoginBtn.performClick();
        // The chooser returns the device's only Google account.
        Account picked = accounts.getAccountsByType("com.google")[0];
        Intent result = new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, picked.name)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, picked.type);
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        // Cleared so outcome cannot mistake an earlier launch for the main screen.
        shadowOf(login).clearNextStartedActivities();
        // Reset so the failure toast from the cancelled attempt cannot end outcome early.
        ShadowToast.reset();
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, result);

        assertEquals(MainActivity.class.getName(), outcome());
        JsonObject stored = store().userByEmail(email);
        assertEquals("google", Store.str(stored, "loginMethod"));
        // The stored username is the part of the e-mail before '@'.
        assertEquals(email.substring(0, email.indexOf('@')), Store.str(stored, "username"));
        assertEquals(stored, store().userForToken(session().getToken()));
        assertEquals("google", session().getLoginMethod());
    }
}
