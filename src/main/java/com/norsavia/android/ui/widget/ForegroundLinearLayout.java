/*
 * Draws an optional drawable over a LinearLayout and its children, keeping it sized to the padded
 * area and in step with the view's pressed and other drawable states. The foreground comes from
 * styled attributes or setForeground. Layout, size, drawable and gravity changes only set
 * boundsDirty. On the next pass, draw() rebuilds the drawable's bounds from padding and gravity,
 * then paints it after the children.
 */
package com.norsavia.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.norsavia.android.R;

public class ForegroundLinearLayout extends LinearLayout {
    /**
     * Padded content area and the foreground's placed bounds, reused on each recompute so draw()
     * allocates nothing.
     */
    public final Rect selfBounds = new Rect();
    public final Rect overlayBounds = new Rect();

    public Drawable foreground;
    /**
     * Set by every change that can move the foreground; cleared in draw() once the bounds are
     * rebuilt.
     */
    public boolean boundsDirty = false;
    public int foregroundGravity = Gravity.FILL;

    public ForegroundLinearLayout(Context context) {
        super(context);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Gravity is read before the drawable so that setForeground already sees the configured
        // value when it checks for FILL.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // index 1: foreground gravity, index 0: foreground drawable
        foregroundGravity = a.getInt(1, foregroundGravity);

        Drawable d = a.getDrawable(0);
        if (d != null) {
            setForeground(d);
        }

        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the foreground lands on top of them.
        super.draw(canvas);

        final Drawable foreground = this.foreground;
        if (foreground != null) {
            if (boundsDirty) {
                boundsDirty = false;

                final Rect selfBounds = this.selfBounds;
                final Rect overlayBounds = this.overlayBounds;
                final int width = getRight() - getLeft();
                final int height = getBottom() - getTop();
                // Example: a 200x100 view with 10px padding on each side gives (10, 10, 190, 90);
                // with the default FILL gravity Gravity.apply returns that same rectangle,
                // stretching the drawable over the padded area.
                selfBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());

                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }

            foreground.draw(canvas);
        }
    }

    @TargetApi(21)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        // Forwards the touch point so a foreground that reacts to hotspots, such as a ripple,
        // spreads from where the view was touched.
        super.drawableHotspotChanged(x, y);

        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Keeps the view's pressed, focused and similar states reflected in the foreground.
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Skips any running state transition so the foreground matches the current state at once.
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real position or size change moves the padded area, so an unchanged layout pass
        // keeps the cached bounds.
        if (changed) {
            boundsDirty = true;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsDirty = true;
    }

    @Override
    public void setForeground(Drawable d) {
        // Setting the same drawable again does nothing.
        if (foreground != d) {
            if (foreground != null) {
                // The old drawable is detached so it can no longer invalidate or schedule work on
                // this view.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = d;
            boundsDirty = true;
            if (d != null) {
                // LinearLayout normally skips its own drawing; turning that off is what lets
                // draw() paint the foreground.
                setWillNotDraw(false);
                d.setCallback(this);
                if (d.isStateful()) {
                    d.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    d.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }

            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // A gravity lacking a horizontal part gets START, and one lacking a vertical part gets
            // TOP; for example BOTTOM becomes BOTTOM|START.
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }
            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }
            this.foregroundGravity = foregroundGravity;
            boundsDirty = true;
            invalidate();

            if (this.foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the foreground here lets its invalidateSelf calls redraw this view.
        return super.verifyDrawable(who) || who == foreground;
    }
}
