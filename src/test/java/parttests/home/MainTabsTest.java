package parttests.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.HdHomeFragment;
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
 * The main page opens on the home tab; each bottom tab shows its page, built once and shown again on return; the
 * home tab's interaction and device-search entries open the interaction tab.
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

    @Test
    public void homeEntriesOpenTheInteractionTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MyApplication.bindInfo = null; // no toy bound: the search entry goes to the interaction tab
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(
                new Gson().fromJson("{\"isShowTalentIcon\":true}", AppConfig.class));
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(
                new Gson().fromJson("{\"userid\":\"1001\"}", UserProfile3.class));
        // the pair flag, kept under a hidden key (blank here) and the user id: not the talent's own pair
        PrefsHelper.putBoolean("", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int entry : new int[]{R.id.tv_hd, R.id.out_layout}) {
            tap(main, R.id.bm_home);
            tap(main, entry);
            assertTrue(main.currentFragment instanceof HdHomeFragment);
            assertSame(main.bmHd, main.selectedMenu);
        }
    }

    /** Taps the view once the screen is laid out and it shows with a size. */
    private static void tap(MainActivity main, int id) {
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View view = main.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Clicks.click(view);
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
