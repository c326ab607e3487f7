package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.view.VerticalSeekBar;
import com.lantelor.lovespouse.module.home.ControlActivity;

import parttests.Clicks;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import com.lantelor.lovespouse.module.home.CustomizeMode;
import com.lantelor.lovespouse.module.home.VideoShockMode2;

import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.MuseMode;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import app.base2.DeviceInfoHelper;
import app.bridge.HomeFragment;
import app.bridge.TimeModeFragment;
import app.bridge.WebViewFragment;
import app.bridge.WebViewFragment2;

/** Pages that ControlActivity builds from the device's classic ids (2: HomeFragment, >100: TimeModeFragment) and Func. */
@RunWith(RobolectricTestRunner.class)
public class ControlPagesTest {
    private ActivityController<ControlActivity> controller;
    private ControlActivity control;

    @Before
    public void openControl() throws ReflectiveOperationException {
        BleDevice egg = Toys.connect("LS egg", "AA:BB:CC:DD:EE:05", "{\"BarCode\":\"LS-0005\",\"SB\":\"SB-5\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":2},{\"Id\":101}],\"Func\":\"{'MODE_CLASSIC':true,'MODE_CUSTOMIZE':true,'MODE_VIDEO_SHOCK2':true,'MODE_MUSE':true,'MODE_WEB_VIEW':true,'MODE_WEB_VIEW2':true,'MODE_HD':true}\"}");
        // signed in to IM with one friend (the friend page lists them)
        V2TIMManager.getInstance().login("5202", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("5201"), null);
        V2TIMManager.getInstance().login("5201", "", null);
        controller = Robolectric.buildActivity(ControlActivity.class).setup();
        control = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : control.fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + control.fragments);
    }

    @Test
    public void homePageCellPlaysItsPatternAndWritesIt() {
        HomeFragment home = page(HomeFragment.class);
        home.bottomCell1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.topGif1.isPlaying());
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        assertArrayEquals(new byte[]{0, 2}, writes.get(writes.size() - 1).data);
    }

    @Test
    public void timeModeIconSwitchesReadyState() {
        TimeModeFragment time = page(TimeModeFragment.class);
        time.icon.performClick();
        assertTrue(time.ready);
        time.icon.performClick();
        assertTrue(!time.ready);
    }

    @Test
    public void timeModeTabWritesItsTimerCommand() {
        TimeModeFragment time = page(TimeModeFragment.class);
        Clicks.click(time.getView().findViewById(R.id.rb_time_down));
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        assertArrayEquals(new byte[]{82, 0}, writes.get(writes.size() - 1).data);
    }

    @Test
    public void timeModeTimerStopsTickingWhenThePageIsDestroyed() {
        TimeModeFragment time = page(TimeModeFragment.class);
        // the timer toy's bar code is a hidden (blank) string here: the page stands as it does for that toy
        time.active = true;
        // the toy reports its count (under a hidden, blank extra key): the timer starts ticking
        control.sendBroadcast(new Intent(DeviceInfoHelper.timerCountAction).setPackage(control.getPackageName()).putExtra("", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.timing);
        controller.pause().stop().destroy();
        assertFalse(time.tickHandler.hasMessages(0));
    }

    @Test
    public void timeModePageOpensWithNoBoundDevice() {
        // as remote play adds the page for the partner's toy outside a call, when this phone has no toy bound
        MyApplication.bindInfo = null;
        TimeModeFragment time = new TimeModeFragment();
        control.getSupportFragmentManager().beginTransaction().add(time, null).commitNow();
        assertTrue(time.isResumed());
    }

    @Test
    public void customizeSliderWritesBothStrengths() {
        CustomizeMode customize = page(CustomizeMode.class);
        ((VerticalSeekBar) customize.getView().findViewById(R.id.vsb_fd)).listener.onStopTracking(30);
        ((VerticalSeekBar) customize.getView().findViewById(R.id.vsb_sd)).listener.onStopTracking(70);
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        assertArrayEquals(new byte[]{(byte) 0xaa, 2, 70, 0, 30}, writes.get(writes.size() - 1).data);
    }

    @Test
    public void customizeBarDragReadsWhereItStops() {
        View page = page(CustomizeMode.class).getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        VerticalSeekBar bar = page.findViewById(R.id.vsb_sd);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = bar.getWidth() / 2f;
        // the thumb starts at the bottom (strength 0)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() - 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, bar.getHeight() / 4f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 4f, 0));
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        int strength = writes.get(writes.size() - 1).data[2];
        assertTrue("strength " + strength, strength > 50 && strength < 100);
    }

    @Test
    public void videoShockPlayButtonPicksAVideoAndPlaysIt() {
        VideoShockMode2 shock = page(VideoShockMode2.class);
        shock.getView().findViewById(R.id.play_btn).performClick();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/clip.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent pick = shadowOf(control).getNextStartedActivityForResult().intent;
        shadowOf(control).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        assertEquals("/sdcard/clip.mp4", shock.videoUrl);
    }

    @Test
    public void musePageTakesPressureReadingsOnceShown() {
        MuseMode muse = page(MuseMode.class);
        control.selectMode(control.fragments.indexOf(muse));
        shadowOf(Looper.getMainLooper()).idle();
        control.sendBroadcast(new Intent(DeviceInfoHelper.dataAction).setPackage(control.getPackageName()).putExtra("", 42));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(muse.dataReceived);
        assertEquals(42, muse.pressure);
    }

    @Test
    public void friendPageShowsTheFriendsRows() throws InterruptedException {
        HdFragment friends = page(HdFragment.class);
        control.selectMode(control.fragments.indexOf(friends));
        RecyclerView rows = friends.getView().findViewById(R.id.friends_list);
        for (int i = 0; i < 200 && rows.getChildCount() == 0; i++) {
            Thread.sleep(10); // the list is asked for on a worker
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(1, rows.getChildCount());
        assertTrue(rows.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void webPagesLoadTheDeviceLabelPage() {
        String url = control.getString(2131820955);
        assertEquals(url, shadowOf(page(WebViewFragment2.class).webView).getLastLoadedUrl());
        WebViewFragment web = page(WebViewFragment.class);
        control.selectMode(control.fragments.indexOf(web));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
    }
}
