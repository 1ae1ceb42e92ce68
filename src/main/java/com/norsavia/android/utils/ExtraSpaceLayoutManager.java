/*
 * A LinearLayoutManager that asks RecyclerView to lay out extra pixels beyond the visible area,
 * using a set amount or 600 by default.
 */
package com.norsavia.android.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExtraSpaceLayoutManager extends LinearLayoutManager {

    /**
     * Zero or less, including this -1 start value, means unset; only the two-argument constructor
     * and the setter change it.
     */
    public int extraLayoutSpace = -1;

    public ExtraSpaceLayoutManager(Context context) {
        super(context);
    }

    public ExtraSpaceLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public ExtraSpaceLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return 600;
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }
}
