/*
 * Keeps the signed-in user's session and profile fields in one private SharedPreferences file, and
 * runs the auth calls that fill or empty it. login, register and loginWithGoogle each POST to an
 * auth endpoint through NetworkManager. Each checks that the reply holds a token and a user
 * object, then hands both to the JSON-reading saveUser, which writes them in one batch before the
 * caller's onSuccess runs. The getters read the same file, so isLoggedIn turns true once a token
 * is stored, and logout, logoutUser or clearUserData wipe every key, profile extras included.
 * Role, colour and premium checks read values that only the setters here write.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.R;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class UserManager {
    /**
     * Every key below lives in this one file, so clearing it removes the session and all profile
     * extras together.
     */
    private static final String PREF_NAME = "UserPreferences";
    private static final String KEY_USERNAME = "user_name";
    private static final String KEY_TOKEN = "auth_token";
    private static final String KEY_EMAIL = "user_email";
    private static final String KEY_ID = "user_id"; // مفتاح تخزين user_id
    private static final String KEY_AVATAR = "user_avatar"; // مفتاح الصورة الشخصية
    private static final String KEY_BIO = "user_bio"; // مفتاح الوصف البيوغرافي
    private static final String KEY_ROLE = "user_role"; // مفتاح الدور الوظيفي
    private static final String KEY_PREMIUM = "is_premium";
    private static final String KEY_BANNER = "user_banner";
    private static final String KEY_LOGIN_METHOD = "login_method";

    private final SharedPreferences sharedPreferences;
    private final NetworkManager networkManager;
    /**
     * Role numbers as stored under KEY_ROLE. The role checks below compare against the literal
     * numbers 1 and 3, not these constants.
     */
    public static final int ADMIN = 1;
    public static final int MODERATOR = 3;

    public UserManager(Context context) {
        // Every UserManager opens the same named file, so values written through one instance are
        // read by any other in the app.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The manager obtained here is the one whose requests cancelAllRequests cancels.
        networkManager = NetworkManager.getInstance(context);
    }

    /**
     * Clears every key, the same as clearUserData, without contacting the server. apply writes to
     * disk in the background, while reads in this process see the cleared values at once.
     */
    public void logoutUser() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * All five fields go through one editor and one apply, so a reader never sees a new token next
     * to an old id or username.
     */
    private void saveUser(String username, String token, String email, String id, String loginMethod) {
        sharedPreferences.edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_TOKEN, token)
                .putString(KEY_EMAIL, email)
                .putString(KEY_ID, id)
                .putString(KEY_LOGIN_METHOD, loginMethod)
                .apply();
    }

    /**
     * Returns null both when the key is absent and when it holds JSON null, so callers test one
     * condition. A numeric id such as 42 comes back as "42". getAsJsonObject needs an object,
     * which each caller has already checked with isJsonObject.
     */
    private static String optString(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Saves the session from a reply's user object. Returns false, saving nothing, when its id,
     * username or loginMethod is missing or JSON null.
     */
    private boolean saveUser(String token, String email, JsonElement user) {
        String id = optString(user, "id");
        String username = optString(user, "username");
        String loginMethod = optString(user, "loginMethod");
        if (id == null || username == null || loginMethod == null) return false;
        saveUser(username, token, email, id, loginMethod);
        return true;
    }

    /**
     * Posts email and password to auth/login. The email stored is the one typed here, not one read
     * from the reply. On a valid reply the session is saved before onSuccess, so the callback can
     * already read getToken and getUserId.
     */
    public void login(String email, String password, LoginCallback callback) {
        HashMap<String, Object> loginData = new HashMap<>();
        loginData.put("email", email);
        loginData.put("password", password);

        networkManager.postRequest("auth/login", loginData, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // A null or non-object reply gets the invalid-response message, and an object
                // lacking token or user gets the missing-fields one. Each branch ends in one
                // callback call.
                if (result != null && result.isJsonObject()) {
                    JsonElement tokenElement = result.getAsJsonObject().get("token");
                    JsonElement userElement = result.getAsJsonObject().get("user");

                    // user must be an object, because saveUser reads its fields with
                    // getAsJsonObject.
                    if (tokenElement != null && userElement != null && userElement.isJsonObject()) {
                        // الحصول على التوكن
                        String token = tokenElement.getAsString();

                        // الحصول على معلومات المستخدم
                        if (!saveUser(token, email, userElement)) {
                            // saveUser writes nothing when it returns false, so a rejected reply
                            // leaves any earlier session untouched.
                            callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                            return;
                        }

                        callback.onSuccess();
                    } else {
                        callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                    }
                } else {
                    callback.onFailure("استجابة غير صالحة من الخادم");
                }
            }

            @Override
            public void notifyError(String error) {
                // Transport or server errors pass through unchanged, and the stored session is
                // left as it was.
                callback.onFailure(error);
            }
        });
    }

    /**
     * Same flow as login against auth/register, with the username also sent. The stored username
     * comes from the reply's user object, not from this argument.
     */
    public void register(String username, String email, String password, RegisterCallback callback) {
        HashMap<String, Object> registerData = new HashMap<>();
        registerData.put("username", username);
        registerData.put("email", email);
        registerData.put("password", password);

        networkManager.postRequest("auth/register", registerData, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Logs only whether a reply arrived, as true or false.
                Log.i("API_RESPONSE_REGISTER", "result received: " + (result != null));
                if (result != null && result.isJsonObject()) {
                    // لا يُطبع محتوى الاستجابة لأنه يحتوي على التوكن
                    Log.d("API_RESPONSE_REGISTER", "response is a JSON object");

                    JsonElement tokenElement = result.getAsJsonObject().get("token");
                    JsonElement userElement = result.getAsJsonObject().get("user");

                    if (tokenElement != null && userElement != null && userElement.isJsonObject()) {
                        // الحصول على التوكن
                        String token = tokenElement.getAsString();

                        // الحصول على معلومات المستخدم
                        if (!saveUser(token, email, userElement)) {
                            callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                            return;
                        }

                        callback.onSuccess();
                    } else {
                        callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                    }
                } else {
                    callback.onFailure("استجابة غير صالحة من الخادم");
                }
            }

            @Override
            public void notifyError(String error) {
                // The message is logged before it is forwarded to the caller.
                Log.d("API_RESPONSE_REGISTER", error.toString());
                callback.onFailure(error);
            }
        });
    }

    /**
     * No password is sent, and the reply is handled as in login. The stored login method is
     * whatever the server's user object names, not a fixed value.
     */
    public void loginWithGoogle(String photoUrl, String email, String username,
                                     LoginWithGoogleCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("email", email);
        // photoUrl is sent but not stored, so getUserPhotoUrl keeps its default until
        // setUserPhotoUrl is called.
        data.put("photoUrl", photoUrl);
        data.put("displayName", username);

        networkManager.postRequest("auth/register-google", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    // لا يُطبع محتوى الاستجابة لأنه يحتوي على التوكن
                    Log.d("API_RESPONSE_GOOGLE", "response is a JSON object");

                    JsonElement tokenElement = result.getAsJsonObject().get("token");
                    JsonElement userElement = result.getAsJsonObject().get("user");

                    if (tokenElement != null && userElement != null && userElement.isJsonObject()) {
                        String token = tokenElement.getAsString();
                        if (!saveUser(token, email, userElement)) {
                            callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                            return;
                        }

                        callback.onSuccess();
                    } else {
                        callback.onFailure("الحقول المطلوبة مفقودة في الاستجابة");
                    }
                } else {
                    callback.onFailure("استجابة غير صالحة من الخادم");
                }
            }

            @Override
            public void notifyError(String error) {
                callback.onFailure(error);
                // Here the error is logged after the callback runs, the reverse of register.
                Log.d("API_RESPONSE_GOOGLE", error.toString());
            }
        });
    }

    // Getters and Setters
    public String getUserName() {
        // Null until a login, register or Google sign-in saves a session, and null again after any
        // clearing.
        return sharedPreferences.getString(KEY_USERNAME, null);
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, null);
    }

    public String getUserId() { // الحصول على معرّف المستخدم
        return sharedPreferences.getString(KEY_ID, null);
    }

    public String getUserPhotoUrl() { // الحصول على صورة المستخدم
        // Avatar and banner default to "" rather than null when unset.
        return sharedPreferences.getString(KEY_AVATAR, "");
    }

    public String getLoginMethod() { // الحصول على طريقة تسجيل الدخول
        // Falls back to "email" when nothing is stored, including after logout.
        return sharedPreferences.getString(KEY_LOGIN_METHOD, "email");
    }

    public void setUserName(String username) {
        sharedPreferences.edit()
                .putString(KEY_USERNAME, username)
                .apply();
    }

    public void setUserPhotoUrl(String photoUrl) {
        sharedPreferences.edit()
                .putString(KEY_AVATAR, photoUrl)
                .apply();
    }

    public void setUserBio(String bio) {
        sharedPreferences.edit()
                .putString(KEY_BIO, bio)
                .apply();
    }

    public String getUserBio() {
        // An unset bio reads as a fixed placeholder text, not null or empty.
        return sharedPreferences.getString(KEY_BIO, "لا يوجد وصف");
    }

    public void setUserRole(int role) {
        sharedPreferences.edit()
                .putInt(KEY_ROLE, role)
                .apply();
    }

    public int getUserRole() {
        // Reads 0 when no role was ever set or after clearing, so every check below treats that
        // user as a normal user.
        return sharedPreferences.getInt(KEY_ROLE, 0); // القيمة الافتراضية هي 0 (مستخدم عادي)
    }

    /**
     * Role 1 maps to red, 2 to green and 3 to the splash screen colour. Role 0 and any other
     * number, such as 7, map to white.
     */
    public int getRoleColor(Context context) {
        switch (getUserRole()) {
            case 1: // مشرف
                return context.getColor(R.color.textPrimary_color_red);
            case 2: // ناشر
                return context.getColor(R.color.textPrimary_color_green);
            case 3: // مساعد
                return context.getColor(R.color.splash_screen_color);
            case 0: // مستخدم عادي
            default:
                return context.getColor(R.color.white); // اللون الأبيض أو أي لون افتراضي
        }
    }

    /**
     * Same mapping as getRoleColor except for the fallback. For example, role 0 gives colorPrimary
     * here but white there.
     */
    public int getNameColor(Context context) {
        switch (getUserRole()) {
            case 1: // مشرف
                return context.getColor(R.color.textPrimary_color_red);
            case 2: // ناشر
                return context.getColor(R.color.textPrimary_color_green);
            case 3: // مساعد
                return context.getColor(R.color.splash_screen_color);
            case 0: // مستخدم عادي
            default:
                return context.getColor(R.color.colorPrimary); // اللون الأساسي كلون افتراضي
        }
    }

    // للتحقق مما إذا كان المستخدم مشرفًا
    public boolean isAdmin() {
        // Matches role 1 only, so role 3 is not an admin here.
        return getUserRole() == 1;
    }

    public boolean isNormalUser() {
        return getUserRole() == 0;
    }

    // للتحقق مما إذا كان المستخدم ناشرًا أو مشرفًا أو مساعدًا
    public boolean isModerator() {
        // True for roles 1, 2 and 3, so admins also count as moderators. The role is read from
        // preferences up to three times per call.
        return getUserRole() == 1 || getUserRole() == 2 || getUserRole() == 3;
    }

    public boolean isPremium() {
        // False until setPremium stores a value. The login paths never write this flag.
        return sharedPreferences.getBoolean(KEY_PREMIUM, false);
    }
    public void setPremium(boolean isPremium) {
        sharedPreferences.edit().putBoolean(KEY_PREMIUM, isPremium).apply();
    }

    public void setUserBanner(String banner) {
        sharedPreferences.edit()
                .putString(KEY_BANNER, banner)
                .apply();
    }

    public String getUserBanner() {
        return sharedPreferences.getString(KEY_BANNER, "");
    }

    /**
     * A stored token is required only as a logged-in check, and the body sent is empty. Local data
     * is cleared only after the server replies, so on error the session stays stored.
     */
    public void logout(LogoutCallback callback) {
        String token = getToken();
        if (token == null) {
            callback.onFailure("User is not logged in");
            return;
        }

        String logoutUrl = "auth/logout";
        HashMap<String, Object> logoutData = new HashMap<>();

        networkManager.postRequest(logoutUrl, logoutData, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Any reply, even null or a non-object, counts as success. Data is cleared first,
                // so onSuccess already sees isLoggedIn as false.
                clearUserData();
                callback.onSuccess();
            }

            @Override
            public void notifyError(String error) {
                callback.onFailure(error);
            }
        });
    }

    public void clearUserData() {
        // Same effect as logoutUser.
        sharedPreferences.edit().clear().apply();
    }

    public boolean isLoggedIn() {
        // Only the token is checked. A stored username or id without a token reads as logged out.
        return getToken() != null;
    }

    public void cancelAllRequests() {
        networkManager.cancelAllRequests();
    }

    public interface LoginCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    public interface RegisterCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    public interface LoginWithGoogleCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    public interface LogoutCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }
}
