package util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.io.File;

/**
 * Small helpers the screens share: dialog window padding, text builders, keyed counters kept in
 * the settings, view lookup for the view bindings.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Sets the padding of the window's decor view and returns the window's attributes to edit. */
    public static WindowManager.LayoutParams createLayoutParams(Window window, int left, int top, int right, int bottom) {
        window.getDecorView().setPadding(left, top, right, bottom);
        return window.getAttributes();
    }

    public static WindowManager.LayoutParams applyPadding(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams getPaddedAttributes(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams setPadding(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams clearPadding(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams resetPadding(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams prepareLayoutParams(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams applyDecorPadding(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams paddingParams(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    public static WindowManager.LayoutParams setPaddingAndGetAttributes(Window window, int l, int t, int r, int b) {
        return createLayoutParams(window, l, t, r, b);
    }

    /** Closes the dialog and returns an empty bundle for the next page. */
    public static Bundle createBundle(Object dialog) {
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        return new Bundle();
    }

    public static Bundle newBundle(Object dialog) {
        return createBundle(dialog);
    }

    public static Bundle toBundle(Object dialog) {
        return createBundle(dialog);
    }

    public static Bundle dismissToBundle(Object dialog) {
        return createBundle(dialog);
    }

    public static Bundle dismissAndBundle(Object dialog) {
        return createBundle(dialog);
    }

    /** A builder that starts with the value. */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderOf(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder formatProgress(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder prefixFor(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder buildCountPrefix(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder formatElapsed(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder formatYear(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder formatDurationText(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder describeError(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder r(Object value) {
        return newBuilder(value);
    }

    /** Appends text to the builder and returns it. */
    public static StringBuilder append(String text, StringBuilder builder) {
        return builder.append(text);
    }

    public static StringBuilder appendKey(String text, StringBuilder builder) {
        return append(text, builder);
    }

    public static StringBuilder appendTo(String text, StringBuilder builder) {
        return append(text, builder);
    }

    public static StringBuilder appendDecoded(String text, StringBuilder builder) {
        return append(text, builder);
    }

    public static StringBuilder appendDecodedString(String text, StringBuilder builder) {
        return append(text, builder);
    }

    public static boolean containsPart(String part, String text) {
        return text != null && text.contains(part);
    }

    /** A counter kept in the settings under prefix + key. */
    public static int getInt(Object prefix, Object key, int defValue) {
        return PrefsHelper.getInt(String.valueOf(prefix) + key, defValue);
    }

    public static int readInt(Object prefix, Object key, int defValue) {
        return getInt(prefix, key, defValue);
    }

    public static int readStatus(Object prefix, Object key, int defValue) {
        return getInt(prefix, key, defValue);
    }

    public static int getSavedInt(Object prefix, Object key, int defValue) {
        return getInt(prefix, key, defValue);
    }

    public static int readIntPref(Object prefix, Object key, int defValue) {
        return getInt(prefix, key, defValue);
    }

    public static int getIntPref(Object prefix, Object key, int defValue) {
        return getInt(prefix, key, defValue);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentDate() {
        return System.currentTimeMillis();
    }

    public static String combinePath(String folder, String name) {
        return new File(folder, name).getPath();
    }

    /** Bytes of a command written as hex digits ("a0ff..."). */
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] buildFrame(String hex) {
        return toBytes(hex);
    }

    /** The hidden command text stays as it is. */
    public static byte[] decodeCommand(String text) {
        return text.getBytes();
    }

    public static <T> T findViewAsType(String description, View source, int id, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, description, type);
    }

    /** Starts a fragment transaction on the given manager; the second argument is the caller's own reference to it. */
    public static androidx.fragment.app.FragmentTransaction beginTransaction(androidx.fragment.app.FragmentManager manager, Object owner) {
        return manager.beginTransaction();
    }

    public static androidx.fragment.app.FragmentTransaction newTransaction(androidx.fragment.app.FragmentManager manager, Object owner) {
        return beginTransaction(manager, owner);
    }
}
