/*
 * Immutable value implementation of GalleryItem over four fields. Every field accepts null, and
 * the constructor does no validation. equals, hashCode and toString use all four, so two items are
 * equal only when url, description, submission and shareUrl each match, with null matching only
 * null.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_GalleryItem extends GalleryItem {

    private final String url;
    private final String description;
    private final Post submission;
    private final String shareUrl;

    public $$$AutoValue_GalleryItem(
            @Nullable String url,
            @Nullable String description,
            @Nullable Post submission,
            @Nullable String shareUrl) {
        this.url = url;
        this.description = description;
        this.submission = submission;
        this.shareUrl = shareUrl;
    }

    @Nullable
    @Override
    public String url() {
        return url;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Nullable
    @Override
    public Post submission() {
        return submission;
    }

    @Nullable
    @Override
    public String shareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {
        // Prints a null field as the text null and prints submission through its own toString.
        return "GalleryItem{"
                + "url=" + url + ", "
                + "description=" + description + ", "
                + "submission=" + submission + ", "
                + "shareUrl=" + shareUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GalleryItem) {
            GalleryItem that = (GalleryItem) o;
            // Compares field by field and null-safely. An item whose url is null never equals one
            // whose url is set, and two items with all four fields null are equal.
            return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.submission == null) ? (that.submission() == null) : this.submission.equals(that.submission()))
                    && ((this.shareUrl == null) ? (that.shareUrl() == null) : this.shareUrl.equals(that.shareUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field adds 0 after the multiply, so every all-null item hashes to the same
        // constant: 1 multiplied by 1000003 four times, with int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (submission == null) ? 0 : this.submission.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : this.shareUrl.hashCode();
        return h;
    }

}
