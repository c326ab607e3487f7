package storage;

import android.content.Context;
import android.net.Uri;

import app.chat.UriUtils;

/** File helpers of the media pages: where the app's saved files go, and a picked Uri's path. */
public final class FileUtils {
    /** The message a save starts from (nothing to report yet). */
    public static final String defaultValue = "";

    public static String decodeString(String s) {
        return s;
    }

    /** The folder name under the public media folders that the app saves into: its own label. */
    public static String getAppFolder(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The file path of a picked Uri, or null. */
    public static String getPath(Context context, Uri uri) {
        return UriUtils.getPath(uri);
    }
}
