/*
 * Static bridges between the primitive and boxed views of a Compose MutableLongState. The
 * primitive getter and setter go through the long-value helpers, while the boxed pair use the
 * state's generic value accessors.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

public abstract class MutableLongStateBridges {
    public static long getPrimitiveValue(MutableLongState state) {
        // The long from getLongValue is boxed in getBoxedLongValue and then unboxed again here.
        return getBoxedLongValue(state);
    }

    public static void setPrimitiveValue(MutableLongState state, long value) {
        setLongValue(state, value);
    }

    public static Long getBoxedLongValue(MutableLongState state) {
        return state.getLongValue();
    }

    public static void setLongValue(MutableLongState state, long value) {
        state.setLongValue(value);
    }

    public static Object getBoxedValue(MutableLongState state) {
        return state.getValue_2();
    }

    public static void setBoxedValue(MutableLongState state, Object value) {
        // Any Number is accepted: an Integer 5 becomes 5L, and a Double 2.7 is truncated to 2. A
        // non-Number throws ClassCastException.
        state.setValue(((Number) value).longValue());
    }
}
