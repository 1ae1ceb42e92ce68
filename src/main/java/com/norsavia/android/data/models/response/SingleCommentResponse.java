/*
 * Gson target for a response whose "data" key holds one Comment, presented as a list.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Comment;

import java.util.Collections;
import java.util.List;

public class SingleCommentResponse {

    private final Comment data;

    public SingleCommentResponse(Comment data) {
        this.data = data;
    }

    /**
     * Wraps the comment in an immutable one-element list, so the result can be handled like a list
     * of comments. A null comment yields a list containing null.
     */
    public List<Comment> getData() {
        return Collections.singletonList(data);
    }

}
