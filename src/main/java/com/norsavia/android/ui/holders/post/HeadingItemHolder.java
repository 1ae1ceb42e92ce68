/*
 * Shows a content item's heading as HTML with tappable links. It colours the heading red when the
 * item is a new submission written by the logged-in user, and black otherwise.
 */
package com.norsavia.android.ui.holders.post;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.utils.Strings;

public class HeadingItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_content_title) TextView title;

    public final Context context;

    public HeadingItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    public void bind(ContentItem contentItem, UserSession userSession) {
        String text = contentItem.text();
        // The colour is reset to black on every bind, so a reused view does not keep the red from
        // an earlier item.
        title.setTextColor(ContextCompat.getColor(context, R.color.panda_black));
        if (!Strings.isBlank(text)) {
            // Html.fromHtml turns tags in the text into styled spans, and the movement method
            // below makes their links tappable.
            title.setText(Html.fromHtml(text));
            title.setMovementMethod(LinkMovementMethod.getInstance());

            // The checks short-circuit in order: the submission must exist and the session must be
            // logged in before getUser() and the author's id are read.
            if (contentItem.submission() != null
                && userSession.isLoggedIn()
                && userSession.getUser().id() == contentItem.submission().getAuthor().id()
                && contentItem.submission().isNew()) {
                title.setTextColor(ContextCompat.getColor(context, R.color.panda_red));
            }
        } else {
            // Blank text clears the previous item's heading instead of leaving it visible.
            title.setText("");
        }
    }
}
