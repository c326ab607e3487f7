package listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.lantelor.lovespouse.module.sj.WorldFaceActivity;

/**
 * Watches the face page's layout for the soft keyboard: while it covers a quarter of the page or more, the close
 * buttons are locked, so a tap outside only hides the keyboard.
 */
public final class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WorldFaceActivity activity;

    public RootLayoutListener(WorldFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activity.firstChildView.getWindowVisibleDisplayFrame(visible);
        int height = activity.firstChildView.getRootView().getHeight();
        activity.locked = height - visible.bottom > height / 4;
    }
}
