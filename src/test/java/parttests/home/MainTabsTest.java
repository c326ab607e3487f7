package parttests.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.mine.MineFragment;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main page opens on the home tab; each bottom tab shows its page, built once and shown again on return.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void bottomTabsSwitchPages() throws ReflectiveOperationException {
        Clicks.reset();
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.currentFragment;
        assertTrue(home instanceof MainFragment);

        click(main, R.id.bm_world);
        assertTrue(main.currentFragment instanceof WorldHomeFragment);
        assertTrue(home.isHidden());

        click(main, R.id.bm_me);
        assertTrue(main.currentFragment instanceof MineFragment);

        click(main, R.id.bm_home);
        assertSame(home, main.currentFragment);
        assertTrue(!home.isHidden());
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
