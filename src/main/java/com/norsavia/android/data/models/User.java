/*
 * Immutable, parcelable user profile read from JSON through the generated Gson adapter, with
 * snake_case keys mapped by @SerializedName. Besides raw fields it derives two display helpers.
 * hasAvatar() tells whether avatarUrl points at a real image rather than the default placeholder.
 * getInitials() builds up to two letters from the display name, falling back to email. The nested
 * Statistics value carries nullable Long counters, so an absent count stays null instead of
 * becoming zero.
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
public abstract class User implements Parcelable {

    /**
     * Substring that marks an avatar URL as the generic placeholder; hasAvatar() treats any URL
     * containing it as no avatar.
     */
    private static final String DEFAULT_IMG = "default-user-profile-image";

    @SerializedName("newsletter_status")
    public abstract boolean newsletterStatus();

    @Nullable
    @SerializedName("avatar_url")
    public abstract String avatarUrl();

    @Nullable
    public abstract String description();

    @Nullable
    @SerializedName("display_name")
    public abstract String displayName();

    @Nullable
    public abstract String email();

    public abstract int id();

    @Nullable
    @SerializedName("facebook_link")
    public abstract String facebook();

    @Nullable
    public abstract String homepage();

    @Nullable
    public abstract Statistics statistics();

    @SerializedName("is_staff")
    public abstract boolean staff();

    @Nullable
    public abstract String login();

    @Nullable
    @SerializedName("twitter_link")
    public abstract String twitter();

    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }

    /**
     * Parameter order differs from the accessor order; the body reorders into the generated
     * constructor's order. Swapping same-typed arguments such as the two booleans or the String
     * fields compiles silently but stores wrong values.
     */
    public static User create(String twitter, String login, boolean newsletterStatus, boolean staff,
                              String avatarUrl, String description, String displayName, String email,
                              int id, String facebook, String homepage, Statistics statistics) {

        return new AutoValue_User(newsletterStatus, avatarUrl, description, displayName, email, id, facebook,
                homepage, statistics, staff, login, twitter);
    }

    /**
     * False for a blank URL, and false for a URL that contains DEFAULT_IMG anywhere, so a
     * server-supplied placeholder counts as no avatar.
     */
    public boolean hasAvatar() {
        return !Strings.isBlank(avatarUrl()) && !avatarUrl().contains(DEFAULT_IMG);
    }

    /**
     * Uses the first character of the display name plus the first character after its last space,
     * upper-cased. For example, "mary ann lee" gives "M" + "L" = "ML", skipping the middle word,
     * and "mary" gives "M". When the display name is blank, the first letter of email() is used
     * instead, so email must then hold at least one character.
     */
    public String getInitials() {
        if (Strings.isBlank(displayName())) {
            return email().substring(0, 1).toUpperCase();
        } else {
            if (displayName().contains(" ")) {
                String lastName = displayName().substring(displayName().lastIndexOf(" ") + 1);
                return (displayName().substring(0, 1) + lastName.substring(0, 1)).toUpperCase();
            } else {
                return displayName().substring(0, 1).toUpperCase();
            }
        }
    }

    /**
     * Per-user counters read from the total_* JSON keys. They are boxed Longs and nullable, so
     * callers must check for null before unboxing.
     */
    @AutoValue
    public abstract static class Statistics implements Parcelable {

        @Nullable
        @SerializedName("total_featured_posts")
        public abstract Long popularPosts();

        @Nullable
        @SerializedName("total_regular_format_posts")
        public abstract Long totalPosts();

        @Nullable
        @SerializedName("total_score")
        public abstract Long totalUpvotes();

        @Nullable
        @SerializedName("total_views")
        public abstract Long totalViews();

        public static TypeAdapter<Statistics> typeAdapter(Gson gson) {
            return new AutoValue_User_Statistics.GsonTypeAdapter(gson);
        }

        /**
         * Argument order matches the accessor order.
         */
        public static Statistics create(Long popularPosts, Long totalPosts, Long totalUpvotes, Long totalViews) {
            return new AutoValue_User_Statistics(popularPosts, totalPosts, totalUpvotes, totalViews);
        }

    }

}
