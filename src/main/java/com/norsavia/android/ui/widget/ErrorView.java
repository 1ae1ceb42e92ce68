/*
 * Vertical layout that inflates the error layout into itself and binds the retry view, so callers
 * can attach a retry action. setRetryAction installs a click listener that passes the action to
 * Preconditions.runIfNotNull, which receives Action0::call to run it.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.utils.Preconditions;

import rx.functions.Action0;

public class ErrorView extends LinearLayout {

    @BindView(R.id.error_retry) View retryView;

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.error_view, this);
        this.setOrientation(LinearLayout.VERTICAL);
        // Binding has to follow inflate, because the retry view exists only among this view's
        // children once the layout has been inflated.
        ButterKnife.bind(this);
    }

    public void setRetryAction(Action0 onClick) {
        // Each call replaces any earlier click listener on the retry view.
        retryView.setOnClickListener(view -> invokeRetryAction(onClick, view));
    }

    private static void invokeRetryAction(Action0 action, View view) {
        Preconditions.runIfNotNull(action, Action0::call);
    }
}
