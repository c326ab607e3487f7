package parttests.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.mine.DataCenterActivity;
import com.lantelor.lovespouse.module.mine.FollowedActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab of the main screen opens, also before the profile is at hand, and its entries lead to settings, wallet, follows, data and profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabEntriesOpenTheirScreens() {
        // the permissions that the main screen asks for are hidden (blank) strings: granted up front
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // a talent's profile, as its login leaves it: of signed-in users only a talent is shown the data center row
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(
                new Gson().fromJson("{\"isTalent\":true}", UserProfile3.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Nav.tap(main, R.id.bm_me);

        int[] entries = {R.id.id_mine_fragment_4, R.id.id_mine_fragment_3, R.id.tv_gz3, R.id.layout_sj_zx, R.id.iv_edit};
        Class<?>[] screens = {SettingActivity.class, RechargeGoldActivity.class, FollowedActivity.class,
                DataCenterActivity.class, InformationEditingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Nav.tap(main, entries[i]);
            Nav.open(main, (Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void mineTabOpensBeforeTheProfileIsAtHand() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // the app's config is at hand, the user's profile not yet
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(
                new Gson().fromJson("{\"isShowEvaluation\":true}", AppConfig.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Nav.tap(main, R.id.bm_me);
        assertTrue(main.findViewById(R.id.id_mine_fragment_4).isShown());
    }
}
