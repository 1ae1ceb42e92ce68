/*
 * Immutable pair of notification Settings, one for the Android channel and one for email.
 * Instances come from the generated Gson adapter or from create(). Neither value may be null,
 * since neither accessor is @Nullable.
 */
package com.norsavia.android.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NotificationsSettings {

    public abstract Settings android();

    public abstract Settings email();

    public static TypeAdapter<NotificationsSettings> typeAdapter(Gson gson) {
        return new AutoValue_NotificationsSettings.GsonTypeAdapter(gson);
    }

    public static NotificationsSettings create(Settings android, Settings email) {
        return new AutoValue_NotificationsSettings(android, email);
    }
}
