package app.chat;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Paths of picked media: a content or file Uri to its file path, and the files the camera and the cropper write.
 */
public final class UriUtils {
    /** The media store address of the last crop file, for a cropper that can't write to a plain file (Android 11+). */
    public static Uri cropUri;

    public static String decodeString(String s) {
        return s;
    }

    /** The file path that a Uri stands for, or null when it has none. */
    public static String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    public static String getPath(String path) {
        return path != null && path.contains("://") ? getPath(Uri.parse(path)) : path;
    }

    public static String getRealPath(Uri uri) {
        return getPath(uri);
    }

    public static String getPathFromUri(Uri uri) {
        return getPath(uri);
    }

    public static String toPath(Uri uri) {
        return getPath(uri);
    }

    public static Uri toUri(String path) {
        if (path == null) {
            return null;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** The ending of a file name without the dot, or "". */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** The Uri of the last file made for the camera's picture (the crop output on Android 11 and later). */
    public static Uri contentUri;

    /** A new file for the camera's picture, or null when none can be made. */
    public static File createImageFile(Context context) {
        File file = newFile(context, "IMG_", ".jpg");
        contentUri = file == null ? null : Uri.fromFile(file);
        return file;
    }

    /** A new file for the cropper's picture, or null when none can be made. */
    public static File createCropFile(Context context) {
        File file = newFile(context, "CROP_", ".jpg");
        cropUri = file == null ? null : mediaUri(context, file);
        return file;
    }

    private static Uri mediaUri(Context context, File file) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static File newFile(Context context, String prefix, String suffix) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        try {
            return File.createTempFile(prefix + System.currentTimeMillis() + "_", suffix, dir);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bytes under a folder, or the size of a file. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
