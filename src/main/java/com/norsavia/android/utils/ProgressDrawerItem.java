/*
 * A MaterialDrawer item that shows the progress_drawer_item layout as a row that cannot be
 * selected or clicked. The drawer gets its view holder through getViewHolder, which builds it with
 * ItemFactory, and bindView disables the row before passing it to the base class's post-bind hook.
 */
package com.norsavia.android.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.R;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

public class ProgressDrawerItem extends AbstractDrawerItem<ProgressDrawerItem, ProgressDrawerItem.ViewHolder> {

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public ProgressDrawerItem.ViewHolder getViewHolder(View v) {
        return new ProgressDrawerItem.ItemFactory().create(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.progress_drawer_item;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        // boundView and itemView are the same view, set in the constructor, so these calls act on
        // the row root.
        ViewHolder.getItemView(viewHolder).setEnabled(false);
        ViewHolder.getItemView(viewHolder).setClickable(false);
        onPostBindView(this, viewHolder.itemView);
    }

    public static class ItemFactory {
        public ProgressDrawerItem.ViewHolder create(View v) {
            return new ProgressDrawerItem.ViewHolder(v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View boundView;

        public ViewHolder(View view) {
            super(view);
            boundView = view;
        }

        public static View getItemView(ProgressDrawerItem.ViewHolder v) {
            return v.boundView;
        }
    }
}
