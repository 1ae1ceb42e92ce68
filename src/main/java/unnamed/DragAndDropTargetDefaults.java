/*
 * Static no-op handlers for the six drag-and-drop target callbacks: started, entered, moved,
 * exited, ended and drop. Each one ignores both the target and the event.
 */
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

public abstract class DragAndDropTargetDefaults {
    public static void onStarted(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onEntered(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onMoved(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onExited(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onEnded(DragAndDropTarget target, DragAndDropEvent event) {
    }
    /**
     * onDrop returns void, so this default gives no accept-or-reject answer for a drop.
     */
    public static void onDrop(DragAndDropTarget target, DragAndDropEvent event) {
    }
}
