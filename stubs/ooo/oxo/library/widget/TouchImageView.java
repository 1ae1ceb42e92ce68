/* Stand-in for TouchImageView (ooo.oxo.library.widget), which no registry serves: only what the app
 * uses. An ImageView that fits its image and zooms it through the image matrix: pinch, double tap
 * (in and back), and dragging while zoomed. */
package ooo.oxo.library.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

  private static final float MAX_ZOOM = 4f;
  private static final float DOUBLE_TAP_ZOOM = 2.5f;

  private Matrix matrix;
  private float zoom = 1f;
  private ScaleGestureDetector scaleDetector;
  private GestureDetector gestureDetector;

  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    matrix = new Matrix();
    setScaleType(ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
          }
        });
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override public boolean onDoubleTap(MotionEvent e) {
        zoomBy((zoom > 1f ? 1f : DOUBLE_TAP_ZOOM) / zoom, e.getX(), e.getY());
        return true;
      }

      @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (zoom > 1f) {
          matrix.postTranslate(-dx, -dy);
          applyMatrix();
        }
        return true;
      }
    });
    resetZoom();
  }

  @Override public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    resetZoom();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resetZoom();
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    super.onTouchEvent(event); // clicks and long clicks
    // While zoomed or pinched, a paging parent must not take the gesture.
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
    }
    return true;
  }

  /** Fits the whole image in the view, centred. */
  private void resetZoom() {
    if (matrix == null) return; // called from the ImageView constructor
    Drawable d = getDrawable();
    matrix.reset();
    zoom = 1f;
    if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
      matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
          new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }
    applyMatrix();
  }

  private void zoomBy(float factor, float focusX, float focusY) {
    float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
    matrix.postScale(target / zoom, target / zoom, focusX, focusY);
    zoom = target;
    applyMatrix();
  }

  /** Keeps the image over the view (centred where it is smaller), then shows it. */
  private void applyMatrix() {
    Drawable d = getDrawable();
    if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
      RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
      matrix.mapRect(r);
      matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
    }
    setImageMatrix(matrix);
  }

  private static float shift(float start, float end, int size) {
    if (end - start <= size) return (size - end - start) / 2;
    if (start > 0) return -start;
    return end < size ? size - end : 0;
  }
}
