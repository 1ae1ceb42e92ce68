/*
 * Gson target for a response whose "data" key holds one Post.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Post;

public class PostResponse {

    private final Post data;

    public PostResponse(Post data) {
        this.data = data;
    }

    public Post getData() {
        return data;
    }

}
