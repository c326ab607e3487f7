package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void videoShockLockOpensWebPage() {
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0001\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":1}],\"Func\":\"{'MODE_CLASSIC':true,'MODE_VIDEO_SHOCK':true}\"}", DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        control.selectMode(1);
        Clicks.click(control.findViewById(R.id.ib_suo));
        WebViewActivity web = Nav.open(control, WebViewActivity.class);
        // the address is a hidden (blank) prefix and a random code, handed on under a hidden (blank) key
        assertEquals(web.url, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.url.matches("[0-9]+"));
        MyApplication.bindInfo = null;
    }
}
