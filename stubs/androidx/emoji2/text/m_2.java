// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

/** Reads the emoji metadata of a font file. */
public final class m_2 {
    public static ByteBuffer a(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
