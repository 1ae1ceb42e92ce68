package com.norsavia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for android-ago's text view that shows a reference time as "5 minutes ago".
 */
public class RelativeTimeTextView extends com.github.curioustechizen.ago.RelativeTimeTextView {

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
