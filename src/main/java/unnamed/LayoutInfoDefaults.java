/*
 * Default LayoutInfo check that reports no pending placement, returning false for any info.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutInfo;

public abstract class LayoutInfoDefaults {
    public static boolean isPlacementPending(LayoutInfo info) {
        return false;
    }
}
