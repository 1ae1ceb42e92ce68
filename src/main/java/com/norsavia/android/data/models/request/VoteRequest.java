/*
 * Request body for a vote, serialized by Gson into an id and submitted_from.
 */
package com.norsavia.android.data.models.request;

import com.google.gson.annotations.SerializedName;

public class VoteRequest {

    private final int id;

    @SerializedName("submitted_from")
    private final String submittedFrom;

    public VoteRequest(int id) {
        this.id = id;
        // Always the constant "android"; no constructor parameter sets it.
        this.submittedFrom = "android";
    }

}
