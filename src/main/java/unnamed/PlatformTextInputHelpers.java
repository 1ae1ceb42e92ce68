/*
 * Empty defaults for three platform text input service calls: updating the input rectangle,
 * stopping input, and updating the input state. Each one ignores all its arguments, so calling it
 * has no effect on the service.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public abstract class PlatformTextInputHelpers {
    public static void updateInputRect(PlatformTextInputService service, Rect inputRect) {
    }
    public static void stopInput(PlatformTextInputService service) {
    }
    /**
     * The IME action callback passed here is never invoked, and neither the offset mapping nor the
     * layout result is read.
     */
    public static void updateInputState(PlatformTextInputService service, TextFieldValue value, OffsetMapping offsetMapping, TextLayoutResult textLayoutResult, Function1 onImeActionPerformed, Rect editorBounds, Rect decorationBoxBounds) {
    }
}
