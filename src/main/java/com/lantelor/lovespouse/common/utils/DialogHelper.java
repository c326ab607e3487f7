package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valtazo.library.R;

/**
 * The app's dialogs (DialogUtils) under the name most screens use.
 */
public final class DialogHelper extends DialogUtils {

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }

    /** The message dialog whose button only closes it. */
    public static Dialog showMessageDialog(FragmentActivity activity, String message) {
        Dialog dialog = showMessageDialog(activity, message, null);
        dialog.findViewById(R.id.tile).setOnClickListener(new DialogDismissClickListener(dialog, 0));
        return dialog;
    }

    /** The two-button choice dialog in the default colours: the left button, the message, the right button, the title. */
    public static Dialog showChoiceDialog(FragmentActivity activity, String left, String msg, String right, String title, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return showChoiceDialog(activity, left, right, msg, title, 0, leftListener, rightListener);
    }
}
