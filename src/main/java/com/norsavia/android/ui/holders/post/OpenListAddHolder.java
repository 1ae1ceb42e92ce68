/*
 * Fills the footer of an open list with an explanation and an add button. The texts are chosen by
 * whether the list is a text list or an image list. The explanation joins a start phrase and an
 * end phrase, and only the start is bold and black. Tapping the button asks the listener to add a
 * submission.
 */
package com.norsavia.android.ui.holders.post;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.adapters.PostAdapter;

public class OpenListAddHolder extends RecyclerView.ViewHolder {
    public final PostAdapter.PostInteractionListener listener;

    @BindView(R.id.post_open_list_explanation) TextView explanation;
    @BindView(R.id.post_open_list_add_image) TextView addButton;

    public final Context context;

    public OpenListAddHolder(View itemView, PostAdapter.PostInteractionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        context = itemView.getContext();
    }

    public void bind(Post post) {
        String explanationStart = context.getString(R.string.post_open_list_explanation_start);
        String explanationEnd;
        // Text lists and image lists differ only in the button label and the explanation's end
        // phrase; the start phrase is shared.
        if (post.isTextOpenList()) {
            addButton.setText(R.string.post_text_open_list_add_button_short);
            explanationEnd = context.getString(R.string.post_text_open_list_explanation_end);
        } else {
            addButton.setText(R.string.post_open_list_add_button_short);
            explanationEnd = context.getString(R.string.post_open_list_explanation_end);
        }
        // Joined with one space. For example, a 10-character start gives spans over indexes 0 to
        // 9, and the space and end phrase keep the default style.
        SpannableStringBuilder str = new SpannableStringBuilder(explanationStart + " " + explanationEnd);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from picking up
        // the bold style.
        str.setSpan(
            new StyleSpan(android.graphics.Typeface.BOLD),
            0,
            explanationStart.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers exactly the same range as the bold span, so the whole start
        // phrase reads as one emphasised unit.
        str.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.panda_black)),
            0,
            explanationStart.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        explanation.setText(str);
    }

    /**
     * Always passes false to onAddSubmissionClick.
     */
    @OnClick(R.id.post_open_list_add_image) public void onAddImageFooterClick() {
        listener.onAddSubmissionClick(false);
    }
}
