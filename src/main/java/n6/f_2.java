/*
 * Keyed set of elements, where each b_2 element is itself a one-entry context and c_2 is the key
 * type. a_2.a implements plus by folding the right side into the left with f_2$a_2$a, and returns
 * the left side unchanged when the right is the empty g_2.a. The helpers in b_2.a_2 give single
 * elements their get and minusKey by comparing keys with h_2.a.
 */
package n6;

import u6.p_2;

import v6.h_2;

public interface f_2 {
    f_2 plus(f_2 context);

    <R> R fold(R initial, p_2<? super R, ? super b_2, ? extends R> operation);

    <E extends b_2> E get(c_2<E> key);

    f_2 minusKey(c_2<?> key);

    final class a_2 {
        public static f_2 a(f_2 acc, f_2 context) {
            h_2.f(context, "context");
            return (context == g_2.a) ? acc : context.fold(acc, f_2$a_2$a.a);
        }
    }

    interface b_2 extends f_2 {
        @Override
        <E extends f_2.b_2> E get(f_2.c_2<E> key);

        f_2.c_2<?> getKey();

        final class a_2 {
            public static <E extends f_2.b_2> E a(f_2.b_2 element, f_2.c_2<E> key) {
                h_2.f(key, "key");
                // Returns the element, cast to E, only when its key matches; otherwise returns
                // null.
                return h_2.a(element.getKey(), key) ? (E) element : null;
            }

            public static f_2 b(f_2.b_2 element, f_2.c_2<?> key) {
                h_2.f(key, "key");
                // A matching key yields the empty context; any other key leaves the element
                // unchanged.
                return h_2.a(element.getKey(), key) ? g_2.a : element;
            }
        }
    }

    interface c_2<E extends b_2> {}
}
