/*
 * Binds a post's video at a height scaled from the screen width. It falls back to a default height
 * when no scaled height is available, then hands off to the base video holder.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.holders.BaseVideoHolder;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

public class NativeVideoHolder extends BaseVideoHolder {
    public final int defaultHeight;

    public NativeVideoHolder(
            View itemView,
            ViewPreloadSizeProvider<ContentItem> sizeProvider,
            Fragment fragment,
            BaseVideoHolder.VideoActionListener videoActionListener,
            int screenWidth,
            int defaultHeight) {
        super(itemView, sizeProvider, fragment, screenWidth, videoActionListener);
        this.defaultHeight = defaultHeight;
    }

    public void bind(Post post) {
        // Starts at zero so that a post without a video takes the fallback below.
        int videoHeight = 0;
        if (post.getVideo() != null) {
            videoHeight = post.getVideo().getProportionalHeightToWidth(screenWidth);
        }
        // Zero, whether from a missing video or a zero proportional height, becomes defaultHeight.
        // This way the base holder never receives a zero height.
        if (videoHeight == 0) videoHeight = defaultHeight;
        super.bind(post, videoHeight);
    }
}
