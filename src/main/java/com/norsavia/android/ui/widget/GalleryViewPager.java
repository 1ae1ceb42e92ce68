/*
 * A ViewPager subclass with only the two standard constructors, so its paging is exactly
 * ViewPager's; layouts and code can name it as their own type.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the gallery and post screens.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
