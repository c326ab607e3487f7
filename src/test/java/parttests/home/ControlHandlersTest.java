package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.ControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** The control screen's own buttons: heating on and off over BLE, and closing the interaction tip. */
@RunWith(RobolectricTestRunner.class)
public class ControlHandlersTest {
    private BleDevice egg;
    private ControlActivity control;

    @Before
    public void openControl() throws ReflectiveOperationException {
        egg = Toys.connect("LS egg", "AA:BB:CC:DD:EE:03", "{\"BarCode\":\"LS-0004\",\"which_device\":\"toy\","
                + "\"ClassicId\":[{\"Id\":1}],\"Func\":\"{'MODE_CLASSIC':true}\"}");
        control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    @Test
    public void heatingButtonSwitchesHeatingOnThenOff() {
        control.findViewById(R.id.iv_jr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{1, 1}, lastWrite().data);
        assertSame(egg, lastWrite().device);

        control.findViewById(R.id.iv_jr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0, 1}, lastWrite().data);
    }

    @Test
    public void closingTheInteractionTipTellsTheServerAndLeaves() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            control.findViewById(R.id.ll_hd_tip).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(control.isFinishing());
            for (int i = 0; i < 300 && !server.requests.contains("POST " + ApiUrls.HD_TIP_OPEN); i++) {
                Thread.sleep(10);
            }
            assertTrue(server.requests.toString(), server.requests.contains("POST " + ApiUrls.HD_TIP_OPEN));
        } finally {
            server.stop();
        }
    }

    private static BleDeviceSide.Write lastWrite() {
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        return writes.get(writes.size() - 1);
    }
}
