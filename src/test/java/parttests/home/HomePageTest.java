package parttests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.home.ShwWebViewActivity;

import parttests.Clicks;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The home tab's entries open their pages: explore, scenario and the show web page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private MainActivity main;

    @Before
    public void openHome() throws ReflectiveOperationException {
        Clicks.reset();
        // the hidden permission names stay blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("", Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"which_device\":\"toy\",\"Func\":\"{}\"}",
                DeviceInfo.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    private <T extends Activity> T open(int entry, Class<T> page) {
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    @Test
    public void exploreEntryOpensExploreWithItsGuide() {
        ExploreModeActivity explore = open(R.id.rl_explore, ExploreModeActivity.class);
        assertTrue(explore.playing);
        assertFalse(explore.isFinishing());
    }

    @Test
    public void configuredEntriesShowTheirWordsWithRoom() {
        JsonCacheHelper.getInstance(main).saveObject(new Gson().fromJson(
                "{\"explore\":{\"isShow\":true,\"desc\":\"Try it\"},\"scene\":{\"isShow\":true}}", AppConfig.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        for (int entry : new int[]{R.id.rl_explore, R.id.rl_scene}) {
            View view = main.findViewById(entry);
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
        assertEquals("Try it", ((TextView) main.findViewById(R.id.tv_ts_desc)).getText().toString());
        open(R.id.rl_explore, ExploreModeActivity.class);
    }

    @Test
    public void withoutDeviceExploreEntryAsksInsteadOfOpening() {
        MyApplication.bindInfo = null;
        main.findViewById(R.id.rl_explore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sceneEntryStartsScenarioPage() {
        // the page itself stops in CommonUtils.randomString, whose character pool is a hidden (blank) string
        main.findViewById(R.id.rl_scene).performClick();
        assertEquals(ScenarioModeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchEntryOpensShowPageOnConfiguredAddress() {
        JsonCacheHelper.getInstance(main).saveObject(
                new Gson().fromJson("{\"shw\":{\"h5Url\":\"https://shw.example/\"}}", AppConfig.class));
        ShwWebViewActivity web = open(R.id.ll_search, ShwWebViewActivity.class);
        ShadowWebView view = shadowOf(web.webView);
        assertTrue(view.getLastLoadedUrl(), view.getLastLoadedUrl().startsWith("https://shw.example/"));
    }
}
