package parttests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.FragmentRealTimeDynamic;
import com.lantelor.lovespouse.module.home.HistoryActivity;
import com.lantelor.lovespouse.module.home.TimeModePhbActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import parttests.Clicks;

import app.base2.Constants;

/**
 * The real-time page of the control screen: while a session is timed, each value the toy notifies moves the
 * count; stopping offers to save it; its links open the history and the ranking pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeDynamicTest {
    private ControlActivity control;
    private BleDevice toy;

    @Before
    public void openControl() throws ReflectiveOperationException {
        toy = Toys.connect("LS toy", "AA:BB:CC:DD:EE:14", "{\"BarCode\":\"LS-0003\",\"which_device\":\"toy\","
                + "\"Func\":\"{'MODE_REAL_TIME_DYNAMIC':true}\"}");
        control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    @Test
    public void deviceValuesCountWhileTimingAndStoppingOffersToSave() throws InterruptedException {
        FragmentRealTimeDynamic page = (FragmentRealTimeDynamic) control.fragments.get(0);
        control.findViewById(R.id.iv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, control.findViewById(R.id.tb_save).getVisibility());

        // the connection starts the value notifications after its own 2 s delay
        boolean heard = false;
        for (int i = 0; i < 400 && !heard; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            heard = BleDeviceSide.sendNotification(toy, Constants.VALUE_SERVICE_UUID, Constants.VALUE_NOTIFY_UUID, new byte[]{0, 7});
        }
        assertTrue(heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.dynamicCount);
        assertEquals("1", ((TextView) control.findViewById(R.id.tv_count)).getText().toString());

        control.findViewById(R.id.iv_start).performClick();
        assertEquals(View.VISIBLE, control.findViewById(R.id.tb_save).getVisibility());
    }

    @Test
    public void sessionTimedAfterLeavingThePageStartsFromNought() {
        MyApplication.bindInfo = new Gson().fromJson("{\"BarCode\":\"LS-0003\",\"which_device\":\"toy\","
                + "\"Func\":\"{'MODE_REAL_TIME_DYNAMIC':true,'MODE_MUSE':true}\"}", DeviceInfo.class);
        control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        FragmentRealTimeDynamic page = (FragmentRealTimeDynamic) control.fragments.get(0);
        Clicks.tap(control.findViewById(R.id.iv_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int firstSession = page.elapsedSeconds;
        assertTrue(firstSession > 0);

        control.selectMode(1); // the page is left mid-session, which ends it
        shadowOf(Looper.getMainLooper()).idle();
        control.selectMode(0);
        Clicks.tap(control.findViewById(R.id.iv_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(firstSession, page.elapsedSeconds); // as long a session counts as long
    }

    @Test
    public void linksOpenHistoryAndRankingWhichLoadTheirLists() throws InterruptedException {
        HistoryActivity history = open(R.id.tv_history, HistoryActivity.class);
        for (int i = 0; i < 300 && history.emptyView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        assertEquals(View.VISIBLE, open(R.id.tv_ts, TimeModePhbActivity.class).listLayout.getVisibility());
    }

    private <T extends Activity> T open(int link, Class<T> page) {
        control.findViewById(link).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(control).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
