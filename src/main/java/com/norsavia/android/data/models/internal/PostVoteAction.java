package com.norsavia.android.data.models.internal;

import com.norsavia.android.data.models.Post;

/**
 * Encapsulates information about a vote casted on a post.
 */
public class PostVoteAction {

    /**
     * An immutable pair: the vote type and the post it applies to.
     */
    public final int type;
    public final Post post;

    public PostVoteAction(int type, Post post) {
        this.type = type;
        this.post = post;
    }

}
