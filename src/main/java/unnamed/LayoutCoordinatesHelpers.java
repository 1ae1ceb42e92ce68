/*
 * Helpers for Compose layout coordinates. The first resolves a defaulted clip flag before asking
 * the coordinates for a local bounding box. The other two route a matrix transform to a method
 * that always throws UnsupportedOperationException.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class LayoutCoordinatesHelpers {
    /**
     * Example: a mask of 2 forces clipBounds to true even when false is passed, while a mask of 0
     * keeps the passed value.
     */
    public static Rect localBoundingBoxOf(LayoutCoordinates coordinates, LayoutCoordinates sourceCoordinates, boolean clipBounds, int mask, Object handler) {
        // Only a null handler is accepted; any non-null handler is rejected before the coordinates
        // are touched.
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        // clipBounds defaults to true when its mask bit is set
        return coordinates.localBoundingBoxOf(sourceCoordinates, (mask & 2) != 0 ? true : clipBounds);
    }

    public static void transformFrom(LayoutCoordinates coordinates, LayoutCoordinates sourceCoordinates, float[] matrix) {
        // As a result, transformFrom always fails, whatever coordinates or matrix it is given.
        transformFromUnsupported(coordinates, sourceCoordinates, matrix);
    }

    public static void transformFromUnsupported(LayoutCoordinates coordinates, LayoutCoordinates sourceCoordinates, float[] matrix) {
        throw new UnsupportedOperationException("transformFrom is not implemented on this LayoutCoordinates");
    }
}
