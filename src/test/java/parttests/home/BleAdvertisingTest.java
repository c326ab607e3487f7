package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.BleAdvertiser;

/**
 * Broadcast mode: a control's command goes out as the manufacturer data of a BLE advertisement.
 */
@RunWith(RobolectricTestRunner.class)
public class BleAdvertisingTest {

    @Test
    public void commandIsAdvertisedAsManufacturerData() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleAdvertiser.getInstance().advertiser = null; // the singleton outlives an earlier test's adapter

        BleAdvertiser.getInstance().startAdvertising(0, new byte[]{0x6d, 0x01});

        BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
        assertEquals(1, shadowOf(advertiser).getAdvertisementRequestCount());
        assertArrayEquals(new byte[]{0x6d, 0x01},
                shadowOf(advertiser).getLastAdvertisingData().getManufacturerSpecificData().get(0xFF));
        assertTrue(BleAdvertiser.getInstance().advertising);
    }
}
