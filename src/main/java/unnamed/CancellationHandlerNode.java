/*
 * Coroutine job node that holds a one-argument function and forwards each cancellation cause it
 * receives to that function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;

public final class CancellationHandlerNode extends JobNode {
    public final Function1 handler;

    public CancellationHandlerNode(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Throwable, routes it to the typed
        // overload, and returns Unit because a Kotlin Function1 must return an object.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable cause) {
        handler.invoke(cause);
    }
}
