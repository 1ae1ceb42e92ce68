/*
 * Surface view that trims its measured size to match a set video width-to-height ratio, leaving
 * the default measurement when the ratio is zero.
 */
package im.ene.lab.toro.ext.layeredvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {

	private float videoWidthHeightRatio;

	public VideoSurfaceView(Context context) {
		super(context);
	}

	public VideoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		if (videoWidthHeightRatio != 0) {
			float viewWidthHeightRatio = width / (float) height;
			// Example: ratio 16/9 (1.78) in a 1080x1080 measure gives a diff of 0.78, so height
			// becomes 607; differences within 1% keep the measured size.
			float ratioDiff = videoWidthHeightRatio / viewWidthHeightRatio - 1;
			if (ratioDiff > 0.01f) {
				height = (int) (width / videoWidthHeightRatio);

			} else if (ratioDiff < -0.01f) {
				width = (int) (height * videoWidthHeightRatio);
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setVideoWidthHeightRatio(float widthHeightRatio) {
		// Layout is requested only on a change, so setting the same ratio again does not
		// remeasure.
		if (this.videoWidthHeightRatio != widthHeightRatio) {
			this.videoWidthHeightRatio = widthHeightRatio;
			requestLayout();
		}
	}
}
