package dialogtools;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Places a dialog's window and looks up one of its views.
 */
public final class DialogViewUtils {

    private DialogViewUtils() {
    }

    /** Sets the window's gravity and attributes, then returns the dialog's view with the id. */
    public static View setupAndFindView(Window window, int gravity, WindowManager.LayoutParams params, Dialog dialog, int id) {
        window.setGravity(gravity);
        window.setAttributes(params);
        return dialog.findViewById(id);
    }
}
