/*
 * Watches global layout passes to detect whether the soft keyboard is shown. Type 0 uses a
 * BaseActivity's content view and reacts through onKeyboardHidden. Any other type casts the target
 * to VariousInteractiveActivity and clears focus from its input field. Both branches compare the
 * visible frame height with the last height stored on the activity and act only when it changed,
 * so repeated layout passes at the same height do nothing.
 */
package app.base2;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final BaseActivity target;

    public KeyboardLayoutListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.type;
        BaseActivity target2 = this.target;
        switch (i) {
            case 0:
                target2.getClass();
                Rect rect = new Rect();
                target2.contentChild.getWindowVisibleDisplayFrame(rect);
                // Visible height of the window frame, compared with the last stored height.
                int i2 = rect.bottom - rect.top;
                if (i2 != target2.layoutHeight) {
                    int height = target2.contentChild.getRootView().getHeight();
                    // More than a quarter of the root view hidden means the soft keyboard is showing
                    if (height - i2 > height / 4) {
                        Log.e(BaseActivity.decodeString(BaseActivity.decodeString(BaseActivity.decodeString(""))), BaseActivity.decodeString(BaseActivity.decodeString(BaseActivity.decodeString(""))));
                    } else {
                        target2.onKeyboardHidden();
                    }
                    target2.contentChild.requestLayout();
                    // Stored after the check so the next layout pass compares against this height.
                    target2.layoutHeight = i2;
                    return;
                }
                return;
            default:
                // A non-zero type requires the target to be a VariousInteractiveActivity, or this
                // cast throws.
                VariousInteractiveActivity activity = (VariousInteractiveActivity) target2;
                int i4 = VariousInteractiveActivity.DEFAULT_MODE;
                activity.getClass();
                Rect rect2 = new Rect();
                activity.contentView.getWindowVisibleDisplayFrame(rect2);
                int i5 = rect2.bottom - rect2.top;
                // pageIndex holds the last visible height here, using the same threshold test as
                // the type 0 branch.
                if (i5 != activity.pageIndex) {
                    int height2 = activity.contentView.getRootView().getHeight();
                    int i6 = height2 - i5;
                    if (i6 > height2 / 4) {
                        Log.e(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))), VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))));
                    } else {
                        activity.inputEdit.clearFocus();
                    }
                    activity.contentView.requestLayout();
                    activity.pageIndex = i5;
                    return;
                }
                return;
        }
    }
}
