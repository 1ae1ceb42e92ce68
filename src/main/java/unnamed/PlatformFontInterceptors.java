/*
 * Identity defaults for a platform font resolve interceptor. Each of the four methods returns the
 * family, style, synthesis or weight it was given, unchanged, and ignores the interceptor.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public abstract class PlatformFontInterceptors {
    public static FontFamily interceptFontFamily(PlatformResolveInterceptor interceptor, FontFamily fontFamily) {
        return fontFamily;
    }

    /**
     * Style and synthesis are plain ints that are passed through with no range check.
     */
    public static int interceptFontStyle(PlatformResolveInterceptor interceptor, int fontStyle) {
        return fontStyle;
    }

    public static int interceptFontSynthesis(PlatformResolveInterceptor interceptor, int fontSynthesis) {
        return fontSynthesis;
    }

    public static FontWeight interceptFontWeight(PlatformResolveInterceptor interceptor, FontWeight fontWeight) {
        return fontWeight;
    }
}
