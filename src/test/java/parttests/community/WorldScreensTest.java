package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.sj.WorldFaceActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;
import com.lantelor.lovespouse.module.sj.WorldSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The world page opens its filter settings, which keep the chosen sex, and a talent's face screen, which sends typed text encoded; collecting with no bottle in the profile, or before the app's config is cached, shows the tip. */
@RunWith(RobolectricTestRunner.class)
public class WorldScreensTest {

    @Test
    public void settingsKeepTheChosenSex() throws Exception {
        WorldFragment world = (WorldFragment) Community.worldTab().currentFragment;
        Thread.sleep(600);
        click(world.getView().findViewById(R.id.iv_sxtb));
        WorldSettingActivity settings = Community.next(world.getActivity(), WorldSettingActivity.class);

        click(settings.findViewById(R.id.rl_nv));
        assertEquals(R.drawable.drawable_world_setting_activity_2, shadowOf(settings.findViewById(R.id.rl_nv).getBackground()).getCreatedFromResId());
        assertTrue(settings.findViewById(R.id.iv_bx_select).getVisibility() != View.VISIBLE);
        click(settings.findViewById(R.id.rl_sex_bx));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_bx_select).getVisibility());
    }

    @Test
    public void collectWithNoBottleInTheProfileShowsTheTip() throws Exception {
        WorldFragment world = (WorldFragment) Community.worldTab().currentFragment;
        parttests.Clicks.tap(world.getView().findViewById(R.id.find_required_view3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collectBeforeTheAppConfigIsCachedShowsTheTip() throws Exception {
        WorldFragment world = (WorldFragment) Community.worldTab().currentFragment;
        JsonCacheHelper.preferences.edit().remove(AppConfig.class.getName()).commit();
        parttests.Clicks.tap(world.getView().findViewById(R.id.find_required_view3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void talentOpensTheFaceScreenAndClosesIt() throws Exception {
        WorldFragment world = (WorldFragment) Community.worldTab().currentFragment;
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"userId\":\"7\",\"isTalent\":true}", UserProfile3.class));
        Thread.sleep(600);
        click(world.getView().findViewById(R.id.rl_sy_co));
        WorldFaceActivity face = Community.next(world.getActivity(), WorldFaceActivity.class);

        Thread.sleep(1100);
        click(face.findViewById(R.id.id_world_face_activity));
        assertTrue(face.isFinishing());
    }

    @Test
    public void faceTextWithSpacesAndAmpersandsGoesIntoTheUrlEncoded() throws Exception {
        WorldFragment world = (WorldFragment) Community.worldTab().currentFragment;
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"userId\":\"7\",\"isTalent\":true}", UserProfile3.class));
        Thread.sleep(600);
        click(world.getView().findViewById(R.id.rl_sy_co));
        WorldFaceActivity face = Community.next(world.getActivity(), WorldFaceActivity.class);
        // the keyboard service's name is a hidden string that stays blank here: the host hands its keyboard under it
        ((ShadowContextImpl) Shadow.extract(face.getBaseContext())).setSystemService("", face.getSystemService(Context.INPUT_METHOD_SERVICE));

        click(Community.firstRow((ViewGroup) face.findViewById(R.id.my_grid_view_3)).findViewById(R.id.layout));
        ((EditText) face.findViewById(R.id.et_text_2)).setText("hi there & x=1");
        Thread.sleep(1100);
        ShadowLog.clear();
        try {
            click(face.findViewById(R.id.id_world_face_activity_2));
        } catch (IllegalArgumentException blankSystemProperty) {
            Community.idle(); // the request stops on a hidden blank string after it logs its url
        }
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("hi%20there%20%26%20x%3D1")));
    }
}
