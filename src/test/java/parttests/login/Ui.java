package parttests.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Clicks as a person would (past the screens' double-click guard of up to a second) and waits for answers. */
final class Ui {
    private Ui() {
    }

    static void click(View view) throws Exception {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        // ButterKnife's click guard is a static flag that a post to the main looper turns back on; a test
        // (of any part) that ends before that post runs leaves it off for the next tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
