/*
 * Binds PostImageHolder's image, progress bar and image holder fields, and connects the image
 * holder view to both the click handler and the long-click handler. unbind nulls the three fields,
 * removes both listeners and throws if it is called twice.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class PostImageHolder_ViewBinding implements Unbinder {
  public PostImageHolder target;

  public View imageHolderView;

  @UiThread
  public PostImageHolder_ViewBinding(final PostImageHolder target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.post_content_image, "field 'image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBar'", ProgressBar.class);
    // One view carries the field and both handlers, so it is looked up once and kept for unbind.
    view = Utils.findRequiredView(source, R.id.post_content_image_holder, "field 'imageHolder', method 'onContentImageClick', and method 'onContentImageLongClick'");
    target.imageHolder = view;
    imageHolderView = view;
    // Only the click is debounced. The long click uses a plain listener and passes on the holder's
    // return value, which decides whether the press is consumed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContentImageClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onContentImageLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.progressBar = null;
    target.imageHolder = null;

    imageHolderView.setOnClickListener(null);
    // Both listeners are removed; otherwise the long-click listener would still refer to the
    // holder.
    imageHolderView.setOnLongClickListener(null);
    imageHolderView = null;
  }
}
