package unnamed;

import com.google.android.exoplayer2.Renderer;

/** Default no-op implementations for optional Renderer methods. */
public abstract class RendererDefaults {
    /**
     * Both methods ignore the renderer and every argument.
     */
    public static void releaseRenderer(Renderer renderer) {
        // Do nothing.
    }

    public static void setRendererScale(Renderer renderer, float scaleX, float scaleY) {
        // Do nothing.
    }
}
