/*
 * LongConsumer that pairs two consumers. Each accepted value is passed, together with both stored
 * consumers, to LongConsumerDefaults.acceptInSequence, and chaining a further consumer is
 * delegated to LongConsumerDefaults.andThen.
 */
package unnamed;

import com.smaato.sdk.core.util.LongConsumer;

public final class CombinedLongConsumer implements LongConsumer {

    public final LongConsumer first;
    public final LongConsumer second;

    public CombinedLongConsumer(LongConsumer first, LongConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(long value) {
        LongConsumerDefaults.acceptInSequence(first, second, value);
    }

    @Override
    public LongConsumer andThen(LongConsumer next) {
        return LongConsumerDefaults.andThen(this, next);
    }
}
