// Stand-in for a minified Kotlin runtime class (a coroutine context of two or more elements),
// which the context pieces of n6 build when one context is added to another.
package n6;

import u6.p_2;

import v6.h_2;

public final class c_2 implements f_2 {
    /** The element added last, and the rest of the context. */
    public final f_2.b_2 element;
    public final f_2 left;

    public c_2(f_2.b_2 element, f_2 left) {
        h_2.f(left, "left");
        h_2.f(element, "element");
        this.element = element;
        this.left = left;
    }

    @Override
    public final <E extends f_2.b_2> E get(f_2.c_2<E> key) {
        h_2.f(key, "key");
        n6.c_2 current = this;
        while (true) {
            E found = current.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(current.left instanceof n6.c_2)) {
                return current.left.get(key);
            }
            current = (n6.c_2) current.left;
        }
    }

    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super f_2.b_2, ? extends R> operation) {
        h_2.f(operation, "operation");
        return operation.c(left.fold(initial, operation), element);
    }

    @Override
    public final f_2 minusKey(f_2.c_2<?> key) {
        h_2.f(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        f_2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == g_2.a ? element : new n6.c_2(element, newLeft);
    }

    @Override
    public final f_2 plus(f_2 context) {
        return f_2.a_2.a(this, context);
    }
}
