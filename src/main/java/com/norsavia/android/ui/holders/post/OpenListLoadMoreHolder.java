/*
 * Shows a single "load more" button at the end of an open list, labelled with how many items
 * remain, and passes taps on it to the adapter's interaction listener. The constructor binds the
 * views once; after that, bind only rewrites the label, so the same holder can show the count for
 * any content item.
 */
package com.norsavia.android.ui.holders.post;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.ui.adapters.PostAdapter;

public class OpenListLoadMoreHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final PostAdapter.PostInteractionListener listener;

    @BindView(R.id.post_load_more_button) TextView loadMore;

    public OpenListLoadMoreHolder(View itemView, PostAdapter.PostInteractionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.context = itemView.getContext();
    }

    public void bind(ContentItem contentItem) {
        // leftToLoad() is passed as the format argument of the string resource, so a content item
        // with 7 items left puts 7 into the label.
        loadMore.setText(context.getString(R.string.post_load_more, contentItem.leftToLoad()));
    }

    @OnClick(R.id.post_load_more_button)
    public void onLoadMoreButtonClick() {
        listener.loadMoreOpenListItems();
    }
}
