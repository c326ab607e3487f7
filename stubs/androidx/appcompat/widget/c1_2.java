// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.appcompat.widget;

/** Appcompat: a tooltip handler. */
public class c1_2 {
    public boolean shown;

    public void a() {
        shown = true;
    }

    public void b(boolean fromTouch) {
        shown = false;
    }
}
