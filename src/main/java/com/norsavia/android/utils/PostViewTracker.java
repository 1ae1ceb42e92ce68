/*
 * A contract for recording a post content view, either at once or delayed.
 */
package com.norsavia.android.utils;

import com.norsavia.android.data.models.Post;

public interface PostViewTracker {

    void trackPostContentView(Post post);

    void trackPostContentViewDelayed(Post post);
}
