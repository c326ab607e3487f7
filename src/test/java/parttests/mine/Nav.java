package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.lantelor.lovespouse.common.utils.CommonUtils;

import org.robolectric.Robolectric;

/** Moves through the app's screens: a click as a user makes it, and the screen that it started. */
final class Nav {
    private Nav() {
    }

    /** Clicks the view as after a pause (ButterKnife and CommonUtils.isDuplicateCall drop quick repeats) and lets the loop run. */
    static void click(Activity screen, int id) {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true); // a click of an earlier test may have left its re-enable unrun
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CommonUtils.lastCallTime = 0;
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that from started next, built from its Intent. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
