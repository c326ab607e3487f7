// Stand-in for androidx.core's TypefaceCompat of a minified build (not served under this name).
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** Builds a typeface from the first font's file. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        java.nio.MappedByteBuffer buffer = FontFiles.mmap(context, fonts[0].uri);
        if (buffer == null) return null;
        try {
            java.io.File file = java.io.File.createTempFile("font", ".ttf", context.getCacheDir());
            try (java.nio.channels.FileChannel out = new java.io.FileOutputStream(file).getChannel()) {
                out.write(buffer);
            }
            return Typeface.createFromFile(file);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
