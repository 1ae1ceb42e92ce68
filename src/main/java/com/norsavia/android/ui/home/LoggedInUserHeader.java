/*
 * Drawer header for a signed-in user. The constructor inflates the layout, binds views with
 * ButterKnife, pushes content below the status bar and then calls bind. bind fills in the name, a
 * staff or member subtitle and the avatar. With an avatar, Glide loads it twice: once circular
 * into the author image, with initials on error, and once blurred and center-cropped as the
 * background. Clicks are forwarded to the listener.
 */
package com.norsavia.android.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.norsavia.android.R;
import com.norsavia.android.data.models.User;
import com.norsavia.android.ui.widget.TextView;
import com.norsavia.android.utils.CircleTransform;
import com.norsavia.android.utils.ScreenHelper;
import com.norsavia.android.utils.Views;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressLint("ViewConstructor")
public class LoggedInUserHeader extends FrameLayout {

    /**
     * The constructor casts this listener to Fragment, so it must also be a Fragment or
     * construction throws ClassCastException.
     */
    public final LoggedInUserHeaderListener listener;

    @BindView(R.id.header_badge_icon) View headerBadgeView;
    @BindView(R.id.header_author_image) ImageView author;
    @BindView(R.id.header_background) ImageView background;
    @BindView(R.id.header_name) TextView authorName;
    @BindView(R.id.header_subtitle) TextView authorStatus;
    @BindView(R.id.content_layout) View contentLayout;

    public interface LoggedInUserHeaderListener {
        void onUserActivityClick();
        void onMyProfileClick();
    }

    public LoggedInUserHeader(
            @NonNull final Context context,
            @NonNull final LoggedInUserHeaderListener listener,
            final User user) {
        super(context);
        inflate(context, R.layout.drawer_header_logged_in, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.panda_blue));
        this.listener = listener;
        // Must follow inflate, because the annotated fields are looked up among the children that
        // inflate just added.
        ButterKnife.bind(this, this);

        // Adds the status-bar height to the existing top padding, e.g. 16px plus a 24px bar gives
        // 40px; this runs once per instance, so it does not build up.
        contentLayout.setPadding(
                contentLayout.getPaddingLeft(),
                contentLayout.getPaddingTop() + ScreenHelper.getStatusBarHeightResources(getContext()),
                contentLayout.getPaddingRight(),
                contentLayout.getPaddingBottom());

        bind(user, (Fragment) listener);
    }

    /**
     * me must be non-null; the fragment's context is what Glide ties both image requests to.
     */
    public void bind(final User me, Fragment fragment) {
        authorName.setText(me.displayName());
        authorStatus.setText(me.staff() ? R.string.post_author_staff : R.string.post_author_member);

        final int defaultColor = ContextCompat.getColor(getContext(), R.color.default_user_background);
        // This round initials drawable serves both as the error fallback for the avatar load and
        // as the image when there is no avatar.
        final Drawable initials = TextDrawable
                .builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(me.getInitials(), defaultColor);

        if (me.hasAvatar()) {
            Glide.with(fragment.getContext())
                    .load(me.avatarUrl())
                    .transform(new CircleTransform(getContext()))
                    .error(initials)
                    .into(author);

            // Blurred avatar as the header background
            Glide.with(fragment.getContext())
                    .load(me.avatarUrl())
                    .transform(new BlurTransformation(), new CenterCrop())
                    .into(new CustomViewTarget<ImageView, Drawable>(background) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
                            // On success the content layout takes the shadow colour, laid over the
                            // blurred picture.
                            contentLayout.setBackgroundColor(
                                    ContextCompat.getColor(
                                            getContext(),

                                            R.color.panda_blur_shadow_color));
                            // view is the background ImageView passed to the target; the drawable
                            // is set as its background rather than its image.
                            Views.setBackground(view, resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // If the blurred load fails the content layout turns transparent,
                            // leaving the header's own background colour visible.
                            contentLayout.setBackgroundColor(
                                    ContextCompat.getColor(
                                            getContext(),
                                            R.color.transparent));
                        }

                        @Override
                        public void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // No avatar: the background gets the flat default colour and the author image shows
            // the initials.
            this.background.setBackgroundColor(defaultColor);
            this.author.setImageDrawable(initials);
            contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.activity_container)
    public void onActivityClick() {
        this.listener.onUserActivityClick();
    }

    @OnClick(R.id.my_profile_container)
    public void onMyProfileClick() {
        this.listener.onMyProfileClick();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
     */
    public void toggleNotificationsBadge(boolean show) {
        headerBadgeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
