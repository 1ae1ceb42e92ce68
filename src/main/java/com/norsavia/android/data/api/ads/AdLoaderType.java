package com.norsavia.android.data.api.ads;

/**
 * Enum with types of ad loaders.
 */
public enum AdLoaderType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    CONTENT, APP_INSTALL, ALL, BANNER
}
