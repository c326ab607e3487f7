/*
 * Base for a single context element that is also its own one-entry context. get and minusKey
 * compare the requested key with the one given to the constructor, fold applies the operation once
 * to this element, and plus merges through f_2.a_2.a.
 */
package n6;

import u6.p_2;

import v6.h_2;

public abstract class a_2 implements f_2.b_2 {
    private final f_2.c_2<?> key;

    public a_2(f_2.c_2<?> key) {
        h_2.f(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super f_2.b_2, ? extends R> operation) {
        h_2.f(operation, "operation");
        // A lone element folds in one step, as operation.c(initial, this).
        return operation.c(initial, this);
    }

    @Override
    public <E extends f_2.b_2> E get(f_2.c_2<E> key) {
        return f_2.b_2.a_2.a(this, key);
    }

    @Override
    public f_2.c_2<?> getKey() {
        return key;
    }

    @Override
    public f_2 minusKey(f_2.c_2<?> key) {
        return f_2.b_2.a_2.b(this, key);
    }

    @Override
    public f_2 plus(f_2 context) {
        h_2.f(context, "context");
        return f_2.a_2.a(this, context);
    }
}
