/*
 * Shows one cover image with a gradient overlay and a horizontal progress bar. The constructor
 * injects the views and picks the overlay from the mode; for non-video modes the Type constant
 * itself is the drawable id used as the gradient background. bind() sizes both image and gradient
 * from a height hint, shows the progress bar and starts a Glide request whose listener hides the
 * bar on success or failure. clearCoverImage() cancels and releases that request.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.utils.GlideImageRequestUtils;
import com.norsavia.android.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Picture holder that abstracts image view operations and binding.
 * It works in different modes: video, feed item, post header and submission cover image.
 */
public class PictureHolder {

    /**
     * maxWidth is passed to the Glide request as the width bound; coverType keeps the mode for the
     * height rules in bind().
     */
    public final Fragment fragment;
    public final int maxWidth;
    public final int coverType;
    @BindView(R.id.cover_image)
    public ImageView coverImage;
    @BindView(R.id.cover_gradient)
    View coverGradient;
    @BindView(R.id.progress_bar_horizontal)
    ProgressBar progressBar;


    /**
     * Both callbacks return false, so Glide still delivers the resource or failure to the target
     * as usual; the listener only hides the progress bar.
     */
    public final RequestListener loadListener = new RequestListener() {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }
    };

    public PictureHolder(View itemView,
                         @PictureHolder.Type int type,
                         Fragment fragment,
                         int maxWidth) {
        this.fragment = fragment;
        this.maxWidth = maxWidth;
        coverType = type;
        ButterKnife.bind(this, itemView);

        // Video covers get no overlay; for VIDEO the resource id is 0, which Android treats as
        // removing the background.
        coverGradient.setVisibility(type == Type.VIDEO ? View.GONE : View.VISIBLE);
        coverGradient.setBackgroundResource(type);
    }

    /**
     * Applied to both views so neither keeps a fixed height from an earlier bind; wrap-content
     * lets them size to their content.
     */
    public final void resetLayoutParams() {
        coverImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        coverGradient.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Heights from 1 to 2048 are applied as a fixed height to image and gradient. Zero or negative
     * always falls back to wrap-content. Above 2048, FEED covers are capped, e.g. 3000 becomes
     * 2048, while VIDEO, POST and SUBMISSION fall back to wrap-content.
     */
    public void bind(@NonNull String url, int bestMatchHeight) {
        if (bestMatchHeight <= 0 || bestMatchHeight > 2048) {
            if (bestMatchHeight > 0) {
                if (coverType == Type.VIDEO) {
                    resetLayoutParams();
                } else if (coverType == Type.POST) {
                    resetLayoutParams();
                } else if (coverType == Type.FEED) {
                    // The height is written into the existing params objects, so it takes effect
                    // when the views are next laid out.
                    coverGradient.getLayoutParams().height = 2048;
                    coverImage.getLayoutParams().height = 2048;
                } else if (coverType == Type.SUBMISSION) {
                    resetLayoutParams();
                }
            } else {
                resetLayoutParams();
            }
        } else {
            coverGradient.getLayoutParams().height = bestMatchHeight;
            coverImage.getLayoutParams().height = bestMatchHeight;
        }

        // Shown before the request starts; loadListener hides it again when the load ends either
        // way.
        progressBar.setVisibility(View.VISIBLE);

        // The last argument is false only when the height hint is 0 and UrlUtils.isGifUrl accepts
        // the URL; any non-zero height, or a URL it rejects, gives true.
        GlideImageRequestUtils.getGlideRequestByUrl(
                fragment.requireContext(),
                url,
                maxWidth,
                bestMatchHeight,
                (bestMatchHeight != 0 || !UrlUtils.isGifUrl(url)))
                .listener(loadListener)
                .into(coverImage);
    }

    public void clearCoverImage() {
        // Cancels any pending Glide load on the cover view and releases the resource it holds.
        Glide.with(fragment).clear(coverImage);
    }

    /**
     * The constructor feeds these values to setBackgroundResource, so every mode except VIDEO must
     * be a drawable id, and VIDEO stays 0.
     */
    @IntDef({ Type.VIDEO, Type.FEED, Type.SUBMISSION, Type.POST })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int VIDEO = 0;
        int FEED = R.drawable.feed_item_gradient;
        int SUBMISSION = R.drawable.gallery_button_gradient;
        int POST = R.drawable.post_header_gradient;
    }
}
