// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/** Lottie: a task with its success and failure listeners and its result. */
public class y_2 {
    public final Set<u_2> a = new LinkedHashSet<>();
    public final Set<u_2> b = new LinkedHashSet<>();
    public volatile x_2 d;
}
