/*
 * Gson target for a response whose "data" key holds a list of comments. getData() returns the
 * stored list itself, not a copy.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Comment;

import java.util.List;

public class CommentsResponse {

    private final List<Comment> data;

    public CommentsResponse(List<Comment> data) {
        this.data = data;
    }

    public List<Comment> getData() {
        return data;
    }

}
