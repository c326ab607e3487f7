// Stand-in for a class of a minified library build (not served under this name): only the members the app's code uses.
package androidx.appcompat.app;

import java.net.URL;

/** A holder of the address a download reads from. */
public class x_2 {
    public URL b;
}
