package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.mine.CardDescActivity;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.lantelor.lovespouse.module.mine.WebViewActivity;
import com.lantelor.lovespouse.module.sj.CardActivity;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Pages that only show: the card description (from the props screen's title), the web page of a mine-tab entry
 * and the web page behind the video-shock mode's lock. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void propsTitleOpensCardDescription() {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        Clicks.click(cards.findViewById(R.id.tvTitle));
        CardDescActivity desc = Nav.open(cards, CardDescActivity.class);
        assertEquals(desc.getString(R.string.tv_cardes), ((TextView) desc.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void diamondEntryLoadsTheConfiguredPage() {
        // the page address is handed on and read under hidden (blank) keys, which match each other here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication())
                .saveObject(new Gson().fromJson("{\"diamondUrl\":\"https://diamond.test/page\"}", AppConfig.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Clicks.click(main.findViewById(R.id.bm_me));
        Clicks.click(main.findViewById(R.id.layout_zs));
        ScanDetailActivity page = Nav.open(main, ScanDetailActivity.class);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://diamond.test/page"));
    }

    private static WebViewActivity videoShockLockPage() {
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0001\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":1}],\"Func\":\"{'MODE_CLASSIC':true,'MODE_VIDEO_SHOCK':true}\"}", DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        control.selectMode(1);
        Clicks.click(control.findViewById(R.id.ib_suo));
        WebViewActivity web = Nav.open(control, WebViewActivity.class);
        MyApplication.bindInfo = null;
        return web;
    }

    @Test
    public void videoShockLockOpensWebPage() {
        WebViewActivity web = videoShockLockPage();
        // the address is a hidden (blank) prefix and a random code, handed on under a hidden (blank) key
        assertEquals(web.url, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.url.matches("[0-9]+"));
    }

    @Test
    public void webPageOpensInTheBrowserAndItsCloseGoesBack() {
        WebViewActivity web = videoShockLockPage();
        View screen = web.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, web.getString(R.string.web_open_browser), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(Uri.parse(web.url), shadowOf(web).getNextStartedActivity().getData());

        shadowOf(web.webView).setCanGoBack(true); // a page further in
        found.clear();
        screen.findViewsWithText(found, web.getString(R.string.web_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
    }
}
