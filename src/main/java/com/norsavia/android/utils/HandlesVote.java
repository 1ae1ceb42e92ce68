package com.norsavia.android.utils;

public interface HandlesVote {

    /**
     * Takes a post id together with a position. Pass both for the same post.
     */
    void vote(int postId, int position);
}
