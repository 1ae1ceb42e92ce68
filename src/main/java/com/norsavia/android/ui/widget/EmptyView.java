/*
 * A vertical LinearLayout that inflates its title and details views into itself once, from
 * whichever constructor runs, and keeps the last string resource id given to each so the getters
 * can return it.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.norsavia.android.databinding.EmptyViewBinding;

/**
 * Empty state: a panda with a title and details, both given as string resources.
 */
public class EmptyView extends LinearLayout {

    private EmptyViewBinding binding;
    /**
     * Resource ids last passed to the setters; 0 until a setter runs, and the getters return that
     * 0 rather than reading the views.
     */
    @StringRes private int title;
    @StringRes private int details;

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The two-argument inflate attaches the layout's views directly to this view, so no extra
        // wrapper sits between them.
        binding = EmptyViewBinding.inflate(LayoutInflater.from(getContext()), this);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public void setTitle(@StringRes int title) {
        this.title = title;
        binding.emptyTitle.setText(title);
    }

    @StringRes
    public int getDetails() {
        return details;
    }

    public void setDetails(@StringRes int details) {
        this.details = details;
        binding.emptyDetails.setText(details);
    }
}
