/*
 * Assigns CommentsActivity's toolbar from the given view and clears it in unbind; a second unbind
 * throws because the target is already null.
 */
package com.norsavia.android.ui.activities;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

/**
 * @see CommentsActivity
 */
public class CommentsActivity_ViewBinding implements Unbinder {

    private CommentsActivity target;

    public CommentsActivity_ViewBinding(CommentsActivity target, View view) {
        this.target = target;

        // Throws when R.id.toolbar is missing or is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
