/*
 * Finds each view that the fragment marks with @BindView in the inflated layout and assigns it to
 * the matching field; unbind clears those fields again. A required view that is missing or has the
 * wrong type makes the lookup fail while the constructor is running.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.VoteButton;

import ooo.oxo.library.widget.TouchImageView;

import pl.droidsonroids.gif.GifImageView;

public class GalleryImageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public GalleryImageFragment target;

  /**
   * The assignment order does not follow the field declaration order; each lookup is independent,
   * so the order has no effect.
   */
  @UiThread
  public GalleryImageFragment_ViewBinding(GalleryImageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.gallery_image, "field 'image'", TouchImageView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gallery_gif_image, "field 'gifImageView'", GifImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.gallery_progress, "field 'progress'", ProgressBar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.gallery_image_description, "field 'description'", TextView.class);
    target.upvote = Utils.findRequiredViewAsType(source, R.id.gallery_upvote_post, "field 'upvote'", VoteButton.class);
    target.downvote = Utils.findRequiredViewAsType(source, R.id.gallery_downvote_post, "field 'downvote'", VoteButton.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.gallery_vote_score, "field 'score'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.gallery_share_button, "field 'share'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.gallery_comment_button, "field 'comment'", TextView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.gallery_extra_settings, "field 'extra'", ImageView.class);
  }

  /**
   * Clears target before the fields, so a repeated call throws instead of clearing them twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GalleryImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.gifImageView = null;
    target.progress = null;
    target.description = null;
    target.upvote = null;
    target.downvote = null;
    target.score = null;
    target.share = null;
    target.comment = null;
    target.extra = null;
  }
}
