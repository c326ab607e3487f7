// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package com.airbnb.lottie;

/** Lottie: a task result, a value or an error. */
public final class x_2 {
    public final Object a;
    public final Throwable b;

    public x_2(Object a, Throwable b) {
        this.a = a;
        this.b = b;
    }
}
