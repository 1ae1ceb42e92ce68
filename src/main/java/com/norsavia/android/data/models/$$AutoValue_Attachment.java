/*
 * Immutable value implementation of Attachment holding a URL, an integer width and height, and a
 * second URL exposed as shareableUrl. Both URLs may be null and are stored unchecked. The
 * dimensions are plain ints with no range check, so zero or negative values are kept as given.
 * equals, hashCode and toString all use the four fields.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Attachment extends Attachment {

    private final String attachmentUrl;
    private final int attachmentWidth;
    private final int attachmentHeight;
    private final String shareableUrl;

    public $$AutoValue_Attachment(
            @Nullable String attachmentUrl,
            int attachmentWidth,
            int attachmentHeight,
            @Nullable String shareableUrl) {
        this.attachmentUrl = attachmentUrl;
        this.attachmentWidth = attachmentWidth;
        this.attachmentHeight = attachmentHeight;
        this.shareableUrl = shareableUrl;
    }

    @Nullable
    @Override
    public String attachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public int attachmentWidth() {
        return attachmentWidth;
    }

    @Override
    public int attachmentHeight() {
        return attachmentHeight;
    }

    @SerializedName("shareable_url")
    @Nullable
    @Override
    public String shareableUrl() {
        return shareableUrl;
    }

    @Override
    public String toString() {
        // Labels each value with its field name, giving for example Attachment{attachmentUrl=null,
        // attachmentWidth=0, attachmentHeight=0, shareableUrl=null}.
        return "Attachment{"
                + "attachmentUrl=" + attachmentUrl + ", "
                + "attachmentWidth=" + attachmentWidth + ", "
                + "attachmentHeight=" + attachmentHeight + ", "
                + "shareableUrl=" + shareableUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Attachment) {
            Attachment that = (Attachment) o;
            // Dimensions count toward equality, so two attachments with the same URLs but widths
            // 640 and 320 are unequal.
            return ((this.attachmentUrl == null) ? (that.attachmentUrl() == null) : this.attachmentUrl.equals(that.attachmentUrl()))
                    && (this.attachmentWidth == that.attachmentWidth())
                    && (this.attachmentHeight == that.attachmentHeight())
                    && ((this.shareableUrl == null) ? (that.shareableUrl() == null) : this.shareableUrl.equals(that.shareableUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width and height are xored in directly as ints at different steps. Because each is
        // multiplied a different number of times afterwards, swapping width and height generally
        // changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (attachmentUrl == null) ? 0 : this.attachmentUrl.hashCode();
        h *= 1000003;
        h ^= this.attachmentWidth;
        h *= 1000003;
        h ^= this.attachmentHeight;
        h *= 1000003;
        h ^= (shareableUrl == null) ? 0 : this.shareableUrl.hashCode();
        return h;
    }

}
