/*
 * Two-argument combiner that plus folds over the right-hand context. For each element it removes
 * any entry with the same key from the accumulator, then joins the element to what remains with
 * c_2. The e_2 entry, if there is one, is kept in the outermost position.
 */
package n6;

import u6.p_2;

import v6.h_2;
import v6.i_2;

public final class f_2$a_2$a extends i_2 implements p_2 {
    public static final f_2$a_2$a a = new f_2$a_2$a();

    public f_2$a_2$a() {
        super(2);
    }

    @Override
    public final Object c(Object accValue, Object elementValue) {
        f_2 acc = (f_2) accValue;
        f_2.b_2 element = (f_2.b_2) elementValue;
        f_2 result = element;
        h_2.f(acc, "acc");
        h_2.f(result, "element");
        f_2 remaining = acc.minusKey(element.getKey());
        g_2 empty = g_2.a;
        // If removing the key leaves the empty context, the element alone is the result; for
        // example, adding an element to a context that holds only that key returns just the
        // element.
        if (remaining != empty) {
            int interceptorMarker = e_2.e;
            e_2.a_2 interceptorKey = e_2.a_2.a;
            e_2 interceptor = remaining.get(interceptorKey);
            if (interceptor == null) {
                result = new c_2(element, remaining);
            } else {
                // keep the interceptor outermost
                f_2 rest = remaining.minusKey(interceptorKey);
                // When the e_2 entry was the only other element, the result is c_2(e_2 entry,
                // element); otherwise the element is wrapped with the rest first and the e_2 entry
                // goes around that.
                if (rest == empty) {
                    result = new c_2(interceptor, result);
                } else {
                    result = new c_2(interceptor, new c_2(element, rest));
                }
            }
        }
        return result;
    }
}
