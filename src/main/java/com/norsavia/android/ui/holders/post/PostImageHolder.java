/*
 * Shows one image attachment of a content item at a fixed width, with a progress bar while Glide
 * loads it. Taps and long presses on the image report the current URL to the interaction listener.
 * bind stores the URL, sets the ImageView's height from the attachment when the proportions are
 * known, and starts the load. clearImage, from ImageHolder, cancels the load and frees the view.
 * Clicks read imageUrl, so they use whatever the last bind set.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Attachment;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.holders.ImageHolder;
import com.norsavia.android.utils.GlideImageRequestUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PostImageHolder extends RecyclerView.ViewHolder implements ImageHolder {

    /**
     * Width given to every load and used to derive the height; fixed for the holder's lifetime.
     */
    public final int width;
    public final PostAdapter.PostInteractionListener listener;
    public String imageUrl;
    @BindView(R.id.post_content_image) public ImageView image;
    @BindView(R.id.post_content_image_holder) View imageHolder;
    @BindView(R.id.progress_bar_horizontal) public ProgressBar progressBar;

    public PostImageHolder(View itemView, int width, PostAdapter.PostInteractionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.width = width;
        this.listener = listener;
    }

    public void bind(ContentItem contentItem) {
        final Attachment attachment = contentItem.attachment();
        imageUrl = attachment.attachmentUrl();

        // A positive result is used as the exact height; zero or a negative value means the
        // proportions are unknown and the view wraps its content.
        int height = attachment.getProportionalHeightToWidth(width);

        if (height > 0) {//Image proportions known in advance
            // Changes the existing layout params in place, keeping whatever params class the
            // layout gave the view.
            image.getLayoutParams().height = height;
        } else {
            //Proportions unknown - let the image size itself
            image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // Made visible before the request starts, so it stays up until one of the callbacks below
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The last argument tells the helper whether the height is a known size, which is true
        // only when height > 0.
        GlideImageRequestUtils.getGlideRequestByUrl(image.getContext(), imageUrl, width, height, height > 0)
                .listener(new RequestListener() {//Defining load listener merely to hide progress bar
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on and notify the target as usual; the
                        // callback only hides the progress bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public void clearImage() {
        // Cancels any pending load for this view and releases its resource, so a recycled holder
        // neither shows nor receives an old image.
        Glide.with(image.getContext()).clear(image);
    }

    @OnClick(R.id.post_content_image_holder)
    public void onContentImageClick() {
        listener.onContentImageClick(imageUrl);
    }

    @OnLongClick(R.id.post_content_image_holder)
    public boolean onContentImageLongClick() {
        listener.onImageDownloadClick(imageUrl);
        // Returning true consumes the long click, so no click follows on release.
        return true;
    }
}
