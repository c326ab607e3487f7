/*
 * Runnable that carries an owner, a second object and an index, and forwards all three to a static
 * helper picked by type. Type 0 targets AggregateFuture.a with a ListenableFuture; any other value
 * targets Futures.b with an ImmutableList.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class h_2 implements Runnable {
    public final int a;

    public final Object c;

    public final Object d;

    public final int b;

    /**
     * The index comes third and the type last, unlike the field order.
     */
    public h_2(Object owner, Object obj, int i, int type) {
        this.a = type;
        this.c = owner;
        this.d = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        int type = this.a;
        int index = this.b;
        Object other = this.d;
        Object owner = this.c;
        switch (type) {
            case 0:
                AggregateFuture.a((AggregateFuture) owner, (ListenableFuture) other, index);
                return;
            default:
                Futures.b((Futures.InCompletionOrderState) owner, (ImmutableList) other, index);
                return;
        }
    }
}
