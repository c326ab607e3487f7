// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.collection;

import java.util.Iterator;

/** Iterator over an array set. */
public abstract class c_2 implements Iterator {
}
