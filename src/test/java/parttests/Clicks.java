package parttests;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lantelor.lovespouse.common.utils.CommonUtils;

import java.lang.reflect.Field;

/**
 * Clicks as a person makes them, past the app's double-click guards: ButterKnife's process-wide switch (turned back
 * on by a task posted to the main looper, which a click at the end of an earlier test leaves unrun) and
 * CommonUtils' one-second guard.
 */
public final class Clicks {
    private Clicks() {
    }

    /** Opens both guards, as after a pause. */
    public static void reset() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CommonUtils.lastCallTime = 0;
    }

    /** Clicks the view past the guards and lets the main looper run. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view as a person taps it: only once its screen, laid out at 1080x1920, shows it enabled and with a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = view.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue("not shown enabled with a size: " + view, view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }
}
