// Stand-in for a class of the minified utilcode build (com.blankj), as the app names it: it hands on to the served utilcode.
package com.blankj.utilcode.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Thread helpers of utilcode under the minified names the app calls. */
public final class h_2 {
    /** The tasks that were handed to a pool, each at most once. */
    public static final ConcurrentHashMap<b_2<?>, Executor> c = new ConcurrentHashMap<>();

    private h_2() {
    }

    /** The pool of the given kind; the app asks for the I/O pool. */
    public static Executor a(int type) {
        return ThreadUtils.getIoPool();
    }

    /** A task that runs its work on a pool thread and then leaves the task table. */
    public abstract static class b_2<T> implements Runnable {
        public abstract T a();

        @Override
        public void run() {
            try {
                a();
            } finally {
                c.remove(this);
            }
        }
    }
}
