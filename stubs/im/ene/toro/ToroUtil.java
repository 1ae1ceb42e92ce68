/* Stand-in for Toro 3 (im.ene.toro), which no registry serves: only the members the app calls. */
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

public final class ToroUtil {

  private ToroUtil() {
  }

  /** The share (0..1) of the player's view area that is visible on screen and inside parent. */
  public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent parent) {
    View view = player.getPlayerView();
    float area = view.getWidth() * (float) view.getHeight();
    Rect visible = new Rect();
    if (area <= 0 || !view.getGlobalVisibleRect(visible)) return 0f;
    if (parent instanceof View) {
      Rect parentRect = new Rect();
      if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) {
        return 0f;
      }
    }
    return visible.width() * (float) visible.height() / area;
  }
}
