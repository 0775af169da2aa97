/*
 * Lists chat rooms from the server in a two-column grid, and lets users whose role is 1 or 3
 * create, edit and delete rooms through an editor dialog. onCreate applies the saved theme, starts
 * loading a native ad, inflates the layout and requests the room list; each successful create,
 * update or delete reloads that list. The editor dialog shares state with the activity through
 * fields: the chosen access type and the cover and image URIs that onActivityResult fills in from
 * the gallery picker. Saving first uploads any picked images, then sends the room with the
 * returned URLs, or the room's existing ones, as a POST for a new room or a PUT for an existing
 * one.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.RoomAdapter;
import com.normevan.app.Models.Room;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityRoomsBinding;
import com.normevan.app.databinding.DialogRoomEditorBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class RoomsActivity extends AppCompatActivity {
    private static final String TAG = "RoomsActivity";
    /**
     * The two request codes tell handleImageSelection which dialog slot a gallery result belongs
     * to, cover or image.
     */
    private static final int REQUEST_CODE_SELECT_COVER = 1001;
    private static final int REQUEST_CODE_SELECT_IMAGE = 1002;

    private ActivityRoomsBinding binding;
    private UserManager userManager;
    private NetworkManager networkManager;
    /**
     * Each showRoomEditorDialog call replaces both the dialog and its binding, and the network
     * callbacks read these fields, so they always act on the most recently opened editor.
     */
    private MaterialDialog dialog;
    private DialogRoomEditorBinding dialogBinding;

    // متغيرات لتحميل الصور
    private Uri selectedCoverUri;
    /**
     * Null means no new picture was chosen for that slot; both URIs are cleared when a dialog
     * opens, after a refresh and on destroy.
     */
    private Uri selectedImageUri;
    /**
     * Kept so onDestroy can destroy the loaded ad.
     */
    private NativeAd mNativeAd1;
    // متغيرات إعدادات الدردشة
    private String selectedAccessType = "public";

    /**
     * The theme must be set before super.onCreate so every view inflated afterwards uses it; with
     * no stored preference the dark theme is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = sharedPreferences.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);

        // The ad request starts before the layout is inflated, which is why its callback checks
        // binding for null before touching any view.
        preloadNativeAds();
        initializeViews();
        // setupToolbar reads userManager and binding, so it has to run after both initializeViews
        // and setupManagers.
        setupManagers();
        setupToolbar();
        loadRooms();
    }

    /**
     * Keeps the loaded ad and fills the ad slot on the UI thread; a null ad leaves the slot as it
     * is.
     */
    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    runOnUiThread(() -> {
                        // binding is null once onDestroy has run, so an ad that arrives late is
                        // stored but never drawn.
                        if (binding != null && binding.postNativeAd != null) {
                            populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts by showing the placeholder text and hiding the ad layout, then swaps them once the
     * assets are filled; a null ad hides the whole view instead.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearAd = adView.findViewById(R.id.linear_ad);
        textView.setVisibility(View.VISIBLE);
        linearAd.setVisibility(View.GONE);

        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        // The small ad badge is shown for every ad that reaches this point.
        ImageView adIcon = adView.findViewById(R.id.ic_ad);
        adIcon.setImageResource(R.drawable.ic_ad);
        adIcon.setVisibility(View.VISIBLE);

        // Every asset view is registered before setNativeAd is called last, so the SDK can bind
        // each one to the ad.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attribution = adView.findViewById(R.id.attribution);

        // The call-to-action is hidden first and shown again further down only when the ad has
        // call-to-action text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            // Each optional asset that the ad lacks is hidden, so no empty view is left in the
            // layout.
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        // Once the assets are in place, the placeholder text gives way to the real ad layout and
        // its attribution label.
        attribution.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);

        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    private void initializeViews() {
        binding = ActivityRoomsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupManagers() {
        userManager = new UserManager(this);
        networkManager = NetworkManager.getInstance(this);
    }

    private void setupToolbar() {
        // Only roles 1 and 3 see the create button, and only they get a click listener for it.
        boolean isAdmin = userManager.getUserRole() == 1 || userManager.getUserRole() == 3;
        binding.toolbarCustomButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        if (isAdmin) {
            // Passing null opens the editor in create mode.
            binding.toolbarCustomButton.setOnClickListener(v -> showRoomEditorDialog(null));
        }

        binding.toolbarBackButton.setOnClickListener(v -> onBackPressed());
        binding.toolbarPolicyButton.setOnClickListener(v -> DialogUtils.showPrivacyPolicyPrompt(this));
    }

    /**
     * The loader stays visible until one of the two handlers hides it.
     */
    private void loadRooms() {
        showLoader(true);
        networkManager.getRequest("chats/rooms", new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                handleLoadRoomsSuccess(response);
            }

            @Override
            public void notifyError(String error) {
                handleLoadRoomsError(error);
            }
        });
    }

    /**
     * Expects an object with a boolean "success" and a "rooms" array; when success is false it
     * returns without touching the UI.
     */
    private void handleLoadRoomsSuccess(JsonElement response) {
        JsonObject responseObj = response.getAsJsonObject();
        if (!responseObj.get("success").getAsBoolean()) {
            return;
        }

        JsonElement roomsElement = responseObj.get("rooms");
        // The anonymous subclass captures the generic type List<Room>, so Gson builds Room objects
        // and not plain maps.
        Type listType = new TypeToken<List<Room>>(){}.getType();
        List<Room> rooms = new Gson().fromJson(roomsElement, listType);

        // Parsing happens on the callback's thread; only the view changes are posted to the UI
        // thread.
        runOnUiThread(() -> {
            showLoader(false);
            setupRecyclerView(rooms);
        });
    }

    /**
     * The current grid is left as it is and only the loader is hidden.
     */
    private void handleLoadRoomsError(String error) {
        runOnUiThread(() -> showLoader(false));
    }

    /**
     * A new adapter is built on every load and replaces the previous one; its options callback
     * opens the edit/delete menu for the tapped room.
     */
    private void setupRecyclerView(List<Room> rooms) {
        RoomAdapter adapter = new RoomAdapter(this, rooms);
        adapter.setOnRoomOptionsClickListener(this::showRoomOptionsMenu);

        binding.roomsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.roomsRecycler.setAdapter(adapter);
    }

    /**
     * The click listener matches on item titles, so the text passed to add must equal the text in
     * each case.
     */
    private void showRoomOptionsMenu(View anchorView, Room room) {
        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.getMenu().add("تعديل");
        popupMenu.getMenu().add("حذف");

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getTitle().toString()) {
                case "تعديل":
                    showRoomEditorDialog(room);
                    break;
                case "حذف":
                    deleteRoom(room.getId());
                    break;
            }
            // Returning true marks the click as handled for every item.
            return true;
        });
        popupMenu.show();
    }

    /**
     * A fresh dialog and binding are built on every call, so no text, image or listener carries
     * over from an earlier dialog.
     */
    private void showRoomEditorDialog(Room room) {
        dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialogBinding = DialogRoomEditorBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.getRoot());

        // The storage permission request is asynchronous, so the dialog opens whether or not
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    101);
        }

        setupDialog(room, dialog);
        dialog.show();
    }

    private void setupDialog(Room room, MaterialDialog dialog) {
        // A null room means create mode, which keeps the default title, empty fields and the
        // access the layout shows checked (public).
        selectedAccessType = "public";
        // Picks from an earlier dialog are cleared so they cannot be uploaded with this room.
        selectedCoverUri = null;
        selectedImageUri = null;
        if (room != null) {
            populateDialogFields(room);
        }
        setupDialogClickListeners(dialog, room);
    }

    /**
     * Fills the dialog from the room and relabels its title and save button for edit mode.
     */
    private void populateDialogFields(Room room) {
        dialogBinding.roomTitleInput.setText(room.getTitle());
        dialogBinding.roomDescriptionInput.setText(room.getDescription());
        dialogBinding.dialogTitle.setText("تعديل الغرفة");
        dialogBinding.roomSaveButtonText.setText("تعديل");
        selectedAccessType = room.getAccessType();
        // Premium is tested first, so a room flagged both premium and moderators-only shows
        // premium checked. No toggle listener is attached yet at this point, so check() does not
        // overwrite the selectedAccessType set just above.
        dialogBinding.roomAccessToggleGroup.check(room.isPremium() ? R.id.access_premium
                : room.isModeratorsOnly() ? R.id.access_moderators : R.id.access_public);

        loadImageIntoView(room.getCover(), dialogBinding.roomCoverImage);
        loadImageIntoView(room.getImage(), dialogBinding.roomImage);
    }

    /**
     * Null or empty URLs are skipped, which leaves the layout's default picture in place.
     */
    private void loadImageIntoView(String imageUrl, ImageView imageView) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this).load(imageUrl).into(imageView);
        }
    }

    private void setupDialogClickListeners(MaterialDialog dialog, Room room) {
        // Nothing is sent while validation fails; otherwise the save loader is shown and stays
        // until the create or update callback hides it.
        dialogBinding.roomSaveButtonContainer.setOnClickListener(v -> {
            if (validateInputs()) {
                dialogBinding.roomSaveLoader.setVisibility(View.VISIBLE);
                String title = getInputText(dialogBinding.roomTitleInput);
                String description = getInputText(dialogBinding.roomDescriptionInput);
                saveRoom(title, description, room);
            }
        });

        // Only the newly checked button changes the choice, and uncheck events are ignored.
        dialogBinding.roomAccessToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                if (checkedId == R.id.access_premium) {
                    selectedAccessType = "premium";
                } else if (checkedId == R.id.access_moderators) {
                    selectedAccessType = "moderators";
                } else if (checkedId == R.id.access_public) {
                    selectedAccessType = "public";
                }
            }

        });

        // إعداد أحداث تحميل الصور
        dialogBinding.roomSelectCoverButton.setOnClickListener(v -> selectImageFromGallery(REQUEST_CODE_SELECT_COVER));
        dialogBinding.roomSelectImageButton.setOnClickListener(v -> selectImageFromGallery(REQUEST_CODE_SELECT_IMAGE));
    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty and blocks the
     * save with a toast.
     */
    private boolean validateInputs() {
        String title = getInputText(dialogBinding.roomTitleInput);
        String description = getInputText(dialogBinding.roomDescriptionInput);

        if (title.isEmpty() || description.isEmpty()) {
            showToast("يرجى إدخال جميع الحقول");
            return false;
        }
        return true;
    }

    private String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Empty strings stand for "no new image", which tells saveRoomToServer to fall back to the
     * room's existing URLs.
     */
    private void saveRoom(String title, String description, Room existingRoom) {
        // التحقق من وجود صور للرفع
        if (selectedCoverUri != null || selectedImageUri != null) {
            // رفع الصورة أولاً ثم إنشاء/تحديث الغرفة
            uploadImagesAndSaveRoom(title, description, existingRoom);
        } else {
            // إنشاء/تحديث الغرفة بدون صور
            saveRoomToServer(title, description, "", "", existingRoom);
        }
    }

    private void uploadImagesAndSaveRoom(String title, String description, Room existingRoom) {
        new ImageUploadManager(title, description, existingRoom).start();
    }

    // مدير رفع الصور
    private class ImageUploadManager {
        private final String title;
        private final String description;
        private final Room existingRoom;
        /**
         * Both URLs stay empty until their upload succeeds, and an empty URL makes
         * saveRoomToServer use the existing room's value.
         */
        private String coverUrl = "";
        private String imageUrl = "";
        /**
         * Counts successful uploads only; it is compared with totalUploads to decide when to save.
         */
        private int completedUploads = 0;
        /**
         * Counts the URIs set at construction, so it is 1 or 2 here, since this class is built
         * only when at least one image was picked.
         */
        private final int totalUploads;

        public ImageUploadManager(String title, String description, Room existingRoom) {
            this.title = title;
            this.description = description;
            this.existingRoom = existingRoom;
            this.totalUploads = (selectedCoverUri != null ? 1 : 0) + (selectedImageUri != null ? 1 : 0);
        }

        /**
         * Both uploads run at the same time, and whichever finishes last triggers the save through
         * onUploadCompleted.
         */
        public void start() {
            if (selectedCoverUri != null) {
                runOnUiThread(() -> {
                    dialogBinding.roomCoverLoader.setVisibility(View.VISIBLE);
                });
                uploadImage(selectedCoverUri, "cover", url -> {
                    coverUrl = url;
                    onUploadCompleted();
                    runOnUiThread(() -> {
                        dialogBinding.roomCoverLoader.setVisibility(View.GONE);
                    });
                });
            }

            if (selectedImageUri != null) {
                dialogBinding.roomImageLoader.setVisibility(View.VISIBLE);
                uploadImage(selectedImageUri, "image", url -> {
                    imageUrl = url;
                    onUploadCompleted();
                    runOnUiThread(() -> {
                        dialogBinding.roomImageLoader.setVisibility(View.GONE);
                    });
                });
            }
        }

        /**
         * Expects a JSON object with a "url" string. The callback runs only on success, so the
         * room is saved only after every picked image has uploaded; a failure just shows a toast
         * naming the cover or the image.
         */
        private void uploadImage(Uri imageUri, String imageType, UploadCallback callback) {
            networkManager.uploadRoomImage(imageUri, imageType, new IResultData() {
                @Override
                public void notifyResult(JsonElement response) {
                    String url = response.getAsJsonObject().get("url").getAsString();
                    callback.onSuccess(url);
                }

                @Override
                public void notifyError(String error) {
                    String message = imageType.equals("cover") ? "فشل رفع غلاف الغرفة" : "فشل رفع صورة الغرفة";
                    runOnUiThread(() -> showToast(message));
                }
            });
        }

        /**
         * Example: with a cover and an image picked, totalUploads is 2, so the first success
         * raises the count to 1 and the second, reaching 2, sends the room with both URLs.
         */
        private void onUploadCompleted() {
            completedUploads++;
            if (completedUploads == totalUploads) {
                saveRoomToServer(title, description, coverUrl, imageUrl, existingRoom);
            }
        }
    }

    /**
     * Receives the uploaded file's URL; it is called only on success.
     */
    private interface UploadCallback {
        void onSuccess(String url);
    }

    /**
     * A new URL wins over the existing room's value. Example: editing a room with a new cover and
     * no new image sends the new cover URL and the room's current image URL. In create mode an
     * empty URL leaves its key out of the body. isPrivate is always sent as false.
     */
    private void saveRoomToServer(String title, String description, String coverUrl, String imageUrl, Room existingRoom) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("title", title);
        body.put("description", description);
        body.put("accessType", selectedAccessType);
        body.put("isPrivate", false);

        // إضافة URLs الصور إذا تم رفعها
        if (!coverUrl.isEmpty()) {
            body.put("cover", coverUrl);
        } else if (existingRoom != null && existingRoom.getCover() != null) {
            body.put("cover", existingRoom.getCover());
        }

        if (!imageUrl.isEmpty()) {
            body.put("image", imageUrl);
        } else if (existingRoom != null && existingRoom.getImage() != null) {
            body.put("image", existingRoom.getImage());
        }

        if (existingRoom == null) {
            createRoom(body);
        } else {
            updateRoom(existingRoom.getId(), body);
        }
    }

    /**
     * Puts all four fields into the body even when a URL is empty, and adds no accessType.
     */
    @NonNull
    private HashMap<String, Object> createRoomBody(String title, String description, String coverUrl, String imageUrl) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("title", title);
        body.put("description", description);
        body.put("cover", coverUrl);
        body.put("image", imageUrl);
        body.put("isPrivate", false);
        return body;
    }

    /**
     * On success the list is reloaded and the dialog closed; on failure the dialog stays open with
     * its input, so the user can press save again.
     */
    private void createRoom(HashMap<String, Object> body) {
        networkManager.postRequest("chats/rooms", body, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                showToast("تم إنشاء الغرفة");
                dialogBinding.roomSaveLoader.setVisibility(View.GONE);
                refreshRooms();
                dialog.dismiss();
            }

            @Override
            public void notifyError(String error) {
                showToast("فشل في إنشاء الغرفة");
                dialogBinding.roomSaveLoader.setVisibility(View.GONE);
            }
        });
    }

    private void updateRoom(int roomId, HashMap<String, Object> body) {
        // The room id is appended to the rooms path, and the body replaces the room's fields on
        // the server.
        networkManager.putRequest("chats/rooms/" + roomId, body, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                showToast("تم التعديل بنجاح");
                dialogBinding.roomSaveLoader.setVisibility(View.GONE);
                refreshRooms();
                dialog.dismiss();
            }

            @Override
            public void notifyError(String error) {
                showToast("فشل تعديل الغرفة");
                dialogBinding.roomSaveLoader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs as soon as the menu item is chosen and sends an empty body; the list reloads only on
     * success.
     */
    private void deleteRoom(int roomId) {
        networkManager.deleteRequest("chats/rooms/" + roomId, new HashMap<>(), new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                showToast("تم حذف الغرفة");
                refreshRooms();
            }

            @Override
            public void notifyError(String error) {
                showToast("فشل حذف الغرفة");
            }
        });
    }

    // دوال تحميل الصور
    private void selectImageFromGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "اختر صورة"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result with no URI is ignored, so any earlier selection stays in
        // place.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            handleImageSelection(requestCode, data.getData());
        }
    }

    /**
     * Stores the URI for the next save and previews it in the open dialog; the binding check
     * avoids a crash if the dialog binding has already been cleared.
     */
    private void handleImageSelection(int requestCode, Uri imageUri) {
        if (requestCode == REQUEST_CODE_SELECT_COVER) {
            selectedCoverUri = imageUri;
            if (dialogBinding != null) {
                Glide.with(this).load(imageUri).into(dialogBinding.roomCoverImage);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            selectedImageUri = imageUri;
            if (dialogBinding != null) {
                Glide.with(this).load(imageUri).into(dialogBinding.roomImage);
            }
        }
    }

    /**
     * The ad slot is shown exactly when the page loader is hidden, so the two never appear
     * together.
     */
    private void showLoader(boolean show) {
        if (binding.loader != null && binding.loader.pageLoader != null) {
            binding.loader.pageLoader.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.postNativeAd.adView.setVisibility(show ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Toasts must be shown on the main thread, so calls from other threads are posted there.
     */
    private void showToast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Clears the picks so the next save does not upload the same images again.
     */
    private void refreshRooms() {
        // إعادة تعيين الصور المختارة
        selectedCoverUri = null;
        selectedImageUri = null;

        loadRooms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // تحرير الموارد
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        // Nulling the bindings makes the ad callback's binding check skip work after the activity
        // is gone.
        binding = null;
        dialogBinding = null;
        selectedCoverUri = null;
        selectedImageUri = null;
    }
}
