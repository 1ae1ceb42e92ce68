/*
 * Connects ProfileFragment's recycler field to the main_list view of a given layout and clears it
 * again. The constructor does the lookup; unbind nulls the field.
 */
package com.norsavia.android.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ProfileFragment_ViewBinding  implements Unbinder {

    private ProfileFragment target;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
