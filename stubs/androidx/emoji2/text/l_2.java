// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.emoji2.text;

import android.content.Context;

import fontprovider.FontResult;

/** The font request emoji config: its loader. */
public class l_2 {
    public static class a_2 {
    }

    public abstract static class b_2 {
        public Context a;
        public a_2 c = new a_2();
        public final Object d = new Object();
        public f_2.h_2 h;

        /** Fetches the emoji font. */
        public abstract FontResult d();

        /** Ends the load: drops the callback. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
