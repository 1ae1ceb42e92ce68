/*
 * Gson target for a vote response whose "data" key holds a list of VoteScore values. getData()
 * returns that list itself.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.VoteScore;

import java.util.List;

public class VoteResponse {

    private final List<VoteScore> data;

    public VoteResponse(List<VoteScore> data) {
        this.data = data;
    }

    public List<VoteScore> getData() {
        return data;
    }

}
