/*
 * Gson target for a response whose "data" key holds a single Comment, exposed through getData().
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Comment;

public class CommentResponse {

    private final Comment data;

    public CommentResponse(Comment data) {
        this.data = data;
    }

    public Comment getData() {
        return data;
    }

}
