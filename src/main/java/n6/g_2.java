/*
 * Empty context singleton. Because it holds nothing, get returns null, minusKey returns itself,
 * fold returns the initial value untouched, and plus returns the other context as it is.
 */
package n6;

import java.io.Serializable;

import u6.p_2;

import v6.h_2;

public final class g_2 implements f_2, Serializable {
    public static final g_2 a = new g_2();

    @Override
    public final f_2 plus(f_2 context) {
        h_2.f(context, "context");
        return context;
    }

    @Override
    public final <E extends f_2.b_2> E get(f_2.c_2<E> key) {
        h_2.f(key, "key");
        return null;
    }

    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super f_2.b_2, ? extends R> operation) {
        h_2.f(operation, "operation");
        return initial;
    }

    @Override
    public final f_2 minusKey(f_2.c_2<?> key) {
        h_2.f(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        // hashCode is always 0, and equals is not overridden, so checks such as remaining != empty
        // in the fold depend on the single shared instance a.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
