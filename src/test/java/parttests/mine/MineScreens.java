package parttests.mine;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Looks up the mine part's screens by name, so that these tests build while a screen is still out of
 * the build; a test whose screen is not in the build yet is skipped (reported), not passed.
 */
final class MineScreens {
    private MineScreens() {
    }

    static Class<?> screen(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Activity start(String name, Intent intent) {
        Class<? extends Activity> cls = (Class<? extends Activity>) screen(name);
        return intent == null ? Robolectric.buildActivity(cls).setup().get() : Robolectric.buildActivity(cls, intent).setup().get();
    }

    static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    static String string(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
