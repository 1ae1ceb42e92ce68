/*
 * Wraps a HeaderDataHolder built on the same item view. The RecyclerView sees a plain ViewHolder,
 * while HeaderDataHolder renders the post's header. bind passes the post on with the flag set to
 * true.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.holders.HeaderDataHolder;

public class UserHeaderHolder extends RecyclerView.ViewHolder {

    public final HeaderDataHolder headerDataHolder;

    public UserHeaderHolder(View itemView, PostAdapter.PostInteractionListener interactionListener, Fragment fragment) {
        super(itemView);
        headerDataHolder = new HeaderDataHolder(itemView, interactionListener, fragment);
    }

    public void bind(Post post) {
        headerDataHolder.bind(post, true);
    }
}
