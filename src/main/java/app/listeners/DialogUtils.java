/*
 * Static helpers for dialog and view-binding code. They check an integer mode, place a dialog
 * window before looking up a child view, and look up a required bound view. They also pass text
 * through three rounds of a decode helper before returning or appending it, and turn small
 * operation codes into names. No method keeps state: each works only on its arguments and the
 * static helpers it calls.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.internal.Utils;

import com.lantelor.lovespouse.module.mine.InformationEditingActivity_ViewBinding;
import com.lantelor.lovespouse.module.mine.SettingLanguageActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;

public final class DialogUtils {
    /**
     * Modes 1 and 2 pass through unchanged; any other value, such as 0 or 3, throws a
     * NullPointerException through throw null.
     */
    public static int normalizeMode(int mode) {
        switch (mode) {
            case 1:
            case 2:
                return mode;
            default:
                throw null;
        }
    }

    /**
     * Gravity and attributes are applied before the lookup, so the caller gets its view from a
     * window already placed. The dialog must already have its content view set, or findViewById
     * finds nothing and returns null.
     */
    public static View applyWindowAndFind(Window window, int gravity, WindowManager.LayoutParams params, Dialog dialog, int viewId) {
        window.setGravity(gravity);
        window.setAttributes(params);
        return dialog.findViewById(viewId);
    }

    /**
     * The name argument is decoded three times in a row before it is given to the required-view
     * lookup as its description; the found view is cast to cls.
     */
    public static Object findRequiredView(String decodedClassName, View view, int id, Class cls) {
        return Utils.findRequiredViewAsType(view, id,
                InformationEditingActivity_ViewBinding.decodeString(
                        InformationEditingActivity_ViewBinding.decodeString(
                                InformationEditingActivity_ViewBinding.decodeString(decodedClassName))),
                cls);
    }

    public static String getLocalizedString(String rawValue) {
        return SettingLanguageActivity.decodeString(SettingLanguageActivity.decodeString(SettingLanguageActivity.decodeString(rawValue)));
    }

    public static void unsupported(Object object, int capacity, int increment, int newSize) {
        throw null;
    }

    public static void appendText(String rawText, StringBuilder builder) {
        builder.append(WorldFragment.decodeText(WorldFragment.decodeText(WorldFragment.decodeText(rawText))));
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Codes 1 to 5 map to the names in order, so 3 gives SUBTRACT; any other code yields the
     * four-letter text null, not a null reference.
     */
    public static String operationName(int op) {
        return op == 1 ? "MERGE" : op == 2 ? "ADD" : op == 3 ? "SUBTRACT" : op == 4 ? "INTERSECT" : op == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
    }
}
