package com.norsavia.android.data.api.ads;

/**
 * Enum with the sources a banner can be shown for.
 */
public enum BannerSource {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    FEED, POST
}
