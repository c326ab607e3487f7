// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.activity;

/** Activity library: a reporter run once on the UI thread; here it records that it ran. */
public class h_2 {
    public boolean reported;

    public static void a(h_2 reporter) {
        reporter.reported = true;
    }
}
