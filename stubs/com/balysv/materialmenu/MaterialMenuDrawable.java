/* Stand-in for MaterialMenuDrawable (com.balysv.materialmenu), which no registry serves: only the
 * members the app calls. A toolbar icon drawn as three lines in one colour (burger, arrow or X),
 * which moves from one shape to the next when animated. */
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaterialMenuDrawable extends Drawable {

  private static final int SIZE_DP = 24;
  private static final long ANIMATION_MILLIS = 300;

  public enum Stroke {
    THIN(2);

    final int widthDp;

    Stroke(int widthDp) {
      this.widthDp = widthDp;
    }
  }

  /** Each state is three lines (x1, y1, x2, y2) on a 24 x 24 grid; a line of no length is not drawn. */
  public enum IconState {
    BURGER(3, 6, 21, 6, 3, 12, 21, 12, 3, 18, 21, 18),
    ARROW(4, 12, 11, 5, 4, 12, 20, 12, 4, 12, 11, 19),
    X(5, 5, 19, 19, 12, 12, 12, 12, 5, 19, 19, 5);

    final float[] lines;

    IconState(float... lines) {
      this.lines = lines;
    }
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int size;
  private final float[] lines = new float[12];
  private IconState iconState = IconState.BURGER;
  private ValueAnimator animator;

  public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
    float density = context.getResources().getDisplayMetrics().density;
    size = Math.round(SIZE_DP * density);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(stroke.widthDp * density);
    System.arraycopy(iconState.lines, 0, lines, 0, lines.length);
  }

  public IconState getIconState() {
    return iconState;
  }

  public void setIconState(IconState state) {
    if (animator != null) animator.cancel();
    iconState = state;
    System.arraycopy(state.lines, 0, lines, 0, lines.length);
    invalidateSelf();
  }

  /** Moves each line from where it is now to its place in state. */
  public void animateIconState(IconState state) {
    if (animator != null) animator.cancel();
    iconState = state;
    float[] from = lines.clone();
    animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_MILLIS);
    animator.addUpdateListener(animation -> {
      float f = animation.getAnimatedFraction();
      for (int i = 0; i < lines.length; i++) lines[i] = from[i] + (state.lines[i] - from[i]) * f;
      invalidateSelf();
    });
    animator.start();
  }

  @Override public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    float scale = Math.min(bounds.width(), bounds.height()) / (float) SIZE_DP;
    float left = bounds.exactCenterX() - SIZE_DP * scale / 2;
    float top = bounds.exactCenterY() - SIZE_DP * scale / 2;
    for (int i = 0; i < lines.length; i += 4) {
      if (lines[i] == lines[i + 2] && lines[i + 1] == lines[i + 3]) continue;
      canvas.drawLine(left + lines[i] * scale, top + lines[i + 1] * scale,
          left + lines[i + 2] * scale, top + lines[i + 3] * scale, paint);
    }
  }

  @Override public int getIntrinsicWidth() {
    return size;
  }

  @Override public int getIntrinsicHeight() {
    return size;
  }

  @Override public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
