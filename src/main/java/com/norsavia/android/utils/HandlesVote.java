package com.norsavia.android.utils;

public interface HandlesVote {

    /**
     * Takes a vote request type together with the id of the voted post or comment.
     */
    void vote(int requestType, int id);
}
