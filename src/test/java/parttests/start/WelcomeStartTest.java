package parttests.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's Application runs its onCreate, the launcher shows and, after its delay, moves on
 * (a fresh install is signed out, so to the login page).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {

    @Test
    public void launcherStartsWithApplicationAndMovesOnToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lantelor.lovespouse.base.MyApplication", app.getClass().getName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launcher).setup();
        Activity welcome = controller.get();
        assertEquals("com.lantelor.lovespouse.module.login.WelcomeActivity", cls.getName());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.lantelor.lovespouse.module.login.LoginActivity", next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }
}
