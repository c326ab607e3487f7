// Stand-in for androidx.tracing's Trace of a minified build (not served under this name).
package platform;

public final class Tracing {
    public static int initFlag;

    public static final class Section {
        public static void begin(String name) {
            android.os.Trace.beginSection(name);
        }

        public static void end() {
            android.os.Trace.endSection();
        }
    }
}
