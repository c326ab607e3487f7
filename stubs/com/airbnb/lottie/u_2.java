// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package com.airbnb.lottie;

/** Lottie: a task listener. */
public interface u_2 {
    void onResult(Object result);
}
