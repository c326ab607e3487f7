package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.module.home.BindResultActivity;
import com.lantelor.lovespouse.module.home.ClassicModeFragment;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.VideoShockMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;
import app.ble.DeviceCommands;
import devserver.LocalApiServer;
import parttests.Clicks;

import java.util.List;

/**
 * Binding a scanned device: the result page asks the server about the code; once the device is found and
 * connected over BLE the control page opens with the mode pages that the device's functions name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAndControlTest {
    private LocalApiServer server;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, "");
        BleDeviceSide.reset();
        BleManager.getInstance().init(app);
        MyApplication.connectedDevice = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        MyApplication.bindInfo = null;
    }

    @Test
    public void bindResultAsksServerThenConnectOpensControlWithDeviceModes() throws Exception {
        server = LocalApiServer.start();
        // ScanActivity hands the scanned code on under a hidden (here blank) key
        Intent scanned = new Intent(app, BindResultActivity.class).putExtra("", "LS-0001");
        BindResultActivity result = Robolectric.buildActivity(BindResultActivity.class, scanned).setup().get();
        for (int i = 0; i < 300 && !server.requests.contains("GET " + ApiUrls.INFO_URL + "LS-0001"); i++) {
            Thread.sleep(10);
        }
        assertTrue(server.requests.toString(), server.requests.contains("GET " + ApiUrls.INFO_URL + "LS-0001"));

        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0001\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":1}],\"Func\":\"{'MODE_CLASSIC':true,'MODE_VIDEO_SHOCK':true}\"}", DeviceInfo.class);
        BleDeviceSide.powerOn("LS other", "AA:BB:CC:DD:EE:01");
        BleDevice egg = BleDeviceSide.powerOn("LS egg", "AA:BB:CC:DD:EE:02");
        app.scanDevice();
        shadowOf(Looper.getMainLooper()).idle();
        // the scan passes over the device of another name, takes the bound one and ends
        assertSame(egg, MyApplication.connectedDevice);
        assertFalse(BleDeviceSide.isConnected(BleDeviceSide.inRange().get(0)));
        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().getScanSate());

        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), next.getComponent().getClassName());
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, control.fragments.size());
        assertTrue(control.fragments.get(0) instanceof ClassicModeFragment);
        assertTrue(control.fragments.get(1) instanceof VideoShockMode);

        // a tapped pattern of the classic page plays and its start command goes to the connected device's control
        // characteristic; tapped again, it stops and its stop command goes. (The patterns' commands are hidden
        // strings, blank here: the bytes are checked to be the tapped pattern's own, not against a value.)
        ControlButton pattern = ((ClassicModeFragment) control.fragments.get(0)).sections.get(0).getButtons().get(0);
        int writesBefore = BleDeviceSide.writes().size();
        Clicks.click(control.findViewById(R.id.iv_icon));
        assertTrue(((GifView) control.findViewById(R.id.iv_icon)).isPlaying());
        Clicks.click(control.findViewById(R.id.iv_icon));
        assertFalse(((GifView) control.findViewById(R.id.iv_icon)).isPlaying());
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes().subList(writesBefore, BleDeviceSide.writes().size());
        assertEquals(2, writes.size());
        for (BleDeviceSide.Write write : writes) {
            assertSame(egg, write.device);
            assertEquals(DeviceInfoHelper.textString03 + "/" + DeviceInfoHelper.textString04, write.service + "/" + write.characteristic);
        }
        assertArrayEquals(DeviceCommands.toBytes(pattern.getNewCommand()), writes.get(0).data);
        assertArrayEquals(DeviceCommands.toBytes(pattern.getStopCommand()), writes.get(1).data);

        control.selectMode(1);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) control.findViewById(R.id.view_pager_3)).getCurrentItem());
        assertEquals(app.getString(R.string.string_control_activity_21), ((android.widget.TextView) control.findViewById(R.id.tv_mode_name_2)).getText().toString());
    }

    @Test
    public void whenTheScanFindsNoDeviceOfItsNameTheResultPageSaysSoAndCloses() {
        BindResultActivity result = Robolectric.buildActivity(BindResultActivity.class,
                new Intent(app, BindResultActivity.class).putExtra("", "LS-0005")).setup().get();
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS far\",\"BarCode\":\"LS-0005\"}", DeviceInfo.class);
        BleDeviceSide.powerOn("LS near", "AA:BB:CC:DD:EE:06");
        app.scanDevice();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(result.isFinishing()); // still scanning: the scan rule gives it 5 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertTrue(result.isFinishing());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.bws)));
        assertEquals(null, shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void everyModePageOfAFullDeviceOpens() {
        // no server here: with the hidden strings blank, HttpClient takes any answer for "signed out" and unbinds.
        // Left out: explore and scenario (their switch is a hidden key; the scenario page stops in
        // CommonUtils.randomString, whose character pool is hidden) and delimit (its waveform is a hidden string).
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0002\",\"which_device\":\"toy\",\"SB\":\"S1\","
                + "\"ClassicId\":[{\"Id\":101},{\"Id\":2},{\"Id\":1}],\"Func\":\"{'MODE_REAL_TIME_DYNAMIC':true,"
                + "'MODE_CLASSIC':true,'MODE_WEB_VIEW':true,'MODE_WEB_VIEW2':true,'MODE_VIDEO_SHOCK2':true,"
                + "'MODE_VIDEO_INTERACTIVE':true,'MODE_MUSICAL':true,'MODE_CUSTOMIZE':true}\"}",
                DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < control.fragments.size(); i++) {
            control.selectMode(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(control.fragments.get(i).getClass().getSimpleName(), control.fragments.get(i).isAdded());
        }
        assertEquals(10, control.fragments.size());
    }

    @Test
    public void aDeviceWhoseFunctionsEnableNoModeOpensAnEmptyControlPage() {
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0004\",\"which_device\":\"toy\","
                + "\"Func\":\"{'MODE_CLASSIC':false}\"}", DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(control.modes.isEmpty() && control.fragments.isEmpty());
        assertFalse(control.isFinishing());
        assertFalse(control.findViewById(R.id.iv_lz).isShown()); // no mode to record
    }

    @Test
    public void classicPageSwitchesItsPatternsBetweenListAndGrid() throws Exception {
        Clicks.reset();
        MyApplication.bindInfo = new Gson().fromJson("{\"BleName\":\"LS egg\",\"BarCode\":\"LS-0003\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":1}],\"Func\":\"{'MODE_CLASSIC':true}\"}", DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClassicModeFragment classic = (ClassicModeFragment) control.fragments.get(0);
        assertTrue(!classic.changed && !classic.adapter.gridMode);

        Clicks.tap(control.findViewById(R.id.ivChange));
        assertTrue(classic.changed && classic.adapter.gridMode);
    }
}
