package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.VibratorEggClassicActivity;

import app.base2.DeviceInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.bridge.GifFragment;

/**
 * The egg's classic page: its heating button switches the device's vibration on and off over BLE, and leaving
 * the page stops it. The bytes are read back from the device side of the BLE stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VibratorEggBleTest {

    private BleDevice egg;

    @Before
    public void connectDevice() {
        BleDeviceSide.reset();
        egg = BleDeviceSide.powerOn("egg", "AA:BB:CC:DD:EE:01");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        MyApplication.connectBleDevice(app, egg);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(egg, MyApplication.connectedDevice);
    }

    @Test
    public void heatingButtonWritesOnOffAndLeavingWritesStop() {
        ActivityController<VibratorEggClassicActivity> controller =
                Robolectric.buildActivity(VibratorEggClassicActivity.class).setup();
        View heating = controller.get().findViewById(R.id.bt_heating);

        heating.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x01, 0x01}, lastWrite());

        heating.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x00, 0x01}, lastWrite());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        BleDeviceSide.Write stop = writes.get(writes.size() - 2);
        assertArrayEquals(new byte[]{0x00, 0x00}, stop.data);
        assertEquals(DeviceInfoHelper.textString04, stop.characteristic);
        assertArrayEquals(new byte[]{0x00, 0x01}, lastWrite());
    }

    @Test
    public void inBroadcastModeHeatingButtonAdvertisesInsteadOfWriting() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        app.ble.BleAdvertiser.getInstance().advertiser = null; // the singleton outlives an earlier test's adapter
        MyApplication.flagV = true;
        int writesBefore = BleDeviceSide.writes().size();
        VibratorEggClassicActivity egg = Robolectric.buildActivity(VibratorEggClassicActivity.class).setup().get();

        egg.findViewById(R.id.bt_heating).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
        assertEquals(writesBefore, BleDeviceSide.writes().size());
        assertTrue(egg.vibrating);
    }

    @Test
    public void gifTabCellPlaysItsPatternAndStopsOnSecondTap() {
        MyApplication.sdkState = null;
        VibratorEggClassicActivity egg = Robolectric.buildActivity(VibratorEggClassicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GifFragment gif = (GifFragment) egg.currentFragment;
        gif.layout1.performClick();
        assertTrue(gif.gifView5.isPlaying());
        gif.layout1.performClick();
        assertFalse(gif.gifView5.isPlaying());
        assertArrayEquals(new byte[]{0x00, 0x00}, lastWrite());
    }

    @After
    public void directMode() {
        MyApplication.flagV = false;
    }

    private byte[] lastWrite() {
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        return writes.get(writes.size() - 1).data;
    }
}
