package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import parttests.Clicks;

/** Moves through the app's screens: taps what a screen shows, and opens the screen that a tap started. */
final class Nav {
    private Nav() {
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

    /** Taps the view of screen as a person does (see Clicks.tap). */
    static void tap(Activity screen, int id) {
        Clicks.tap(screen.findViewById(id));
    }
}
