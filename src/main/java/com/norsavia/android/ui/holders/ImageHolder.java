package com.norsavia.android.ui.holders;

/**
 * Holder for views that have images that can be cleared.
 */
public interface ImageHolder {
    /**
     * Releases the image a holder currently shows; FeedItemHolder does this through Glide.
     */
    void clearImage();
}
