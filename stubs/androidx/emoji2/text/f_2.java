// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.emoji2.text;

/** EmojiCompat: the load callback. */
public class f_2 {
    public abstract static class h_2 {
        public abstract void a(Throwable error);

        public abstract void b(n_2 metadata);
    }
}
