/*
 * Assigns GalleryActivity's pager and toolbar from the given view, throwing if either id is
 * missing or of another type; unbind nulls both fields and the target, so a second unbind throws.
 */
package com.norsavia.android.ui.activities;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.GalleryViewPager;

/**
 * @see GalleryActivity
 */
public class GalleryActivity_ViewBinding implements Unbinder {

    private GalleryActivity target;

    public GalleryActivity_ViewBinding(GalleryActivity target, View view) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(view, R.id.activity_gallery_view_pager, "field 'pager'", GalleryViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.activity_gallery_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.toolbar = null;
    }
}
