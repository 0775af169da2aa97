/*
 * Runs the signed-in user's account screen. It fills the views from locally stored user data,
 * fetches activity counts from the server, and lets the user change photo, cover, name, bio and
 * password, delete images or the account, and log out. An image change goes from the system picker
 * through onActivityResult into a preview and an upload, and the upload response writes the new
 * URL back into UserManager. A rewarded-ad path loads an ad on tap, prompts the user and shows it;
 * on reward it asks the server for premium and then hides the offer. The isAvatar and filePath
 * fields are shared by picking, previewing and uploading, so the last chooser opened decides which
 * image is changed.
 */
package com.normevan.app.Activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.R;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AcAccountCpViewBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's result; it only has to
     * differ from other request codes this activity uses.
     */
    private static final int PICK_IMAGE_REQUEST = 234;
    private NetworkManager networkManager;
    private AcAccountCpViewBinding binding;
    private UserManager userManager;
    /**
     * Content URI of the image chosen last in the picker; onActivityResult sets it before the
     * preview and the upload read it.
     */
    private Uri filePath;
    /**
     * True when the picker was opened for the profile photo, false for the cover. The upload
     * callback reads this field when the response arrives, not when the request was sent.
     */
    private boolean isAvatar;


    /**
     * Ad ready to show; null until a load succeeds, and again after a load fails or the ad is
     * dismissed or fails to show.
     */
    private RewardedAd rewardedAd;
    /**
     * Listener of the most recent load request; the load callbacks notify whichever listener is
     * stored here when they fire, not the one passed to the call that started the load.
     */
    private AdLoadListener adLoadListener;
    // واجهة نتيجة تحميل الإعلان
    interface AdLoadListener {
        /**
         * Called after the ad is already stored in rewardedAd, so showRewardedAd can use it
         * straight away.
         */
        void onAdLoaded();
        void onAdFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation, so the window and the
        // inflated views pick it up.
        applyTheme();
        super.onCreate(savedInstanceState);
        binding = AcAccountCpViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setupListeners and loadUserData, since both read userManager and
        // networkManager, which stay null until this call.
        initializeManagers();
        setupListeners();
        loadUserData();
        // The premium offer shows only when isPremium is false and isNormalUser is true.
        binding.layoutPr.setVisibility(
                !userManager.isPremium() && userManager.isNormalUser()
                        ? View.VISIBLE
                        : View.GONE);
        binding.layoutPr.setOnClickListener(v -> {
            UserManager userManager = new UserManager(ProfileActivity.this);
            // A signed-out user gets a sign-in prompt, and no ad is loaded.
            if (!userManager.isLoggedIn()) {
                DialogUtils.showSigninPrompt(ProfileActivity.this);
                return;
            }

            // The progress indicator replaces the button while the load runs; both load outcomes
            // swap them back.
            binding.progressPremium.setVisibility(View.VISIBLE);
            binding.btnGivePremium.setVisibility(View.GONE);

            loadRewardedAd(new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    binding.btnGivePremium.setVisibility(View.VISIBLE);
                    binding.progressPremium.setVisibility(View.GONE);

                    // The watch prompt appears only after a successful load; choosing to watch
                    // shows the ad now held in rewardedAd.
                    DialogUtils.showAdPrompt(ProfileActivity.this, false, new DialogUtils.AdPromptListener() {
                        @Override
                        public void onWatchNowSelected() {
                            showRewardedAd();
                        }
                    });

                }

                @Override
                public void onAdFailed() {
                    // A failed load only restores the button; the user gets no message and can tap
                    // again.
                    binding.btnGivePremium.setVisibility(View.VISIBLE);
                    binding.progressPremium.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * Starts an asynchronous ad load and reports its outcome through adLoadListener. Success
     * stores the ad before notifying, and failure clears it. Both callbacks reset isLoadingAd, so
     * a later call can start a new load.
     */
    private void loadRewardedAd(AdLoadListener listener) {
        // A call made while another load is still in flight hands its listener to that load and
        // returns here.
        adLoadListener = listener;
        if (isLoadingAd) return;
        isLoadingAd = true;

        @SuppressLint("VisibleForTests") AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        RewardedAd.load(
                this,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        isLoadingAd = false;
                        ProfileActivity.this.rewardedAd = ad;
                        // Reads the field rather than the parameter, so the listener stored by the
                        // latest call gets the result.
                        adLoadListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        rewardedAd = null;
                        adLoadListener.onAdFailed();
                    }
                });
    }

    /**
     * Shows the loaded ad. Earning the reward starts the premium request, and both dismissal and a
     * show failure drop the used ad and start a silent reload.
     */
    private void showRewardedAd() {
        // rewardedAd is null before any successful load and after each dismissal or show failure,
        // so a tap in those windows only gets a toast.
        if (rewardedAd == null) {
            Toast.makeText(this, "الإعلان غير جاهز حالياً", Toast.LENGTH_SHORT).show();
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // إعادة تحميل الإعلان للمرة القادمة
                rewardedAd = null;
                // The no-argument overload passes an empty listener, so this reload only refills
                // rewardedAd for the next prompt.
                loadRewardedAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                loadRewardedAd();
            }
        });

        // The reward callback runs only when the ad reports an earned reward; closing the ad early
        // triggers just the dismissal path.
        rewardedAd.show(this, rewardItem -> activatePremiumForUser());
    }

    /**
     * Shared by both load overloads; while true, a new load call only swaps the stored listener.
     */
    private boolean isLoadingAd = false;

    /**
     * Reload used after an ad is shown; its listener does nothing, so the screen's views are not
     * touched.
     */
    private void loadRewardedAd() {
        loadRewardedAd(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }
    /**
     * Posts an empty body to the rewarded-ad endpoint. Both callbacks move their work to the main
     * thread with runOnUiThread, since they touch views and toasts.
     */
    private void activatePremiumForUser() {
        // إرسال طلب إلى الخادم لتفعيل الميزات المميزة
        NetworkManager.getInstance(this).postRequest("users/user/rewarded-ad", new HashMap<>(), new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                runOnUiThread(() -> {
                    Toast.makeText(ProfileActivity.this,
                            "تم تفعيل المميز لمدة 24 ساعة",
                            Toast.LENGTH_LONG).show();
                    // Sets the local premium flag, so later reads of isPremium on this device see
                    // it without another server call.
                    new UserManager(ProfileActivity.this).setPremium(true);
                    binding.layoutPr.setVisibility(View.GONE);

                });
            }

            @Override
            public void notifyError(String error) {
                // Failure shows only a toast; the local premium flag and the offer stay as they
                // were.
                runOnUiThread(() -> {
                    Toast.makeText(ProfileActivity.this,
                            "❌ فشل تفعيل المميز، حاول لاحقاً",
                            Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void initializeManagers() {
        userManager = new UserManager(this);
        networkManager = NetworkManager.getInstance(this);
    }

    private void applyTheme() {
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // Dark theme is the default when no preference has been saved yet.
        boolean isDarkTheme = preferences.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
    }

    private void setupListeners() {
        binding.imageViewOptions.setOnClickListener(this::showPopupMenu);
        binding.backButton.setOnClickListener(view -> finish());

        // false targets the cover and true the profile photo; showFileChooser stores the choice in
        // isAvatar.
        binding.userProfileCpSelectProfileCover.setOnClickListener(view -> showFileChooser(false));
        binding.userProfileCpSelectProfilePhoto.setOnClickListener(view -> showFileChooser(true));

        // Update profile description
        binding.userProfileCpEditFollowEdit.setOnClickListener(view -> DialogUtils.showUpdateDescriptionDialog(ProfileActivity.this, binding.userProfileCpHeaderBiography));

        // Update profile name
        binding.userProfileCpDisplaynameEditPin.setOnClickListener(view -> showNameUpdateDialog());

        // The password editor is hidden for Google sign-in; getLoginMethod must not return null
        // here, or equals throws.
        binding.userProfileCpPasswordEdit.setVisibility(userManager.getLoginMethod().equals("google") ? View.GONE : View.VISIBLE);
        binding.userProfileCpPasswordEdit.setOnClickListener(view -> openPasswordUpdateDialog());
        binding.accountDeleteButton.setOnClickListener(v -> {
            DialogUtils.showDeleteAccountPrompt(ProfileActivity.this);

        });
        binding.userProfileCpLogOut.setOnClickListener(view -> logout());

        // Handle long press to copy user ID
        binding.userProfileCpHeaderDisplayname.setOnLongClickListener(view -> {
            String userId = userManager.getUserId();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copied_text", userId);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(ProfileActivity.this, "تم نسخ المعرف", Toast.LENGTH_SHORT).show();
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            return true;
        });
    }

    /**
     * Fills the views at once from local data; the activity counts arrive later from
     * fetchProfileCounts.
     */
    private void loadUserData() {
        binding.userProfileCpHeaderDisplayname.setText(userManager.getUserName());
        binding.userProfileCpDisplaynameData.setText(userManager.getUserName());
        binding.userProfileCpEmailData.setText(userManager.getEmail());
        binding.userProfileCpHeaderBiography.setText(userManager.getUserBio());
        fetchProfileCounts(userManager.getUserId());

        // An empty stored URL means no photo, so the default avatar drawable is set directly; the
        // getter must not return null.
        if (!userManager.getUserPhotoUrl().isEmpty()) {
            Glide.with(this).load(userManager.getUserPhotoUrl()).placeholder(R.drawable.ic_avatar).into(binding.userProfileCpProfilePhoto);
        } else {
            binding.userProfileCpProfilePhoto.setImageResource(R.drawable.ic_avatar);
        }

        // With no stored banner the cover keeps whatever image the layout gives it.
        if (!userManager.getUserBanner().isEmpty()) {
            Glide.with(this).load(userManager.getUserBanner()).into(binding.userProfileCpProfileCover);
        }
        // Premium users get a gold border; all others get their role colour from UserManager.
        binding.userProfileCpProfilePhoto.setBorderColor(userManager.isPremium() ? getColor(R.color.textPrimary_color_gold) : userManager.getRoleColor(this));

        // The badge shows for premium users and admins; for admins it is also tinted red.
        binding.isPremium.setVisibility(userManager.isPremium() || userManager.isAdmin() ? View.VISIBLE : View.GONE);
        if(userManager.isAdmin())
            binding.isPremium.setColorFilter(getColor(R.color.textPrimary_color_red));
    }

    /**
     * GETs users/{id}/profile and expects a user object with comments, ratings and replies counts.
     * A missing key counts as 0; for example {"user":{"comments":5}} shows 5, 0 and 0. If user is
     * missing or the result is not an object, the old text stays, and errors are ignored.
     */
    private void fetchProfileCounts(String userId) {
        networkManager.getRequest("users/" + userId + "/profile", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    JsonObject rootObject = result.getAsJsonObject();
                    if (rootObject.has("user")) {
                        JsonObject userObject = rootObject.getAsJsonObject("user");

                        int commentsCount = userObject.has("comments") ? userObject.get("comments").getAsInt() : 0;
                        int ratesCount = userObject.has("ratings") ? userObject.get("ratings").getAsInt() : 0;
                        int repliesCount = userObject.has("replies") ? userObject.get("replies").getAsInt() : 0;

                        // Parsing runs on the callback's thread; only the setText calls move to
                        // the main thread.
                        runOnUiThread(() -> {
                            binding.userProfileCpComments.setText(String.valueOf(commentsCount));
                            binding.userProfileCpRates.setText(String.valueOf(ratesCount));
                            binding.userProfileCpReplies.setText(String.valueOf(repliesCount));
                        });
                    }
                }
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }


    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.options_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        popupMenu.show();
    }

    private boolean onMenuItemClick(MenuItem item) {
        // Any item other than the delete-background one deletes the profile photo.
        if (item.getItemId() == R.id.action_delete_background) {
            deleteCoverImageFromDatabase();
            return true;
        } else {
            deleteProfileImageFromDatabase();
            return true;
        }
    }

    private void showFileChooser(boolean isProfilePhoto) {
        // The target is saved before launching, because the choice comes back later in
        // onActivityResult and has to know which image to change.
        isAvatar = isProfilePhoto;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user cancels or no URI comes back, filePath stays as it was and nothing is
        // uploaded.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            // The preview is drawn before the upload starts; the upload response does not redraw
            // the image, only stores its URL.
            displaySelectedImage();
            uploadFile();
        }
    }

    private void displaySelectedImage() {
        try {
            // A read failure is only logged; the upload still runs afterwards, because
            // onActivityResult calls it separately.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
            if (isAvatar) {
                binding.userProfileCpProfilePhoto.setImageBitmap(bitmap);
            } else {
                binding.userProfileCpProfileCover.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void uploadFile() {
        if (filePath != null) {
            // Shows the spinner over the image being replaced; both callbacks call
            // setVisibilityLoader again.
            setVisibilityLoader(isAvatar, true);
            networkManager.uploadProfileImage(filePath, isAvatar, new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    if (result != null && result.isJsonObject()) {
                        JsonElement messageElement = result.getAsJsonObject().get("message");
                        JsonElement userElement = result.getAsJsonObject().get("user");

                        if (userElement != null && userElement.isJsonObject()) {
                            // Once user is an object, message, avatar and backgroundImage must all
                            // be present, since getAsString is called on each.
                            String message = messageElement.getAsString();
                            String avatar = userElement.getAsJsonObject().get("avatar").getAsString().replaceAll("http://localhost:3000/", com.normevan.app.Utils.ApiUtils.BASE_URL);
                            String backgroundImage = userElement.getAsJsonObject().get("backgroundImage").getAsString().replaceAll("http://localhost:3000/", com.normevan.app.Utils.ApiUtils.BASE_URL);
                            Log.e("UPLOAD_AVATAR", "message : " + message + " - " + avatar);
                            // Only the URL for the picked image kind is saved; the other one from
                            // the response is ignored.
                            if (isAvatar) {
                                Log.e("UPLOAD_AVATAR", "avatar : " + avatar);
                                userManager.setUserPhotoUrl(avatar);
                            } else {
                                Log.e("UPLOAD_AVATAR", "cover : " + backgroundImage);
                                userManager.setUserBanner(backgroundImage);
                            }
                        }

                        // إخفاء شريط التحميل
                        setVisibilityLoader(isAvatar, false);
                        // Sets an OK result with an empty intent, so the activity that opened this
                        // screen can tell the profile changed.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    }
                }

                @Override
                public void notifyError(String error) {
                    Log.e("UPLOAD_AVATAR", error);
                    // On error the preview stays on screen, but the stored URL is unchanged, so
                    // the next loadUserData shows the old image.
                    setVisibilityLoader(isAvatar, false);
                }
            });
        } else {
            Toast.makeText(this, "لم يتم اختيار أي صورة", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI, and returns
     * null when the query gives no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String path = cursor.getString(columnIndex);
            cursor.close();
            return path;
        }
        return null;
    }

    /**
     * Callers pass the isAvatar field; the change goes through runOnUiThread because the network
     * callbacks call this method.
     */
    private void setVisibilityLoader(boolean isAvatar, boolean visibleLoader) {
        runOnUiThread(() -> {
            if (isAvatar) {
                binding.userProfileCpProfilePhotoLoader.setVisibility(visibleLoader ? View.VISIBLE : View.GONE);
            } else {
                binding.userProfileCpProfileCoverLoader.setVisibility(visibleLoader ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Asks the server to delete the avatar field. On success it resets the view and stores an
     * empty URL, which loadUserData treats as no photo.
     */
    private void deleteProfileImageFromDatabase() {
        networkManager.deleteImage("avatar", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                runOnUiThread(() -> {
                    binding.userProfileCpProfilePhoto.setImageResource(R.drawable.ic_avatar);
                    userManager.setUserPhotoUrl("");
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> Toast.makeText(ProfileActivity.this, error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Same flow for the backgroundImage field; the cover goes back to the gradient drawable and
     * the stored banner becomes empty.
     */
    private void deleteCoverImageFromDatabase() {
        networkManager.deleteImage("backgroundImage", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                runOnUiThread(() -> {
                    binding.userProfileCpProfileCover.setImageResource(R.drawable.transparent_gradient_page_color);
                    userManager.setUserBanner("");
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> Toast.makeText(ProfileActivity.this, error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void updateProfileImageUrl(String url) {
    }

    private void updateCoverImageUrl(String url) {
    }

    private void openPasswordUpdateDialog() {
        // DialogUtils does the update itself; this activity only shows a toast for success or
        // error.
        DialogUtils.showPasswordUpdateDialog(this, new DialogUtils.OnPasswordUpdatedListener() {
            @Override
            public void onPasswordUpdated(String newPassword) {
                Toast.makeText(ProfileActivity.this, "تم تحديث كلمة المرور بنجاح", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPasswordUpdateError(String errorMessage) {
                Toast.makeText(ProfileActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showNameUpdateDialog() {
        Log.e("newName", "showNameUpdateDialog");
        // The callback updates both name views and the stored name, and returns the new name under
        // "username" in the result intent.
        DialogUtils.showUpdateNameDialog(ProfileActivity.this, userManager.getUserName(), newName -> {
            binding.userProfileCpHeaderDisplayname.setText(newName);
            binding.userProfileCpDisplaynameData.setText(newName);
            userManager.setUserName(newName);
            Intent intent = new Intent();
            intent.putExtra("username", newName);
            setResult(RESULT_OK, intent);
        });
    }

    private void logout() {
        // Stored user data is cleared before the login screen opens, and finish removes this
        // screen so Back does not return to it.
        new UserManager(this).clearUserData();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
