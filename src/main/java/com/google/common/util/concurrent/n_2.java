/*
 * Function whose apply forwards its argument to one of two static helpers by type. Type 0 casts
 * the argument to a List; any other value casts it to a ClosingFuture.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.util.List;

public final class n_2 implements Function {
    public final int a;

    public n_2(int type) {
        this.a = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return FuturesGetChecked.b((List) obj);
            default:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
        }
    }
}
