// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji metadata repository: the typeface and its metadata. */
public final class n_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public n_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
