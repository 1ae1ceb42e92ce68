/*
 * Reads the remote-config key "ab_post_recommendations" and derives two booleans from the same
 * string: whether recommendations show, and whether their footer shows.
 */
package com.norsavia.android.data.models.ab;

import androidx.annotation.StringDef;

import com.norsavia.android.data.api.RemoteConfigHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AbPostRecommendations {

    private static final String KEY = "ab_post_recommendations";

    /**
     * True for "enabled" and "enabled_no_footer"; false for "disabled", "unspecified", null or any
     * other value.
     */
    public static boolean isEnabled(RemoteConfigHandler handler) {
        String value = handler.getStringValue(KEY);
        return Type.ENABLED.equals(value) || Type.ENABLED_NO_FOOTER.equals(value);
    }

    /**
     * False only for "enabled_no_footer"; every other value, including "disabled" and null, gives
     * true. Callers should therefore combine it with isEnabled().
     */
    public static boolean isFooterEnabled(RemoteConfigHandler handler) {
        String value = handler.getStringValue(KEY);
        return !Type.ENABLED_NO_FOOTER.equals(value);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Type.UNSPECIFIED, Type.DISABLED, Type.ENABLED, Type.ENABLED_NO_FOOTER})
    public @interface Type {
        String UNSPECIFIED = "unspecified";
        String DISABLED = "disabled";
        String ENABLED = "enabled";
        String ENABLED_NO_FOOTER = "enabled_no_footer";
    }

}
