/*
 * Fades a toolbar's background in as a list scrolls away from its top. While item 0 is the first
 * visible item, alpha grows with how far that item's top has moved past the list edge, reaching
 * full opacity at transparencyDistance pixels. Once item 0 has left the screen, the toolbar stays
 * fully opaque.
 */
package com.norsavia.android.ui.utils;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ToolbarTransparencyListener extends RecyclerView.OnScrollListener {
    private final Toolbar toolbar;
    private final LinearLayoutManager layoutManager;
    private final int transparencyDistance;

    public ToolbarTransparencyListener(Toolbar toolbar, LinearLayoutManager layoutManager, int transparencyDistance) {
        this.toolbar = toolbar;
        this.layoutManager = layoutManager;
        this.transparencyDistance = transparencyDistance;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager != null && toolbar != null) {
            int alpha = 255;
            int firstCompletePosition = layoutManager.findFirstVisibleItemPosition();
            if (firstCompletePosition == 0) {
                float top = 0f;
                View firstCompleteView = layoutManager.findViewByPosition(firstCompletePosition);
                if (firstCompleteView != null) top = Math.abs(firstCompleteView.getTop());
                // Example: with a distance of 300 and the first view 150 px above the top, alpha
                // is round(150 / 300 * 255) = 128. At 400 px the result would be 340, which is
                // capped at 255. If the view isn't found, top stays 0, giving alpha 0.
                alpha = Math.min(Math.round(top / transparencyDistance * 255), 255);
        }
            toolbar.setBackgroundColor(Color.argb(alpha, 54, 57, 70));
        }
    }
}
