/*
 * Applies a font named by an XML attribute, loading the typeface through FontCache once inflation
 * finishes.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norsavia.android.R;
import com.norsavia.android.utils.FontCache;
import com.norsavia.android.utils.Strings;

public class TextView extends android.widget.TextView {
    public String fontName;

    public TextView(Context context) {
        // Passing null attributes leaves fontName unset, so no custom font is applied.
        this(context, null);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);

            try {
                fontName = a.getString(0);
            } finally {
                a.recycle();
            }
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only a non-blank name loads a font; otherwise the inherited typeface stays.
        if (!Strings.isBlank(fontName)) {
            final Typeface typeface = FontCache.loadFont(getContext(), fontName);
            setTypeface(typeface);
        }
    }

}
