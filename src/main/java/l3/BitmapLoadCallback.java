package l3;

import android.graphics.Bitmap;

/**
 * Result of loading a cover image.
 */
public interface BitmapLoadCallback {
    void onLoadFailed();

    void onLoaded(Bitmap bitmap);
}
