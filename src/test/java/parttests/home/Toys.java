package parttests.home;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;

import org.robolectric.RuntimeEnvironment;

import parttests.Clicks;

/** A toy put in range and connected as the app connects it, bound with the given device description. */
final class Toys {
    private Toys() {
    }

    static BleDevice connect(String name, String mac, String bindInfo) {
        Clicks.reset();
        BleDeviceSide.reset();
        BleDevice toy = BleDeviceSide.powerOn(name, mac);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        MyApplication.connectBleDevice(app, toy);
        MyApplication.bindInfo = new Gson().fromJson(bindInfo, DeviceInfo.class);
        return toy;
    }
}
