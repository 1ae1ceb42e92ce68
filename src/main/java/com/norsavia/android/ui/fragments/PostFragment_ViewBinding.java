/*
 * Assigns PostFragment's toolbar, floating action button, list and list container from the
 * inflated layout, and reads coverImageHeight from the post_cover_height dimension. unbind nulls
 * the four view fields but leaves coverImageHeight, which holds a number rather than a view.
 */
package com.norsavia.android.ui.fragments;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  public PostFragment_ViewBinding(PostFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.listContainer = Utils.findRequiredView(source, R.id.list_container, "field 'listContainer'");
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for the current display
    // density.
    target.coverImageHeight = context.getResources().getDimensionPixelSize(R.dimen.post_cover_height);
  }

  /**
   * No listeners are registered here, so unbinding only drops view references and throws on a
   * second call.
   */
  @Override
  public void unbind() {
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.list = null;
    target.listContainer = null;
  }
}
