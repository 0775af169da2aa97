/*
 * Static helpers that build and show the app's dialogs and bottom sheets, and fetch data for two
 * of them. Most methods put a layout into a MaterialDialog or BottomSheetDialog, look up its views
 * by id, wire click listeners that usually end by dismissing, and then call show. The
 * network-backed helpers use the NetworkManager singleton with an IResultData callback, then pass
 * parsed data to a caller's listener or to the showUserBottomSheet overload that draws a
 * UserProfile. The first-launch theme picker reads and writes SharedPreferences files to track
 * first launch and the chosen theme. Nested listener interfaces carry user choices back to
 * callers: action strings, related-anime lists, new names, password results and ad taps.
 */
package com.normevan.app.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.FeedbackActivity;
import com.normevan.app.Activities.LoginActivity;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.ChatMessage;
import com.normevan.app.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and nested callback interfaces with no fields, so no state carries
 * over between calls and every dialog is built fresh each time.
 */
public class DialogUtils {

    /**
     * Two-button prompt. Confirm starts LoginActivity from the given context and then dismisses
     * the dialog, while cancel only dismisses.
     */
    public static void showSigninPrompt(Context context) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_signin_prompt);
        // Dialog findViewById can only find these views after setContentView, so the lookups must
        // come after the line above. An id missing from the layout would return null, and the
        // listener setup below would then throw.
        Button btConfirm = mMaterialDialog.findViewById(R.id.dialog_signin_confirm);
        Button btCancel = mMaterialDialog.findViewById(R.id.dialog_signin_cancel);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                mMaterialDialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }

    /**
     * Bottom sheet of message actions. Each option passes a fixed action string ("edit", "delete"
     * or "ban") to the listener, which may be null, and then closes the sheet. What each action
     * does is left entirely to the caller.
     */
    public static void showMessageOptionsDialog(Context context, ChatMessage message, OnOptionSelectedListener listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.dialog_message_options, null);
        RelativeLayout editOption = bottomSheetView.findViewById(R.id.editOption);
        RelativeLayout deleteOption = bottomSheetView.findViewById(R.id.deleteOption);
        RelativeLayout banOption = bottomSheetView.findViewById(R.id.banOption);

        // Only role values 1 and 3 count as admin here. Any other value, including 0, leaves
        // isAdmin false.
        boolean isAdmin = false;

        UserManager userManager = new UserManager(context);

        if (userManager.getUserRole() == 1 || userManager.getUserRole() == 3){
            isAdmin = true;
        }

        // Delete is shown only to the message's sender or to an admin. For example, a non-admin
        // who did not send the message sees neither edit nor delete.
        if (message.isSender(context) || isAdmin) {
            editOption.setVisibility(View.VISIBLE);
            deleteOption.setVisibility(View.VISIBLE);
        } else {
            editOption.setVisibility(View.GONE);
            deleteOption.setVisibility(View.GONE);
        }

        // Editing is reserved for moderators
        editOption.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        // The later assignment to editOption's visibility runs after the sender check and
        // overrides it, so edit ends up visible only for admins. A non-admin sender sees delete
        // but not edit. Ban's visibility is never set in this method, so it keeps whatever the
        // layout gives it.
        editOption.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionSelected("edit");
            }
            bottomSheetDialog.dismiss();
        });

        deleteOption.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionSelected("delete");
            }
            bottomSheetDialog.dismiss();
        });

        banOption.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionSelected("ban");
            }
            bottomSheetDialog.dismiss();
        });

        // The view was inflated with a null parent, so it gets real layout parameters only when
        // the sheet hosts it here. The content has to be set before show.
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String action);
    }

    /**
     * Fetches anime related to an item id with a GET on "news/{id}/related-animes". For example,
     * id 42 requests "news/42/related-animes". Every response path and the error path end in a
     * listener call, so the caller is always notified.
     */
    public static void getRelatedAnimes(int animeId, Context context, OnRelatedAnimesLoadedListener listener) {
        String endpoint = "news/" + animeId + "/related-animes";

        NetworkManager.getInstance(context).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                // The catch also wraps the listener's own onSuccess. If onSuccess throws, the
                // listener then receives onFailure as well, with the exception message added after
                // the fixed Arabic prefix.
                try {
                    if (response != null && response.isJsonObject()) {
                        JsonObject jsonObject = response.getAsJsonObject();

                        // إذا كان هناك مفتاح "animes" في الاستجابة
                        if (jsonObject.has("animes")) {
                            // getAsJsonArray throws if "animes" exists but holds something other
                            // than an array, such as a JSON null. That case ends in the catch
                            // below rather than in the missing-key branch.
                            JsonArray animesArray = jsonObject.getAsJsonArray("animes");
                            List<Anime> relatedAnimes = new ArrayList<>();

                            // One Gson instance maps each element to Anime by field name. An empty
                            // "animes" array produces an empty list passed to onSuccess, not a
                            // failure.
                            Gson gson = new Gson();
                            for (JsonElement element : animesArray) {
                                Anime anime = gson.fromJson(element, Anime.class);
                                relatedAnimes.add(anime);
                            }

                            // استدعاء onSuccess من خلال listener
                            listener.onSuccess(relatedAnimes);
                        } else {
                            // A response object without "animes" and a non-object or null response
                            // each get their own fixed Arabic message, which the listener receives
                            // as ready-to-show text.
                            listener.onFailure("لا توجد بيانات أنميات مرتبطة");
                        }
                    } else {
                        listener.onFailure("الرد غير صالح");
                    }
                } catch (Exception e) {
                    listener.onFailure("خطأ في معالجة البيانات: " + e.getMessage());
                }
            }

            // Transport errors are passed on unchanged; calling toString on a String returns the
            // same text.
            @Override
            public void notifyError(String error) {
                // استدعاء onFailure من خلال listener
                listener.onFailure(error.toString());
            }
        });
    }

    /**
     * Callback for getRelatedAnimes. For each response it receives either a list of Anime or an
     * error text.
     */
    public interface OnRelatedAnimesLoadedListener {
        void onSuccess(List<Anime> relatedAnimes);
        void onFailure(String error);
    }

    /**
     * Shows the given list in a single horizontal, non-reversed row by giving GridRecyclerView a
     * horizontal LinearLayoutManager. The list is handed to the adapter as is.
     */
    public static void showRelatedAnimesBottomSheet(Context context, List<Anime> relatedAnimes) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_related_animes, null);

        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recycler_related_animes);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        GridRecyclerView adapter = new GridRecyclerView(context, relatedAnimes, false, false);
        recyclerView.setAdapter(adapter);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Shows a one-time theme picker, not a sign-in prompt. It reads "isFirstTime" from
     * "AppPreferences" (default true) and "darkTheme" from "themePrefs" (default true), and builds
     * the dialog only while isFirstTime is true. On later calls, once the flag is false, the
     * method does nothing.
     */
    public static void showSigninPromptAndSetTheme(Context context) {
        // Initialize SharedPreferences for tracking the first entrance
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        boolean isFirstTime = sharedPreferences.getBoolean("isFirstTime", true);

        // Initialize SharedPreferences for theme preferences
        SharedPreferences themePreferences = context.getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        // With no saved value this defaults to true, so on a fresh install the dark gray option
        // starts checked.
        boolean isDark = themePreferences.getBoolean("darkTheme", true);

        if (isFirstTime) {
            // Show the theme selection dialog on first app launch
            MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            mMaterialDialog.setContentView(R.layout.dialog_first_entrance_settings_picker);

            // Index 0 is the blue option and index 1 the dark gray option. The checked-state setup
            // and both listeners below rely on this order.
            RadioButton rbTheme[] = {
                    mMaterialDialog.findViewById(R.id.app_setts_theme_blue_radiobutton),
                    mMaterialDialog.findViewById(R.id.app_setts_theme_dark_gray_radiobutton),
            };

            Button btCancel = mMaterialDialog.findViewById(R.id.dialog_style_pick_cancel);

            // Set the default checked status based on saved preferences
            rbTheme[1].setChecked(isDark);
            // Exactly one button starts checked. Each listener below unchecks the other button by
            // hand so that only one stays checked after a tap.
            rbTheme[0].setChecked(!isDark);

            // Set click listener for the theme radio buttons
            rbTheme[0].setOnClickListener(view -> {
                // Choosing blue unchecks dark gray, applies R.style.AppThemeBlue through
                // setAppTheme, and stores darkTheme=false. The dialog is not dismissed by this
                // choice.
                rbTheme[1].setChecked(false);
                setAppTheme(context, R.style.AppThemeBlue); // Set blue theme
                saveThemePreference(themePreferences, false); // Save preference
            });
            rbTheme[1].setOnClickListener(view -> {
                // The dark gray choice mirrors the blue one: it unchecks blue, applies
                // R.style.AppThemeDarkDarkGray, and stores darkTheme=true.
                rbTheme[0].setChecked(false);
                setAppTheme(context, R.style.AppThemeDarkDarkGray); // Set dark gray theme
                saveThemePreference(themePreferences, true); // Save preference
            });

            // Set click listener for the cancel button
            btCancel.setOnClickListener(view -> mMaterialDialog.dismiss());

            // show does not block, so the flag below is written as soon as the dialog appears, not
            // when a button is pressed.
            mMaterialDialog.show();

            // Mark that the user has seen the theme selection dialog
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Because the flag is cleared here rather than in a button handler, cancelling or
            // leaving without choosing still counts as having seen the picker. apply updates the
            // in-memory preferences at once and writes to disk in the background.
            editor.putBoolean("isFirstTime", false);
            editor.apply();
        }
    }

    // Save theme preference
    private static void saveThemePreference(SharedPreferences themePreferences, boolean isDarkTheme) {
        // Writes only the "darkTheme" key. showSigninPromptAndSetTheme reads this key for the
        // initial checked state, so the two must use the same name and file.
        SharedPreferences.Editor editor = themePreferences.edit();
        editor.putBoolean("darkTheme", isDarkTheme);
        editor.apply();
    }

    // Set app theme and restart activity
    private static void setAppTheme(Context context, int themeId) {
        // Only an Activity context is affected; any other Context makes this method do nothing. It
        // does not save the choice, which saveThemePreference does separately.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.recreate(); // Restart activity to apply the theme
            activity.setTheme(themeId);
        }
    }

    /**
     * Fixed-text notice in popup_privacy_policy. The Arabic message set in code replaces whatever
     * text the layout holds in that view, and the only button just dismisses.
     */
    public static void showPrivacyPolicyPrompt(Context context) {

        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_privacy_policy);
        TextView tvMessage = mMaterialDialog.findViewById(R.id.dialog_main_signin_message);
        Button btConfirm = mMaterialDialog.findViewById(R.id.dialog_view_policy_button);
        tvMessage.setText("تسعى إدارة أنمي راي إلى سلامة المستخدم وإقامة بيئة خصبة ومحيط\u064D يجمع المولعين بثقافة الأنمي، دون اختراق حواجز الأخلاق.\n" +
                "\n" +
                "يتصدى المشرفون لكل ما يخالف الأسلوب العام ويؤثر سلبًا على انسيابية التواصل بين الأعضاء. قد يعرضك الشتم للحظر المؤبد، إضافة إلى الصور الرمزية (الأفاتارات) التي تحمل طابعًا مخل\u064B\u0651ا بالآداب، أو الأسماء القائمة على إيحاءات لا تناسب الذوق العام.\n" +
                "\n" +
                "ختامًا،\n" +
                "يجاهد المشرفون وطاقم عمل أنمي راي في ردع كل ما قد يعيق أو يعرقل أجواء المحادثة، ونعمل بشكل مستمر على تحسين جودة الدردشة وإضفائها بروح التناغم المستمر والانسجام.");
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();

    }

    /**
     * Reuses the privacy-policy layout as a denial notice by overriding its title, message and
     * button text. When isAdmin is true the message says the room is for moderators only; when
     * false it says the room is for premium members only.
     */
    public static void showAccessDeniedPrompt(Context context,boolean isAdmin) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_privacy_policy);

        TextView tvMessage = mMaterialDialog.findViewById(R.id.dialog_main_signin_message);
        TextView tvTitle = mMaterialDialog.findViewById(R.id.dialog_title);
        Button btConfirm = mMaterialDialog.findViewById(R.id.dialog_view_policy_button);

        tvTitle.setText("غير مسموح");
        if(isAdmin){
        tvMessage.setText("هذه الغرفة مخصصة للمشرفين فقط.\n\nلا يمكنك الدخول حاليا\u064B.");
        }else{
        tvMessage.setText("هذه الغرفة مخصصة للمستخدمين المميزين فقط.\n\nلا يمكنك الدخول حاليا\u064B.");
        }

        btConfirm.setText("حسنا\u064B");

        // The relabelled button keeps its plain dismiss action, so no other work happens on close.
        btConfirm.setOnClickListener(view -> mMaterialDialog.dismiss());

        mMaterialDialog.show();
    }

    /**
     * Blocked-account notice. Its single button opens FeedbackActivity from the given context and
     * then dismisses.
     */
    public static void showBlockedPrompt(Context context) {

        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_account_blocked);
        Button btConfirm = mMaterialDialog.findViewById(R.id.dialog_contact_support_button);

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();

    }

    /**
     * Fetches a profile by username with a GET on "users/{username}/profile"; for example, "abc"
     * requests "users/abc/profile". It parses the "user" object into a UserProfile and hands it to
     * the overload below, so this overload only loads data. A response that is not an object, or
     * has no "user" key, shows nothing.
     */
    public static void showUserBottomSheet(Context context, String mUsername) {
        String endpoint = "users/" + mUsername +"/profile";
        NetworkManager.getInstance(context).getRequest(endpoint, new IResultData(){

            @Override
            public void notifyResult(JsonElement response) {
                if (response != null && response.isJsonObject()) {
                    JsonObject jsonObject = response.getAsJsonObject();
                    if (jsonObject.has("user")) {

                        JsonObject userObject = jsonObject.getAsJsonObject("user");
                        Log.d("USER_PROFILE", userObject.toString());
                        // Every field below falls back to a default when absent: empty strings for
                        // the image URLs, an Arabic "no description" text for bio, 0 for counts
                        // and role, and false for the flags. username is checked only for
                        // presence, while the other fields also check for JSON null.
                        String username = userObject.has("username") ? userObject.get("username").getAsString() : ""; // افتراضي سلسلة فارغة

                        String bio = (userObject.has("bio") && !userObject.get("bio").isJsonNull()) ?
                                userObject.get("bio").getAsString() : "لا يوجد وصف"; // رسالة افتراضية

                        String avatar = (userObject.has("avatar") && !userObject.get("avatar").isJsonNull()) ?
                                userObject.get("avatar").getAsString() : ""; // افتراضي سلسلة فارغة

                        String backgroundImage = (userObject.has("backgroundImage") && !userObject.get("backgroundImage").isJsonNull()) ?
                                userObject.get("backgroundImage").getAsString() : ""; // افتراضي سلسلة فارغة

                        int comments = (userObject.has("comments") && !userObject.get("comments").isJsonNull()) ?
                                userObject.get("comments").getAsInt() : 0; // افتراضي 0

                        int ratings = (userObject.has("ratings") && !userObject.get("ratings").isJsonNull()) ?
                                userObject.get("ratings").getAsInt() : 0; // افتراضي 0

                        int replies = (userObject.has("replies") && !userObject.get("replies").isJsonNull()) ?
                                userObject.get("replies").getAsInt() : 0; // افتراضي 0

                        int role = (userObject.has("role") && !userObject.get("role").isJsonNull()) ?
                                userObject.get("role").getAsInt() : 0; // افتراضي 0

                        boolean isAdmin = (userObject.has("isAdmin") && !userObject.get("isAdmin").isJsonNull()) ?
                                userObject.get("isAdmin").getAsBoolean() : false; // افتراضي false

                        boolean isPremium = (userObject.has("isPremium") && !userObject.get("isPremium").isJsonNull()) ?
                                userObject.get("isPremium").getAsBoolean() : false; // افتراضي false

// إنشاء كائن UserProfile
                        UserProfile profile = new UserProfile(username, bio, avatar, backgroundImage, isPremium, role, comments, ratings, replies);

// إرسال كائن UserProfile إلى الدالة showUserBottomSheet
                        showUserBottomSheet(context, profile);

                    }
                }
            }

            @Override
            public void notifyError(String error) {

            }
        });

    }

    // دالة لعرض BottomSheet مع بيانات المستخدم
    public static void showUserBottomSheet(Context context, UserProfile userProfile) {
        // Passing a layout id to BottomSheetDialog inflates it, so the findViewById calls below
        // only work after this line. For a premium user whose isNormalUser is true, the role text,
        // role background and avatar border all use the gold variants. Every other user gets
        // UserProfile's role-based name, background and color.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_profile);

        // ربط عناصر الـ BottomSheet
        TextView displayName = bottomSheetDialog.findViewById(R.id.user_profile_header_displayname);
        TextView biography = bottomSheetDialog.findViewById(R.id.user_profile_header_biography);
        TextView roleUser = bottomSheetDialog.findViewById(R.id.user_profile_header_membership);
        TextView userComments = bottomSheetDialog.findViewById(R.id.user_profile_comments);
        TextView userRates = bottomSheetDialog.findViewById(R.id.user_profile_rates);
        TextView userReplies = bottomSheetDialog.findViewById(R.id.user_profile_replies);
        CircleImageView userAvatar = bottomSheetDialog.findViewById(R.id.user_profile_profile_photo);
        ImageView premium = bottomSheetDialog.findViewById(R.id.user_premium_profile);
        ImageView background = bottomSheetDialog.findViewById(R.id.user_profile_cover);

        // The badge is shown for premium users or admins. For admins it is also tinted red further
        // down.
        if(userProfile.isPremium() || userProfile.isAdmin()){
            premium.setVisibility(View.VISIBLE);
        }else {
            premium.setVisibility(View.GONE);
        }

        // The avatar view is filled from getCover() through Glide, with ic_avatar as the
        // placeholder while loading. An empty cover string sets ic_avatar directly.
        if (!userProfile.getCover().equals("") && !userProfile.getCover().isEmpty() && userProfile.getCover() != null){
            Glide.with(context)
                    .load(userProfile.getCover()).placeholder(R.drawable.ic_avatar).into(userAvatar);
        }
        else {
            userAvatar.setImageResource(R.drawable.ic_avatar);
        }

        // ربط البيانات بالعناصر
        displayName.setText(userProfile.getDisplayName());

        if(userProfile.isAdmin()){
            premium.setColorFilter(context.getColor(R.color.textPrimary_color_red));
        }

        // The role pill is visible when role is above 0 or the user is premium. With role 0 and no
        // premium it is hidden, though its text and background are still set below.
        if (userProfile.getRole() > 0 || userProfile.isPremium()) {
            roleUser.setVisibility(View.VISIBLE);
        } else {
            roleUser.setVisibility(View.GONE);
        }

        // Example: isPremium true with isNormalUser true shows the Arabic "premium member" label;
        // isPremium false falls through to getRoleName().
        String roleText = (userProfile.isPremium() && userProfile.isNormalUser())
                ? "عضو مًميز"
                : userProfile.getRoleName();
        roleUser.setText(roleText);

        int roleBackground = (userProfile.isPremium() && userProfile.isNormalUser())
                ? R.drawable.layout_rounded_style_gold
                : userProfile.getRoleBackgroundResource(context);
        roleUser.setBackgroundResource(roleBackground);

        int borderColor = (userProfile.isPremium() && userProfile.isNormalUser())
                ? context.getColor(R.color.textPrimary_color_gold)
                : userProfile.getRoleColor(context);
        userAvatar.setBorderColor(borderColor);

        // The counts are shown as plain decimal strings; for example, 7 comments shows as "7".
        userComments.setText(String.valueOf(userProfile.getNumComments()));
        userRates.setText(String.valueOf(userProfile.getNumReviews()));
        userReplies.setText(String.valueOf(userProfile.getNumReplies()));

        // The banner image loads only for a non-empty URL. Otherwise the cover view keeps the
        // layout's default image.
        if(!userProfile.getBanner().isEmpty()){
            Glide.with(context).load(userProfile.getBanner()).into(background);
        }

        biography.setText(userProfile.getBio());

        bottomSheetDialog.show();
    }

    public static void showWelcomeDialog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE);
        boolean hasShownDialog = preferences.getBoolean("hasShownDialog", false);
    }

    /**
     * Account-deletion confirmation built on the sign-in layout with its title, message and
     * confirm text replaced. Cancel just dismisses.
     */
    public static void showDeleteAccountPrompt(Context context) {

        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_signin_prompt);

        TextView tvTitle = mMaterialDialog.findViewById(R.id.dialog_title);
        TextView textMessage = mMaterialDialog.findViewById(R.id.dialog_main_signin_message);
        Button btConfirm = mMaterialDialog.findViewById(R.id.dialog_signin_confirm);
        Button btCancel = mMaterialDialog.findViewById(R.id.dialog_signin_cancel);

        tvTitle.setText("تأكيد العملية");
        textMessage.setText("هل أنت متأكد أنك تريد حذف حسابك؟");
        btConfirm.setText("تأكيد");
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserManager userManager = new UserManager(context);
                // If the user is not logged in, the tap returns without a request and the dialog
                // stays open.
                if(!userManager.isLoggedIn()){
                    return;
                }
                String endpoint = "users/delete-account";
                // Sends DELETE "users/delete-account" with empty parameters. On error it only
                // logs, so the dialog stays open and local data is kept.
                NetworkManager.getInstance(context).deleteRequest(endpoint, new HashMap<>(), new IResultData() {
                    @Override
                    public void notifyResult(JsonElement response) {
                        Log.d("DELETE_ACCOUNT", response.toString());
                        // Local user data is cleared only after the server's success callback, so
                        // a failed request leaves the session as it was.
                        userManager.clearUserData();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and
                        // removes the old activities, so Back cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        mMaterialDialog.dismiss();
                    }

                    @Override
                    public void notifyError(String error) {
                        Log.d("DELETE_ACCOUNT", error.toString());
                    }
                });
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.show();
    }

    /**
     * Name-edit dialog prefilled with currentName. Save checks that the trimmed text is non-empty,
     * calls UserUtils.updateName, and dismisses right away without waiting for the result.
     */
    public static void showUpdateNameDialog(Context context, String currentName, OnNameUpdatedListener listener) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.dialog_update_usr_info);

        EditText etNewName = mMaterialDialog.findViewById(R.id.setts_fullname);
        TextInputLayout TilNewName = mMaterialDialog.findViewById(R.id.setts_fullname_til);
        FrameLayout btSave = mMaterialDialog.findViewById(R.id.setts_change_btn);

        etNewName.setText(currentName);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput(etNewName, TilNewName)) {
                    // Surrounding spaces are removed before sending; for example, "  abc  " is
                    // sent as "abc".
                    String newName = etNewName.getText().toString().trim();
                    UserUtils.updateName(context, newName, new UserUtils.OnNameUpdatedListener() {
                        @Override
                        public void onNameUpdated(String newName) {
                            // The listener is called without a null check, so callers must pass a
                            // non-null listener. It is reached only through UserUtils' callback,
                            // after the dialog is already gone.
                            listener.onNameUpdated(newName);
                        }
                    });
                    mMaterialDialog.dismiss();
                }
            }
        });

        mMaterialDialog.show();
    }

    /**
     * Callback through which showUpdateNameDialog reports the name it submitted.
     */
    public interface OnNameUpdatedListener {
        void onNameUpdated(String newName);
    }
    /**
     * Password-change dialog with old, new and confirm fields. Save runs validatePassword first
     * and sends a request only when it returns true.
     */
    public static void showPasswordUpdateDialog(Context context, OnPasswordUpdatedListener listener) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.dialog_update_pwd);

        EditText etOldPassword = mMaterialDialog.findViewById(R.id.setts_old_pwd);
        TextInputLayout TilOldPassword = mMaterialDialog.findViewById(R.id.setts_old_pwd_til);
        EditText etNewPassword = mMaterialDialog.findViewById(R.id.setts_pwd);
        TextInputLayout TilNewPassword = mMaterialDialog.findViewById(R.id.setts_pwd_til);
        EditText etRePassword = mMaterialDialog.findViewById(R.id.setts_pwd_confirm);
        TextInputLayout TilrePassword = mMaterialDialog.findViewById(R.id.setts_pwd_confirm_til);
        FrameLayout btSave = mMaterialDialog.findViewById(R.id.setts_change_btn);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any validation failure leaves the field errors shown and sends nothing.
                if (validatePassword(etOldPassword, TilOldPassword,etNewPassword, TilNewPassword, etRePassword, TilrePassword)) {
                    String oldPwd = etOldPassword.getText().toString().trim();
                    String newPwd = etNewPassword.getText().toString().trim();
                    // The trimmed passwords are sent; the server's outcome reaches the listener,
                    // and the dialog is not dismissed here.
                    UserUtils.updatePassword(context, oldPwd, newPwd, listener);
                }

            }
        });

        mMaterialDialog.show();
    }
    /**
     * Checks all three fields and sets or clears the error on each layout, so several problems can
     * show at once. Comparison uses trimmed text, so "pw " and "pw" count as equal. Example: old
     * "a", new "", confirm "" puts an error on the new field, clears the confirm error because
     * both are empty, and returns false.
     */
    private static boolean validatePassword(EditText mOldPwd, TextInputLayout mOldPwdLayout, EditText mPwd, TextInputLayout mPwdLayout, EditText mRePwd, TextInputLayout mRePwdLayout) {
        String oldPassword = mOldPwd.getText().toString().trim();
        String password = mPwd.getText().toString().trim();
        String confirmPassword = mRePwd.getText().toString().trim();
        boolean isValid;
        if(oldPassword.isEmpty()){
            mOldPwdLayout.setError("الرجاء إدخال كلمة المرور القديمة");
            isValid = false;
        }
        else{
            mOldPwdLayout.setError(null);
            isValid = true;
        }

        if(password.isEmpty()){
            mPwdLayout.setError("الرجاء إدخال كلمة المرور الجديدة");
            isValid = false;
        }
        else{
            mPwdLayout.setError(null);
        }

        // A mismatch returns false at once. The errors already set on the old and new fields above
        // stay as they are.
        if (!confirmPassword.equals(password)) {
            mRePwdLayout.setError("يجب أن تتطابق كلمة المرور الجديدة");
            return false;
        }
        else{
            mRePwdLayout.setError(null);
        }

        // Reached only when new and confirm match. isValid is false if either the old or the new
        // field was empty.
        return isValid;
    }

    /**
     * Result callback for password updates: one method receives the new password, the other an
     * error message.
     */
    public interface OnPasswordUpdatedListener {
        void onPasswordUpdated(String newPassword);
        void onPasswordUpdateError(String errorMessage);
    }

    /**
     * Returns true only for non-empty trimmed text. It clears a previous error so a corrected
     * field stops showing it.
     */
    private static boolean validateInput(EditText etName, TextInputLayout TilName) {
        String name = etName.getText().toString().trim();

        if (name.isEmpty()) {
            TilName.setError("هذا الحقل مطلوب");
            return false;
        } else {
            // Clear the error if the input is not empty
            TilName.setError(null);
        }

        return true;
    }


    /**
     * Bio-edit dialog that writes back into the caller's TextView. The dialog starts empty when
     * that view shows the Arabic "no description" placeholder, the same text the profile parser
     * uses as its default bio.
     */
    public static void showUpdateDescriptionDialog(Context context, TextView tv_description) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.dialog_update_usr_bio);

        EditText etBio = mMaterialDialog.findViewById(R.id.bio_feild);
        TextView tvCounter = mMaterialDialog.findViewById(R.id.setts_bio_counter);
        FrameLayout btSave = mMaterialDialog.findViewById(R.id.setts_change_btn);

        if(!tv_description.getText().toString().equals("لا يوجد وصف")){
            etBio.setText(tv_description.getText().toString());
        }

        // The counter shows 250 minus the current length; for example, a 40-character bio shows
        // 210. With an empty bio the counter keeps the layout's initial text until the first edit.
        if(!etBio.getText().toString().equals("")){
            tvCounter.setText("عدد الحروف المتاحة: "+ (250 - etBio.length()));
        }

        etBio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged receives the whole new text, so its length is the current length
                // after each edit.
                tvCounter.setText("عدد الحروف المتاحة: "+ (250 - charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is sent untrimmed and may be empty. On success the TextView and the bio
                // stored by UserManager are both updated, keeping the screen and local data in
                // step.
                UserUtils.updateDescription(context, etBio.getText().toString(), new UserUtils.OnDescriptionUpdatedListener() {
                    @Override
                    public void onDescriptionUpdated(String newDescription) {
                        UserManager nUserManager = new UserManager(context);
                        tv_description.setText(newDescription);
                        nUserManager.setUserBio(newDescription);
                    }
                });

                // Dismissal does not wait for the update, so the callback above may run after the
                // dialog has closed.
                mMaterialDialog.dismiss();

            }
        });

        mMaterialDialog.show();
    }

    /**
     * Ad prompt. When isPremium is false it shows the image and replaces the title, message and
     * button texts with upgrade wording. When true, the layout's own texts and image visibility
     * are kept.
     */
    public static void showAdPrompt(Context context, boolean isPremium, AdPromptListener listener) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        mMaterialDialog.setContentView(R.layout.popup_ad_prompt); // ملف XML يحتوي على تصميم الـ Dialog

        ImageView adImage = mMaterialDialog.findViewById(R.id.imageView9);
        TextView tvTitle = mMaterialDialog.findViewById(R.id.dialog_title); // العنوان
        TextView tvMessage = mMaterialDialog.findViewById(R.id.dialog_main_ad_message); // الرسالة
        Button btWatchNow = mMaterialDialog.findViewById(R.id.dialog_watch_ad_now); // زر المشاهدة الآن
        Button btMaybeLater = mMaterialDialog.findViewById(R.id.dialog_watch_ad_later); // زر المشاهدة لاحقًا

        if (!isPremium) {
            // إذا لم يكن المستخدم مميزاً
            adImage.setVisibility(View.VISIBLE);
            tvTitle.setText("احصل على الإطار الذهبي الآن!");
            // Html.fromHtml turns each <br> into a line break and colours the bullet characters
            // with the given font color, so the message shows as styled lines.
            tvMessage.setText(Html.fromHtml(
                    "شاهد إعلانًا قصيرًا فقط، وفعل الميزة مباشرة<br>" +
                            "مزايا العضوية المميزة<br>" +
                            "<font color='#FFD700'>●</font> إطار ذهبي مميز لحسابك<br>" + // لون ذهبي
                            "<font color='#FFD700'>●</font> تظهر كعضو VIP أمام الجميع"
            )); // رسالة لغير المميزين
            btWatchNow.setText("ترقية الآن");
            btMaybeLater.setText("ترقية لاحقًا");
        }

        // Watch-now notifies the listener, which may be null, and then dismisses. Maybe-later only
        // dismisses and tells the listener nothing.
        btWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWatchNowSelected();
                }
                mMaterialDialog.dismiss();
            }
        });

        btMaybeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.show();
    }

    /**
     * Callback that receives a single event when the user taps watch-now in showAdPrompt.
     */
    public interface AdPromptListener {
        void onWatchNowSelected();
    }

}
