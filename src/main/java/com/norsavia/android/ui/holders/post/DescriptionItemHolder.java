/*
 * Shows a post's description as HTML with tappable links. When the laid-out text runs to twelve
 * lines or more, it collapses the text to six lines and shows a "show more" control and a divider.
 * The collapse decision waits for a one-shot global layout callback, because the line count is
 * known only after layout. The title's tag records the state: 0 means collapsed and 1 means
 * expanded by the user. onShowMoreClick sets 1 so that later layout passes keep the full text.
 */
package com.norsavia.android.ui.holders.post;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.utils.Strings;

public class DescriptionItemHolder extends RecyclerView.ViewHolder {
    public final PostAdapter.PostInteractionListener listener;

    @BindView(R.id.post_content_title) TextView title;
    @BindView(R.id.post_content_show_more) TextView showMore;
    @BindView(R.id.post_content_divider) View divider;

    public DescriptionItemHolder(View itemView, PostAdapter.PostInteractionListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(ContentItem contentItem) {
        if (!Strings.isBlank(contentItem.text())) {
            title.setVisibility(View.VISIBLE);
            title.setEllipsize(TextUtils.TruncateAt.END);
            // Lifts any earlier six-line cap on this recycled view before layout, so getLineCount
            // in the callback measures the full text.
            title.setMaxLines(1000);
            // Newlines become <br/> because Html.fromHtml treats raw line breaks as ordinary
            // whitespace.
            title.setText(Html.fromHtml(contentItem.text().replace("\n", "<br/>")));
            // Makes the link spans produced by the HTML respond to taps.
            title.setMovementMethod(LinkMovementMethod.getInstance());

            title.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation") @Override public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the check runs once
                        // per bind and listeners don't pile up on a reused view.
                        title.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // A tag of 1 means the user already expanded this text, so it stays at
                        // full length with the controls hidden.
                        if (title.getTag() != null && (int) title.getTag() == 1) {
                            title.setMaxLines(1000);
                            showMore.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                            return;
                        }

                        // getLineCount()/6 is integer division. Twelve lines give 2, which is
                        // greater than 1.5, so the text collapses. Eleven lines give 1, so text of
                        // seven to eleven lines stays fully shown.
                        if (
                            (title.getLineCount() > 6) && (title.getLineCount() / 6) > 1.5f
                            ) {
                            title.setMaxLines(6);
                            // A tag of 0 marks the collapsed state, which the expanded check above
                            // does not match.
                            title.setTag(0);
                            showMore.setVisibility(View.VISIBLE);
                            divider.setVisibility(View.VISIBLE);
                        } else {
                            showMore.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                        }
                    }
                });
        } else {
            // Blank text hides the title and the expand controls.
            title.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the text in place and hides the controls before notifying the listener. The tag of 1
     * makes any later layout callback keep the text expanded.
     */
    @OnClick(R.id.post_content_show_more) public void onShowMoreClick() {
        showMore.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        title.setMaxLines(1000);
        title.setTag(1);
        listener.onShowMoreClick();
    }
}
