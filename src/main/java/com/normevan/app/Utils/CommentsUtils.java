/*
 * Toggles a comment's pinned state on the server and reports the outcome both as a toast and
 * through OnPinListener. onPinComment posts an empty map to the toggle path for the comment's id.
 * NetworkManager then calls the anonymous IResultData with either the response or an error string.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.widget.Toast;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Comment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class CommentsUtils {


    public interface OnPinListener {
        void onPinSuccess(boolean isPinned);
        void onPinFailure(Exception e);
    }

    public static void onPinComment(Context context, Comment comment, OnPinListener listener){
        NetworkManager networkManager = NetworkManager.getInstance(context);
        Map<String, Object> postData = new HashMap<>();
        networkManager.postRequest("comments/toggle-pin/" + comment.getId(), postData, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                try {
                    // This throws if the response is not a JSON object. The catch below turns that
                    // into onPinFailure instead of a crash.
                    JsonObject jsonObject = response.getAsJsonObject();
                    // Uses a fixed success text when "message" is missing or is JSON null.
                    String message = jsonObject.has("message") && !jsonObject.get("message").isJsonNull() ?
                            jsonObject.get("message").getAsString() : "تم تغيير حالة التثبيت بنجاح";

                    // A missing isPinned key reads as false. A value that can't be read as a
                    // boolean throws and goes to onPinFailure.
                    boolean isPinned = jsonObject.has("isPinned") && jsonObject.get("isPinned").getAsBoolean();

                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    listener.onPinSuccess(isPinned);

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onPinFailure(e);
                }
            }

            @Override
            public void notifyError(String error) {
                Toast.makeText(context, "فشل تغيير حالة التثبيت: " + error, Toast.LENGTH_SHORT).show();
                listener.onPinFailure(new Exception(error));
            }
        });
    }
}
