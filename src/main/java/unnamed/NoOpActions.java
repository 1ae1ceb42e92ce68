/*
 * A single static action that takes no arguments and does nothing when called.
 */
package unnamed;

public abstract class NoOpActions {
    public static void doNothing() {
    }
}
