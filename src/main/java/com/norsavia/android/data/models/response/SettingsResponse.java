/*
 * Gson target whose public "data" field holds the notification settings.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.NotificationsSettings;

public class SettingsResponse {

    public final NotificationsSettings data;

    public SettingsResponse(NotificationsSettings data) {
        this.data = data;
    }

}
