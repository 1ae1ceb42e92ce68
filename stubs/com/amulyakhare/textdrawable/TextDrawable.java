/* Stand-in for TextDrawable (com.amulyakhare.textdrawable), which no registry serves: only the
 * members the app calls. A filled circle in a colour with a short text (initials) centred on it. */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a filled circle in the given colour with the text centred in white, sized to half the
 * smaller side; the builder only records bold.
 */
public class TextDrawable extends Drawable {

  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final String text;

  private TextDrawable(String text, int color, boolean bold) {
    this.text = text == null ? "" : text;
    circlePaint.setColor(color);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
    textPaint.setTextSize(radius);
    float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
  }

  @Override public void setAlpha(int alpha) {
    circlePaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
    circlePaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public interface IBuilder {

    TextDrawable build(String text, int color);
  }

  /** Config (bold) and shape (round) are set on one builder. */
  public static final class Builder implements IBuilder {

    private boolean bold;

    private Builder() {
    }

    public Builder beginConfig() {
      return this;
    }

    public Builder bold() {
      bold = true;
      return this;
    }

    public Builder endConfig() {
      return this;
    }

    public IBuilder round() {
      return this;
    }

    public TextDrawable buildRound(String text, int color) {
      return build(text, color);
    }

    /**
     * Always a circle in this stub, even without round(); the library draws a rectangle unless
     * round() was called.
     */
    @Override public TextDrawable build(String text, int color) {
      return new TextDrawable(text, color, bold);
    }
  }
}
