/* Stand-in for the video view of Toro 1 (im.ene.lab.toro), which no registry serves: the app only
 * names it as a view type, so it is the platform VideoView. */
package im.ene.lab.toro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ToroVideoView extends VideoView {

  public ToroVideoView(Context context) {
    super(context);
  }

  public ToroVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
