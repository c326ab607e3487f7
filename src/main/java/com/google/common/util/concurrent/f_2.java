/*
 * Runnable that performs one of three deferred static calls, chosen by the stored int. It passes
 * the single stored object after casting it to the type that call needs.
 */
package com.google.common.util.concurrent;

import java.io.Closeable;

public final class f_2 implements Runnable {
    /**
     * 0 and 1 choose their own call, and any other value runs the Closeable branch. A mismatched
     * object throws ClassCastException in run.
     */
    public final int a;

    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                AbstractIdleService.DelegateService.b((AbstractIdleService.DelegateService) this.b);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter) this.b);
                return;
            default:
                ClosingFuture.a((Closeable) this.b);
                return;
        }
    }
}
