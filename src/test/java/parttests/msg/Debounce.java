package parttests.msg;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is process-wide and re-enabled by a posted task: a click that an earlier test left
 * pending (its task dropped with that test's looper) would swallow this test's first click.
 */
final class Debounce {
    private Debounce() {
    }

    static void reset() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
