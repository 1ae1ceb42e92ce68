/*
 * Loads typefaces from app assets and keeps up to 15 of them in one process-wide LRU cache keyed
 * by asset path.
 */
package com.norsavia.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

public final class FontCache {
    public static final LruCache cache = new LruCache(15);

    public static Typeface loadFont(Context context, String assetsFontUri) throws IllegalArgumentException {
        Typeface typeface;

        // On a miss, the font is created from assets and stored; a hit returns the cached
        // instance, so each path loads once until it is evicted.
        if ((typeface = (Typeface) cache.get(assetsFontUri)) == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetsFontUri);
            if (typeface == null) {
                throw new IllegalArgumentException(String.format("Font %s does not exist in assets", assetsFontUri));
            }

            cache.put(assetsFontUri, typeface);
        }

        return typeface;
    }
}
