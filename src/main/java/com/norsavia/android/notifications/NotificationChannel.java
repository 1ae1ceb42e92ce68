/*
 * Enum of notification channels, each carrying the fixed channel id string that getId returns;
 * GENERIC is the only constant.
 */
package com.norsavia.android.notifications;

import org.jetbrains.annotations.NotNull;

public enum NotificationChannel {

    GENERIC("general_notifications_channel");

    @NotNull
    private final String channelId;

    NotificationChannel(@NotNull String id) {
        channelId = id;
    }

    @NotNull
    public final String getId() {
        return this.channelId;
    }
}
