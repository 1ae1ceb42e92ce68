/*
 * Gson target for a feed-position response: a "data" object holding the is_latest flag.
 */
package com.norsavia.android.data.models.response;

import com.google.gson.annotations.SerializedName;

public class FeedPosition {

    private final Position data;

    public FeedPosition(Position data) {
        this.data = data;
    }

    /**
     * Delegates to the nested Position. If the response carried no data object, data is null and
     * this call throws.
     */
    public boolean isLatest() {
        return data.isLatest();
    }

    @Override
    public String toString() {
        return "FeedPosition{" +
                "data=" + data +
                '}';
    }

    public static final class Position {

        /**
         * Filled from the JSON key is_latest.
         */
        @SerializedName("is_latest")
        private final boolean latest;

        public Position(boolean latest) {
            this.latest = latest;
        }

        public boolean isLatest() {
            return latest;
        }

        @Override
        public String toString() {
            return "Position{" +
                    "latest=" + latest +
                    '}';
        }

    }

}
