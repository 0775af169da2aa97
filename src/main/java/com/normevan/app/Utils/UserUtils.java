/*
 * Static helpers that send profile changes and an admin check to the server through
 * NetworkManager. Each update method builds a fresh UserManager only to read the stored token. It
 * sends that token as idToken, together with the changed fields, via PUT users/update, and treats
 * any JSON object reply as success. Name and bio failures appear only as a Toast, while password
 * failures and the admin check report back through their listeners. None of these methods writes
 * the new value into UserManager's stored preferences.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.widget.Toast;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class UserUtils {


    public interface OnNameUpdatedListener {
        void onNameUpdated(String newName);
    }

    /**
     * The listener hears only of success. On failure only a Toast is shown, and the listener is
     * never called.
     */
    public static void updateName(Context context, String newName, OnNameUpdatedListener listener) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        UserManager userManager = new UserManager(context);

        // إعداد البيانات للطلب
        HashMap<String, Object> data = new HashMap<>();
        // The token travels in the request body under the key idToken.
        data.put("idToken", userManager.getToken());
        data.put("username", newName);

        // إرسال الطلب إلى الخادم
        networkManager.putRequest("users/update", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // The reply's contents are not read, so the listener receives the name passed in,
                // not a value from the server.
                if (result != null && result.isJsonObject()) {
                    listener.onNameUpdated(newName); // استدعاء Callback عند نجاح التحديث
                } else {
                    Toast.makeText(context, "فشل في تحديث الاسم", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void notifyError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Callback Interface
    public interface OnDescriptionUpdatedListener {
        void onDescriptionUpdated(String newDescription);
    }

    // Method لتحديث الوصف
    public static void updateDescription(Context context, String newDescription, OnDescriptionUpdatedListener listener) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        UserManager userManager = new UserManager(context);

        // إعداد البيانات للطلب
        HashMap<String, Object> data = new HashMap<>();
        data.put("idToken", userManager.getToken());
        data.put("bio", newDescription);

        // إرسال الطلب إلى الخادم
        networkManager.putRequest("users/update", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    listener.onDescriptionUpdated(newDescription); // استدعاء Callback عند نجاح التحديث
                } else {
                    Toast.makeText(context, "فشل في تحديث الوصف", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void notifyError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the stored token with the current and the new password via PUT users/update, as the
     * name and the bio are sent. The server's outcome reaches the listener.
     */
    public static void updatePassword(Context context, String oldPassword, String newPassword, DialogUtils.OnPasswordUpdatedListener listener) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        UserManager userManager = new UserManager(context);

        HashMap<String, Object> data = new HashMap<>();
        data.put("idToken", userManager.getToken());
        data.put("oldPassword", oldPassword);
        data.put("newPassword", newPassword);

        networkManager.putRequest("users/update", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    // On success the listener gets the new password. A non-object reply and a
                    // transport error both go to onPasswordUpdateError.
                    listener.onPasswordUpdated(newPassword);
                } else {
                    listener.onPasswordUpdateError("فشل في تحديث كلمة المرور");
                }
            }

            @Override
            public void notifyError(String error) {
                listener.onPasswordUpdateError(error);
            }
        });
    }

    public interface OnAdminCheckListener {
        void onAdminCheck(boolean isAdmin);
        void onError(Exception e);
    }

    /**
     * Appends userId to the path as given, so "42" gives users/isadmin/42.
     */
    public static void isAdmin(Context context, String userId, OnAdminCheckListener listener) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        String url = "users/isadmin/" + userId;

        IResultData callback = new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // A null reply, a non-object reply or a missing isAdmin field throws inside the
                // try, and that exception goes to onError instead of onAdminCheck.
                try {
                    boolean isAdmin = result.getAsJsonObject().get("isAdmin").getAsBoolean();
                    listener.onAdminCheck(isAdmin);
                } catch (Exception e) {
                    listener.onError(e);
                }
            }

            @Override
            public void notifyError(String error) {
                // Transport errors are wrapped in an Exception, so both kinds of failure arrive
                // through onError.
                listener.onError(new Exception(error));
            }
        };

        networkManager.getRequest(url, callback);
    }

}
