/*
 * Predicate that casts its input to String and tests it with IntentSanitizer.Builder.b. The and,
 * negate and or combinations are built by PredicateCombinators, with this instance as the
 * left-hand side.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException, while null passes the cast and reaches
        // b as null.
        return IntentSanitizer.Builder.b((String) obj);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }
}
