/*
 * Binds a post's full header by passing the same view to a HeaderDataHolder for the header data
 * and to a PictureHolder that loads the cover at a fixed height.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.holders.HeaderDataHolder;
import com.norsavia.android.ui.holders.ImageHolder;
import com.norsavia.android.ui.holders.PictureHolder;

public class FullHeaderHolder extends RecyclerView.ViewHolder implements ImageHolder {
    /**
     * Fixed pixel height given to every cover load. Feed cards instead scale their cover height
     * from its width.
     */
    public final int coverHeight;
    public final PostAdapter.PostInteractionListener listener;

    public final HeaderDataHolder headerDataHolder;
    public final PictureHolder pictureHolder;

    public FullHeaderHolder(
        View view,
        PostAdapter.PostInteractionListener listener,
        Fragment fragment,
        int width,
        int coverHeight) {
        super(view);
        this.coverHeight = coverHeight;
        this.listener = listener;

        headerDataHolder = new HeaderDataHolder(view, listener, fragment);
        // The width is used only by the PictureHolder. The header gradient drawable is passed
        // along with it.
        pictureHolder = new PictureHolder(view, R.drawable.post_header_gradient, fragment, width);
    }

    public void bind(Post post) {
        // The header data is bound with the flag set to true.
        headerDataHolder.bind(post, true);
        pictureHolder.bind(post.getCoverImage().url(), coverHeight);
    }

    /**
     * Image cleanup goes through the PictureHolder, which owns the cover view.
     */
    @Override public void clearImage() {
        pictureHolder.clearCoverImage();
    }
}
