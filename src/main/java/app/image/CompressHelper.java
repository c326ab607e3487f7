/*
 * Holds image-compression settings: JPEG at quality 80, ARGB_8888 bitmaps, and a cache directory
 * named under the app's cache path. Its Builder only creates the helper from a Context.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * utility class for image compression
 */
public final class CompressHelper {
    public final Context context;
    public String cacheDir;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public int quality = 80;

    public CompressHelper(Context context) {
        this.context = context;
        this.cacheDir = context.getCacheDir().getPath() + File.pathSeparator + "CompressHelper";
    }

    public static final class Builder {
        /**
         * The helper is created when the Builder is built, and its public fields are the settings.
         */
        public final CompressHelper compressor;

        public Builder(Context context) {
            compressor = new CompressHelper(context);
        }

    }

}
