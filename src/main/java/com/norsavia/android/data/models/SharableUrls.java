/*
 * Immutable pair of share links, one specific to Android and one default (JSON key "default"),
 * both nullable. getUrl() chooses between them.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.norsavia.android.utils.Strings;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SharableUrls implements Parcelable {

    @Nullable
    public abstract String android();

    @SerializedName("default")
    @Nullable
    public abstract String defaultUrl();

    /**
     * A non-blank android() wins; otherwise defaultUrl() is returned, and that may itself be null.
     * For example, android "" with a set default yields the default.
     */
    public String getUrl() {
        if (!Strings.isBlank(android())) {
            return android();
        } else {
            return defaultUrl();
        }
    }

    public static TypeAdapter<SharableUrls> typeAdapter(Gson gson) {
        return new AutoValue_SharableUrls.GsonTypeAdapter(gson);
    }

    /**
     * Takes defaultUrl first, while the generated constructor expects android first, hence the
     * swapped arguments.
     */
    public static SharableUrls create(String defaultUrl, String android) {
        return new AutoValue_SharableUrls(android, defaultUrl);
    }
}
