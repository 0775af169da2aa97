/*
 * Defines a callback for delivering an unread-notifications count, with a separate error path that
 * carries an exception.
 */
package com.normevan.app.Utils;

public class NotificationUtils {

    public interface UnreadNotificationsCountListener {
        void onUnreadNotificationsCount(int count);
        void onError(Exception e);
    }

    public static void getUnreadNotificationsCount(String userId, UnreadNotificationsCountListener listener) {
    }

    public static void markAllNotificationsAsRead(String userId) {
    }
}
