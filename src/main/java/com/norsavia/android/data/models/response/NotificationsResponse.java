/*
 * Gson target for a notifications response. A "data" object holds the notification list and an
 * unseen count. The outer getters delegate to that object, so they need data to be non-null.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Notification;

import java.util.List;

public class NotificationsResponse {

    private final NotificationsResponseData data;

    public NotificationsResponse(NotificationsResponseData data) {
        this.data = data;
    }

    public NotificationsResponseData getData() {
        return data;
    }

    /**
     * Returns the inner list itself, not a copy.
     */
    public List<Notification> getNotifications() {
        return data.getNotifications();
    }

    public int getUnseenCount() {
        return data.getUnseenCount();
    }

    /**
     * Non-static inner class holding the list and the count. Its JSON keys follow the field names
     * notifications and unseenCount.
     */
    public class NotificationsResponseData {

        private final List<Notification> notifications;
        private final int unseenCount;

        public NotificationsResponseData(int unseenCount, List<Notification> notifications) {
            this.unseenCount = unseenCount;
            this.notifications = notifications;
        }

        public List<Notification> getNotifications() {
            return notifications;
        }

        public int getUnseenCount() {
            return unseenCount;
        }

    }

}
