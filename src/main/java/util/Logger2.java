package util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Log output and page navigation used across the app.
 */
public final class Logger2 implements com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMFriendOperationResult> {
    public static final String TAG = "LoveSpouse";

    public static String decode(String s) {
        return s;
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    /** Opens the given page and closes the current one. */
    public static void navigate(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }

    public static String decodeString(String s) {
        return s;
    }

    public static void log(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logDebug(String message) {
        logDebug("", message);
    }

    public static void logInfo(String message) {
        logInfo("", message);
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logEvent(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logProgress(String tag, String message) {
        logDebug(tag, message);
    }

    public static void print(String message) {
        log(message);
    }

    public static void logError(String message) {
        logError("", message);
    }

    public static void printError(String message) {
        logError("", message);
    }

    public static void error(String tag, String message) {
        logError(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    /** Time of a chat item: the hour today, else the day and the hour. */
    public static String formatDate(java.util.Date date) {
        boolean today = android.text.format.DateUtils.isToday(date.getTime());
        return new java.text.SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(date);
    }

    /** Time of a conversation: the hour today, else the day. */
    public static String formatTime(java.util.Date date) {
        boolean today = android.text.format.DateUtils.isToday(date.getTime());
        return new java.text.SimpleDateFormat(today ? "HH:mm" : "MM-dd", java.util.Locale.getDefault()).format(date);
    }

    public static void loadImage(android.widget.ImageView view, String path, com.bumptech.glide.request.RequestListener listener) {
        com.bumptech.glide.Glide.with(view.getContext()).load(path).listener(listener).into(view);
    }

    public static void loadImageInto(android.widget.ImageView view, String path, com.bumptech.glide.request.RequestListener listener) {
        loadImage(view, path, listener);
    }

    public static void startActivity(android.content.Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void start(android.content.Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startWithBundle(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
    public static void logEvent(String message) {
        Log.i(TAG, String.valueOf(message));
    }
    public static void logTagged(String tag, String message) {
        Log.d(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }
    public static void d(StringBuilder prefix, String message) {
        Log.d(TAG, prefix.append(message).toString());
    }
    public static void launch(android.content.Context context, Class<?> target) {
        startActivity(context, target);
    }
    public static void launch(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }
    public static void openActivity(android.content.Context context, Class<?> target) {
        startActivity(context, target);
    }
    public static void openActivity(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }
    public static void startActivityWithExtras(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }
    /** Opens the given page and closes the current one. */
    public static void replaceActivity(Activity activity, Class<?> target) {
        navigate(activity, target);
    }
    /** Opens the given page with extras and closes the current one. */
    public static void navigate(Activity activity, Class<?> target, android.os.Bundle bundle) {
        startActivity(activity, target, bundle);
        activity.finish();
    }

    public static void logWarn(String message) {
        android.util.Log.w(TAG, String.valueOf(message));
    }

    public static void logWarn(String tag, String message) {
        android.util.Log.w(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        logWarn(tag, message);
    }

    public static void logData(String tag, String message) {
        logDebug(tag, message);
    }

    public static void d(Object tag, String message) {
        logDebug(String.valueOf(tag), message);
    }

    public static void logLine(String message) {
        log(message);
    }

    public static void logResponse(String message) {
        log(message);
    }

    public static void logText(String message) {
        log(message);
    }

    public static void logException(String message) {
        logError(message);
    }

    public static void logPage(String page) {
        logInfo(page);
    }

    public static void recordPage(String page) {
        logInfo(page);
    }

    public static void trackPage(String page) {
        logInfo(page);
    }

    public static void trackEvent(String event) {
        logInfo(event);
    }

    public static void openActivityWithBundle(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void startWithExtras(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void launchWithBundle(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void openPage(android.content.Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void openPage(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void logOpenActivity(android.content.Context context, Class<?> target, android.os.Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void navigateTo(android.content.Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void redirectTo(Activity activity, Class<?> target) {
        navigate(activity, target);
    }

    /** Opens the given page as the only one of the task (e.g. the login page after signing out). */
    public static void restartActivity(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openActivityForResult(Activity activity, Class<?> target, int requestCode) {
        activity.startActivityForResult(new Intent(activity, target), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        openActivityForResult(activity, target, requestCode);
    }

    public static int lastIndex(java.util.List<?> list) {
        return list.size() - 1;
    }

    /** Unpacks the zip file into the folder and returns the files written. */
    public static java.util.List<java.io.File> unzipFile(String zipPath, String folderPath) throws java.io.IOException {
        java.util.List<java.io.File> files = new java.util.ArrayList<>();
        java.io.File folder = new java.io.File(folderPath);
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zipPath))) {
            java.util.zip.ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                java.io.File out = new java.io.File(folder, entry.getName());
                if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (java.io.FileOutputStream os = new java.io.FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                files.add(out);
            }
        }
        return files;
    }

    /** Size of the app's cache folders, as text (e.g. "1.2MB"). */
    public static String getCacheSize(android.content.Context context) {
        long size = app.chat.UriUtils.getFolderSize(context.getCacheDir());
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            size += app.chat.UriUtils.getFolderSize(context.getExternalCacheDir());
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", size / 1024d);
        }
        return String.format(java.util.Locale.US, "%.1fMB", size / (1024d * 1024d));
    }

    /** Deletes what a folder holds (the folder stays). */
    public static void clearDirectory(java.io.File dir) {
        java.io.File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (java.io.File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }

    /** Reads a shader's source from the app's assets; null when it can't be read. */
    public static String loadShaderSource(android.content.res.Resources resources, String name) {
        try (java.io.InputStream in = resources.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8").replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            Log.e(TAG, "shader source " + name, e);
            return null;
        }
    }

    /** Compiles one GL shader; 0 when it does not compile. */
    public static int compileShader(int type, String source) {
        int shader = android.opengl.GLES20.glCreateShader(type);
        if (shader != 0) {
            android.opengl.GLES20.glShaderSource(shader, source);
            android.opengl.GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            android.opengl.GLES20.glGetShaderiv(shader, android.opengl.GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Log.e(TAG, android.opengl.GLES20.glGetShaderInfoLog(shader));
                android.opengl.GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public static void checkGlError(String op) {
        for (int error; (error = android.opengl.GLES20.glGetError()) != android.opengl.GLES20.GL_NO_ERROR; ) {
            Log.e(TAG, op + ": glError " + error);
        }
    }

    public static void log(StringBuilder prefix, Object value) {
        Log.d(TAG, prefix.append(value).toString());
    }

    public static void debug(StringBuilder prefix, Object value) {
        Log.d(TAG, prefix.append(value).toString());
    }

    /** As the callback of a friend request that needs no answer of its own: logs the outcome. */
    @Override
    public void onSuccess(com.tencent.imsdk.v2.V2TIMFriendOperationResult result) {
        log("friend request sent");
    }

    @Override
    public void onError(int code, String desc) {
        log("friend request failed: " + code + " " + desc);
    }
}
