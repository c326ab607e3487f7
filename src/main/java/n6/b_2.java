/*
 * Key that ties the subtype E to a base key B. It keeps a cast function and the root base key, and
 * a passes an element to that function.
 */
package n6;

import u6.l_2;

import v6.h_2;

public abstract class b_2<B extends f_2.b_2, E extends B> implements f_2.c_2<E> {
    public final l_2<f_2.b_2, E> a_5;
    public final f_2.c_2<?> b;

    public b_2(f_2.c_2<B> baseKey, l_2<? super f_2.b_2, ? extends E> safeCast) {
        h_2.f(baseKey, "baseKey");
        h_2.f(safeCast, "safeCast");
        this.a_5 = (l_2<f_2.b_2, E>) (l_2) safeCast;
        // Chained b_2 keys collapse to the first key that is not a b_2, so b holds the root key
        // however deep the chain goes.
        this.b = baseKey instanceof b_2 ? ((b_2) baseKey).b : baseKey;
    }

    public final E a(f_2.b_2 element) {
        h_2.f(element, "element");
        return (E) this.a_5.invoke(element);
    }
}
