/*
 * Drives the account page with Robolectric against TestServer. Each test creates or signs in a
 * user and seeds the shared Store where needed. It then opens the page with openPage and checks
 * the views, the Store rows and the UserManager session. Requests complete asynchronously, so
 * results are polled with TestServer.await before they are asserted. The helpers cover the image
 * picker round trip, the options popup, password dialog input, profile fetches over NetworkManager
 * and direct sign-ins, and loadProfileAsTheMainScreenDoes copies a fetched profile into the
 * session the page reads.
 */
package com.normevan.app.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.LoginActivity;
import com.normevan.app.Activities.ProfileActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.ApiUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AcAccountCpViewBinding;
import com.normevan.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The account page (ProfileActivity) and its dialogs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private Context context;
    /**
     * Both activity and page are replaced on every openPage call, so after a second call the
     * assertions read the new activity's views.
     */
    private ProfileActivity activity;
    private AcAccountCpViewBinding page;

    /**
     * Clears any saved session so each test starts signed out, and resets recorded toasts so toast
     * checks see only this test's messages.
     */
    @Before
    public void setUp() {
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        new UserManager(context).clearUserData();
        ShadowToast.reset();
    }

    /**
     * Builds and fully starts a new ProfileActivity and calls TestServer.settle. It then binds
     * page to the first child of the content frame, which is the root of the inflated layout.
     */
    private void openPage() {
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestServer.settle();
        page = AcAccountCpViewBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /**
     * Looks up the session user's row in the Store by id; the tests call it again after each
     * server change to read the current row.
     */
    private static JsonObject account(UserManager users) {
        return store().user(users.getUserId());
    }

    @Test
    public void thePageShowsTheAccountAndItsCountsFromTheServer() throws IOException {
        UserManager users = TestServer.newUser();
        JsonObject account = account(users);
        int id = Store.id(account);
        // Seed edits are made while holding the store's monitor, the same lock the quote tests
        // take around their own Store changes. Two top-level comments and one with parentId 1
        // should show as 2 comments and 1 reply, and the single rating as 1 rate.
        synchronized (store()) {
            account.addProperty("bio", "أحب الأنمي القديم");
            // Avatar and cover are saved as real PNG uploads so the page has decodable bytes to
            // download, and the row keeps whatever address saveUpload returns.
            account.addProperty("avatar", store().saveUpload("avatar-" + id, "png", "image/png", png()));
            account.addProperty("backgroundImage", store().saveUpload("backgroundImage-" + id, "png", "image/png", png()));
            account.addProperty("isPremium", true); // premium set by the test only
            store().insert("comments", Store.obj("userId", id, "seasonId", "1", "text", "أ", "parentId", null));
            store().insert("comments", Store.obj("userId", id, "seasonId", "1", "text", "ب", "parentId", null));
            store().insert("comments", Store.obj("userId", id, "seasonId", "1", "text", "ج", "parentId", 1));
            store().insert("ratings", Store.obj("userId", id, "itemType", "episode", "itemId", 999, "rating", 8));
        }
        // The page shows what the session holds, so the seeded profile is copied into the session
        // first, as the main screen would do before opening it.
        loadProfileAsTheMainScreenDoes(users);

        openPage();
        assertEquals(users.getUserName(), page.userProfileCpHeaderDisplayname.getText().toString());
        assertEquals(users.getUserName(), page.userProfileCpDisplaynameData.getText().toString());
        assertEquals(users.getEmail(), page.userProfileCpEmailData.getText().toString());
        assertEquals("أحب الأنمي القديم", page.userProfileCpHeaderBiography.getText().toString());
        // The counts arrive later, so the comments count is polled until it reads 2; the rates and
        // replies counts are then asserted without waiting.
        TestServer.await(() -> page.userProfileCpComments.getText().toString().equals("2"));
        assertEquals("1", page.userProfileCpRates.getText().toString());
        assertEquals("1", page.userProfileCpReplies.getText().toString());
        // Premium: the badge, a gold border and no offer.
        assertEquals(View.VISIBLE, page.isPremium.getVisibility());
        // A premium account gets the gold text colour as the photo's border colour.
        assertEquals(context.getColor(R.color.textPrimary_color_gold), page.userProfileCpProfilePhoto.getBorderColor());
        assertEquals(View.GONE, page.layoutPr.getVisibility());
        // Photo and cover come from the server's uploads.
        TestServer.await(() -> fromServer(page.userProfileCpProfilePhoto) && fromServer(page.userProfileCpProfileCover));
        assertEquals(View.VISIBLE, page.userProfileCpPasswordEdit.getVisibility());
    }

    @Test
    public void aGoogleAccountHasNoPasswordEditor() {
        // A nanoTime-based address keeps this Google sign-in from matching an account made by
        // another test.
        String email = "g" + System.nanoTime() + "@gmail.com";
        // The callback writes into a one-element array because a local captured by the anonymous
        // class must be effectively final. The await below polls until either branch has filled
        // it.
        String[] outcome = new String[1];
        new UserManager(context).loginWithGoogle("", email, "Google User", new UserManager.LoginWithGoogleCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailure(String errorMessage) {
                outcome[0] = errorMessage;
            }
        });
        // The outcome itself is not asserted; the sign-in only has to finish before the page
        // opens.
        TestServer.await(() -> outcome[0] != null);
        openPage();
        assertEquals(View.GONE, page.userProfileCpPasswordEdit.getVisibility());
        // No photo stored: the default avatar.
        assertEquals(R.drawable.ic_avatar, shadowOf(page.userProfileCpProfilePhoto.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedPhotoAndCoverAreUploadedServedBackAndTheMenuDeletesThem() throws IOException {
        UserManager users = TestServer.newUser();
        openPage();
        byte[] image = png();
        // The same temp file is picked for both photo and cover, so both downloads must equal
        // these bytes.
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), image);

        pick(page.userProfileCpSelectProfilePhoto, picked);
        // Right after the pick, the view shows the local file, whose Robolectric bitmap
        // description contains its name. The loader stays visible until the upload has stored an
        // address in the session.
        assertTrue(shadowOf(((BitmapDrawable) page.userProfileCpProfilePhoto.getDrawable()).getBitmap())
                .getDescription().contains(picked.getName()));
        assertEquals(View.VISIBLE, page.userProfileCpProfilePhotoLoader.getVisibility());
        TestServer.await(() -> !users.getUserPhotoUrl().isEmpty());
        assertEquals(View.GONE, page.userProfileCpProfilePhotoLoader.getVisibility());
        pick(page.userProfileCpSelectProfileCover, picked);
        TestServer.await(() -> !users.getUserBanner().isEmpty());

        // What the main screen's drawer loads after this page returns OK: the stored addresses,
        // which the server serves with the picked bytes and gives in the profile.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String avatar = users.getUserPhotoUrl();
        String cover = users.getUserBanner();
        // Stored addresses are absolute URLs under ApiUtils.BASE_URL, and downloading them
        // directly must return the picked bytes.
        assertTrue(avatar.startsWith(ApiUtils.BASE_URL + "uploads/"));
        assertArrayEquals(image, download(avatar));
        assertArrayEquals(image, download(cover));
        JsonObject profile = profile(users.getUserId());
        // The profile reply holds the same paths with Store.IMAGE_PREFIX where the session has
        // BASE_URL, so swapping the prefix must give back the session values.
        assertEquals(avatar, Store.str(profile, "avatar").replace(Store.IMAGE_PREFIX, ApiUtils.BASE_URL));
        assertEquals(cover, Store.str(profile, "backgroundImage").replace(Store.IMAGE_PREFIX, ApiUtils.BASE_URL));

        // The page opened again loads both from the server.
        openPage();
        // This is a second activity; it must load both images itself rather than show the picked
        // file.
        TestServer.await(() -> fromServer(page.userProfileCpProfilePhoto) && fromServer(page.userProfileCpProfileCover));

        // Deleting the cover resets it to the gradient resource and blanks the row's field but
        // leaves the avatar address alone. The avatar is then deleted through its own menu item.
        menuItem(R.id.action_delete_background);
        TestServer.await(() -> users.getUserBanner().isEmpty());
        assertEquals(R.drawable.transparent_gradient_page_color, shadowOf(page.userProfileCpProfileCover.getDrawable()).getCreatedFromResId());
        assertEquals("", Store.str(account(users), "backgroundImage"));
        assertEquals(avatar, users.getUserPhotoUrl());

        menuItem(R.id.action_delete_profile_image);
        TestServer.await(() -> users.getUserPhotoUrl().isEmpty());
        assertEquals(R.drawable.ic_avatar, shadowOf(page.userProfileCpProfilePhoto.getDrawable()).getCreatedFromResId());
        assertEquals("", Store.str(account(users), "avatar"));
    }

    @Test
    public void theNameAndBioDialogsChangeThemOnTheServerAndThePage() {
        UserManager users = TestServer.newUser();
        openPage();

        // A name of only spaces counts as empty: it is refused with a field error and the dialog
        // stays open. " Haruto " is saved trimmed, so the header, the data row, the Store and the
        // session all read "Haruto".
        page.userProfileCpDisplaynameEditPin.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.setts_fullname);
        assertEquals(users.getUserName(), name.getText().toString());
        name.setText("   ");
        dialog.findViewById(R.id.setts_change_btn).performClick();
        assertEquals("هذا الحقل مطلوب", ((TextInputLayout) dialog.findViewById(R.id.setts_fullname_til)).getError().toString());
        assertTrue(dialog.isShowing());
        name.setText(" Haruto ");
        dialog.findViewById(R.id.setts_change_btn).performClick();
        assertFalse(dialog.isShowing());
        TestServer.await(() -> page.userProfileCpHeaderDisplayname.getText().toString().equals("Haruto"));
        assertEquals("Haruto", page.userProfileCpDisplaynameData.getText().toString());
        assertEquals("Haruto", Store.str(account(users), "username"));
        // What the main screen shows: the stored name, also handed back as the page's result.
        assertEquals("Haruto", users.getUserName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The page also returns the new name as the username extra of its result intent.
        assertEquals("Haruto", shadowOf(activity).getResultIntent().getStringExtra("username"));

        // A new user has no bio: the editor starts empty and counts down from 250.
        assertEquals("لا يوجد وصف", page.userProfileCpHeaderBiography.getText().toString());
        page.userProfileCpEditFollowEdit.performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText bio = dialog.findViewById(R.id.bio_feild);
        assertEquals("", bio.getText().toString());
        bio.setText("أشاهد كل موسم");
        // The counter is 250 minus the text length: the entered bio has 13 characters, so 250 - 13
        // = 237.
        assertEquals("عدد الحروف المتاحة: 237", ((TextView) dialog.findViewById(R.id.setts_bio_counter)).getText().toString());
        dialog.findViewById(R.id.setts_change_btn).performClick();
        TestServer.await(() -> page.userProfileCpHeaderBiography.getText().toString().equals("أشاهد كل موسم"));
        assertEquals("أشاهد كل موسم", Store.str(account(users), "bio"));
        assertEquals("أشاهد كل موسم", users.getUserBio());
    }

    @Test
    public void thePasswordDialogChecksItsFieldsAndTheNewPasswordSignsIn() {
        // TestServer.newUser gives the account the password secret1, as the row checks below show.
        UserManager users = TestServer.newUser();
        String email = users.getEmail();
        openPage();
        page.userProfileCpPasswordEdit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Empty fields and a mismatched confirmation: errors, nothing sent.
        fillPassword(dialog, "", "", "x");
        // One click checks all three fields: both empty password fields get their own error, and
        // "x" does not match the empty new password.
        assertEquals("الرجاء إدخال كلمة المرور القديمة", error(dialog, R.id.setts_old_pwd_til));
        assertEquals("الرجاء إدخال كلمة المرور الجديدة", error(dialog, R.id.setts_pwd_til));
        assertEquals("يجب أن تتطابق كلمة المرور الجديدة", error(dialog, R.id.setts_pwd_confirm_til));
        fillPassword(dialog, "secret1", "newpass9", "newpass8");
        // With the old password filled its error clears, but the mismatch still blocks the
        // request, so there is no toast and the stored password is unchanged.
        assertNull(error(dialog, R.id.setts_old_pwd_til));
        assertEquals("يجب أن تتطابق كلمة المرور الجديدة", error(dialog, R.id.setts_pwd_confirm_til));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", Store.str(account(users), "password"));

        // A wrong current password: the server refuses and says so.
        fillPassword(dialog, "wrong", "newpass9", "newpass9");
        // The server's refusal comes back asynchronously as a toast, so the toast is polled for.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("كلمة المرور الحالية غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", Store.str(account(users), "password"));

        // Toasts are reset so the next await waits for a new toast instead of finding the refusal.
        ShadowToast.reset();
        fillPassword(dialog, "secret1", "newpass9", "newpass9");
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم تحديث كلمة المرور بنجاح", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass9", Store.str(account(users), "password"));

        // The session is cleared first so signIn starts signed out; afterwards the old password
        // must fail and the new one must succeed.
        users.clearUserData();
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", signIn(email, "secret1"));
        assertEquals("ok", signIn(email, "newpass9"));
    }

    @Test
    public void deletingTheAccountRemovesItClearsTheSessionAndOpensSignIn() {
        UserManager users = TestServer.newUser();
        String email = users.getEmail();
        openPage();
        page.accountDeleteButton.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("هل أنت متأكد أنك تريد حذف حسابك؟", ((TextView) prompt.findViewById(R.id.dialog_main_signin_message)).getText().toString());
        prompt.findViewById(R.id.dialog_signin_confirm).performClick();

        // The started intent is stored in the array inside the await condition, so the intent
        // found by the last poll is kept for the checks below.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The exact flag set is compared, so any additional flag would fail this.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        assertFalse(prompt.isShowing());
        assertFalse(users.isLoggedIn());
        // Once the account is gone its row is absent, and signing in with the creation password
        // gets the same message as a wrong password.
        assertNull(store().userByEmail(email));
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", signIn(email, "secret1"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensSignIn() {
        UserManager users = TestServer.newUser();
        openPage();
        // Log out is checked without waiting on the server: the sign-in screen has started, the
        // activity is finishing and the session is already empty.
        page.userProfileCpLogOut.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(users.isLoggedIn());
        assertNull(users.getUserName());
    }

    @Test
    public void thePremiumOfferFindsNoAdAndPremiumStaysOff() {
        UserManager users = TestServer.newUser();
        openPage();
        // A plain user sees the premium offer and no badge.
        assertEquals(View.VISIBLE, page.layoutPr.getVisibility());
        assertEquals(View.GONE, page.isPremium.getVisibility());

        // Tapping the offer hides its button behind a progress bar until the ad lookup ends. With
        // no ad found, no dialog appears and premium stays off in both the session and the row.
        page.layoutPr.performClick();
        assertEquals(View.VISIBLE, page.progressPremium.getVisibility());
        assertEquals(View.GONE, page.btnGivePremium.getVisibility());
        TestServer.await(() -> page.btnGivePremium.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.progressPremium.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(users.isPremium());
        assertFalse(Store.bool(account(users), "isPremium"));
        assertEquals(View.VISIBLE, page.layoutPr.getVisibility());

        // Staff are not offered it (premium users neither: see the first test).
        users.setUserRole(UserManager.MODERATOR);
        openPage();
        assertEquals(View.GONE, page.layoutPr.getVisibility());
    }

    // ------------------------------------------------------------ helpers

    /** A small real PNG. */
    private static byte[] png() throws IOException {
        // A 6 by 4 RGB image with one coloured pixel, encoded by ImageIO, gives bytes that decode
        // as a real PNG.
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Taps a picker and hands the chooser's result back: the picked file. */
    private void pick(View picker, File file) {
        picker.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Opens the options popup, checks that the item exists, and calls the popup's click listener
     * directly with it; ShadowPopupMenu keeps the last popup shown.
     */
    private void menuItem(int itemId) {
        page.imageViewOptions.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu.getMenu().findItem(itemId));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** An image Glide decoded from a download: neither a resource nor a picked file. */
    private static boolean fromServer(ImageView view) {
        // Robolectric records a bitmap's source in its description, and this check treats any
        // description without resource: or file: as downloaded. A drawable that is not a bitmap
        // never counts.
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return false;
        String description = shadowOf(((BitmapDrawable) d).getBitmap()).getDescription();
        return !description.contains("resource:") && !description.contains("file:");
    }

    private static byte[] download(String url) throws IOException {
        // Fetches the address over java.net outside the app, so the bytes are what the server
        // actually serves; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Sends GET users/{id}/profile through the app's NetworkManager and turns an error reply into
     * an AssertionError. Once the callback has filled the array, it returns the user object from
     * the reply.
     */
    private JsonObject profile(String userId) {
        JsonElement[] reply = new JsonElement[1];
        NetworkManager.getInstance(context).getRequest("users/" + userId + "/profile", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                reply[0] = result;
            }

            @Override
            public void notifyError(String error) {
                throw new AssertionError(error);
            }
        });
        TestServer.await(() -> reply[0] != null);
        return reply[0].getAsJsonObject().getAsJsonObject("user");
    }

    /** Stores the profile as the main screen does when it loads (MainActivity.fetchProfileDetails). */
    private void loadProfileAsTheMainScreenDoes(UserManager users) {
        // Avatar and cover paths get IMAGE_PREFIX replaced by BASE_URL, and a null bio becomes the
        // text the page shows when there is no bio. The role and premium values are copied
        // unchanged.
        JsonObject p = profile(users.getUserId());
        users.setUserName(Store.str(p, "username"));
        users.setUserBio(Store.str(p, "bio") == null ? "لا يوجد وصف" : Store.str(p, "bio"));
        users.setUserPhotoUrl(Store.str(p, "avatar").replace(Store.IMAGE_PREFIX, ApiUtils.BASE_URL));
        users.setUserBanner(Store.str(p, "backgroundImage").replace(Store.IMAGE_PREFIX, ApiUtils.BASE_URL));
        users.setUserRole(p.get("role").getAsInt());
        users.setPremium(p.get("isPremium").getAsBoolean());
    }

    /**
     * Fills the three password fields and presses change; callers read the field errors or the
     * toast afterwards.
     */
    private static void fillPassword(Dialog dialog, String old, String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.setts_old_pwd)).setText(old);
        ((EditText) dialog.findViewById(R.id.setts_pwd)).setText(password);
        ((EditText) dialog.findViewById(R.id.setts_pwd_confirm)).setText(confirm);
        dialog.findViewById(R.id.setts_change_btn).performClick();
    }

    /**
     * Returns the field's TextInputLayout error as a string, or null when no error is shown.
     */
    private static String error(Dialog dialog, int til) {
        CharSequence e = ((TextInputLayout) dialog.findViewById(til)).getError();
        return e == null ? null : e.toString();
    }

    /** Signs in as the sign-in screen does: "ok" or the message shown. */
    private String signIn(String email, String password) {
        // Waits until either callback has written to the array, so it returns only after the login
        // request has finished.
        String[] outcome = new String[1];
        new UserManager(context).login(email, password, new UserManager.LoginCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailure(String errorMessage) {
                outcome[0] = errorMessage;
            }
        });
        TestServer.await(() -> outcome[0] != null);
        return outcome[0];
    }
}
