/*
 * Builds the app's storage directory paths once, when the class is first loaded. The root is the
 * log path from SessionManager's ImConfig when one is set, otherwise a folder under external
 * storage named with the package name. Each directory is the root plus a fixed suffix, and
 * thumbDir is nested in a thumbnail base. The values are fixed at load time, so the config must be
 * in place before any class reads these fields.
 */
package app.chat;

import android.os.Environment;

import com.lantelor.lovespouse.base.MyApplication;

import util.WindowUtils;

import java.io.File;
import java.util.Base64;

public final class PathConstants {
    public static final String cacheDir;
    public static final String imageDir;
    public static final String videoDir;
    public static final String thumbDir;
    public static final String fileDir;
    public static final String tempDir;
    public static final String logDir;
    public static final String prefsName;
    public static final String prefsKey;

    static {
        File externalDir = Environment.getExternalStorageDirectory();
        String externalPath = externalDir.getAbsolutePath();
        String rootPath;

        // getInstance never returns null, so only config and its logPath decide which root is
        // used.
        SessionManager sessionManager = SessionManager.getInstance();
        if (sessionManager != null && sessionManager.config != null && sessionManager.config.logPath != null) {
            rootPath = sessionManager.config.logPath;
        } else {
            // Reads the package name from MyApplication.instance, which must already be set when
            // this runs.
            StringBuilder builder = WindowUtils.builderOf(externalPath);
            builder.append(decode(decode(decode("")))).append(MyApplication.instance.getPackageName());
            rootPath = builder.toString();
        }

        StringBuilder sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        cacheDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        imageDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        videoDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        String thumbBase = sb.toString();

        // Built from thumbBase rather than rootPath, so thumbnails sit one level deeper;
        // ImageUtils.buildImagePath puts this directory before each image name.
        sb = WindowUtils.builderOf(thumbBase);
        sb.append(decode(decode(decode(""))));
        thumbDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        fileDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        tempDir = sb.toString();

        sb = WindowUtils.builderOf(rootPath);
        sb.append(decode(decode(decode(""))));
        logDir = sb.toString();

        // Name of the SharedPreferences file and the key under which KeyboardUtils reads the
        // keyboard height.
        prefsName = decode(decode(decode("")));
        prefsKey = decode(decode(decode("")));
    }

    /**
     * Returns path with a fixed prefix and a fixed suffix placed around it.
     */
    public static String wrapPath(String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(decode(decode("")))).append(path).append(decode(decode(decode(""))));
        return sb.toString();
    }

    public static String decode(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)(bytes[i] ^ 0x6f);
        }
        return new String(bytes);
    }
}
