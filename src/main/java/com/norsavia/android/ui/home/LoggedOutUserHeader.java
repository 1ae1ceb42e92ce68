/*
 * Drawer header for a signed-out user. The constructor inflates the layout, binds the content view
 * with ButterKnife, and adds the status-bar height to its top padding. The log-in and sign-up
 * buttons call the matching listener methods.
 */
package com.norsavia.android.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.utils.ScreenHelper;

@SuppressLint("ViewConstructor")
public class LoggedOutUserHeader extends FrameLayout {


    public interface LoggedOutUserHeaderListener {
        void onLoginClick();
        void onSignUpClick();
    }

    /**
     * Receives both button actions; it is final and is set before bind, so click handlers always
     * find it.
     */
    public final LoggedOutUserHeaderListener listener;

    @BindView(R.id.content_layout) View contentLayout;

    public LoggedOutUserHeader(@NonNull final Context context, @NonNull final LoggedOutUserHeaderListener listener) {
        super(context);
        inflate(context, R.layout.drawer_header_logged_out, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.listener = listener;
        ButterKnife.bind(this, this);

        // Adds the status-bar height to the existing top padding so content starts below the bar;
        // this runs once per instance.
        contentLayout.setPadding(
                contentLayout.getPaddingLeft(),
                contentLayout.getPaddingTop() + ScreenHelper.getStatusBarHeightResources(getContext()),
                contentLayout.getPaddingRight(),
                contentLayout.getPaddingBottom());
    }


    @OnClick(R.id.button_log_in)
    public void onLoginClick() {
        this.listener.onLoginClick();
    }

    @OnClick(R.id.button_sign_up)
    public void onSignUpClick() {
        this.listener.onSignUpClick();
    }

}
