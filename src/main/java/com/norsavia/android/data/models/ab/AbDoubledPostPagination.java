/*
 * Reads the remote-config flag "ab_doubled_pagination" and turns it into a boolean. The StringDef
 * lists the string values the flag is expected to take.
 */
package com.norsavia.android.data.models.ab;

import androidx.annotation.StringDef;

import com.norsavia.android.data.api.RemoteConfigHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AbDoubledPostPagination {

    private static final String KEY = "ab_doubled_pagination";

    /**
     * True only when the value equals "enabled" exactly. "disabled", "unspecified", any other
     * string or null all give false.
     */
    public static boolean isEnabled(RemoteConfigHandler handler) {
        String value = handler.getStringValue(KEY);
        return Type.ENABLED.equals(value);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Type.UNSPECIFIED, Type.DISABLED, Type.ENABLED})
    public @interface Type {
        String UNSPECIFIED = "unspecified";
        String DISABLED = "disabled";
        String ENABLED = "enabled";
    }

}
