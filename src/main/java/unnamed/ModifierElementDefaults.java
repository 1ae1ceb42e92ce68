/*
 * Default behaviour for a single Compose modifier element treated as a chain of one, so predicates
 * and folds apply to that element alone. Each public entry point delegates to a matching Default
 * method that does the work. As a result, any and all both reduce to testing the one element.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierElementDefaults {
    public static boolean anyMatches(Modifier.Element element, Function1 predicate) {
        return anyMatchesDefault(element, predicate);
    }

    public static boolean allMatch(Modifier.Element element, Function1 predicate) {
        return allMatchDefault(element, predicate);
    }

    public static Object foldIn(Modifier.Element element, Object initial, Function2 operation) {
        return foldInDefault(element, initial, operation);
    }

    public static Object foldOut(Modifier.Element element, Object initial, Function2 operation) {
        return foldOutDefault(element, initial, operation);
    }

    public static boolean anyMatchesDefault(Modifier.Element element, Function1 predicate) {
        // The predicate's result is unboxed, so a null return throws NullPointerException.
        return (Boolean) predicate.invoke(element);
    }

    public static boolean allMatchDefault(Modifier.Element element, Function1 predicate) {
        return (Boolean) predicate.invoke(element);
    }

    public static Object foldInDefault(Modifier.Element element, Object initial, Function2 operation) {
        // foldIn passes the accumulator first and the element second, as in operation(acc, e);
        // foldOut below reverses this to operation(e, acc).
        return operation.invoke(initial, element);
    }

    public static Object foldOutDefault(Modifier.Element element, Object initial, Function2 operation) {
        return operation.invoke(element, initial);
    }

    public static Modifier foldOutDefaultOut(Modifier.Element element, Modifier other) {
        // Joins this element with another modifier through ModifierChains.then, with the element
        // first.
        return ModifierChains.then(element, other);
    }
}
