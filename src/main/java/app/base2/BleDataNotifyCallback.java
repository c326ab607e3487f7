/*
 * Handles the power characteristic subscription that BleConnectCallback starts. Each change is
 * turned into hex, and its last byte is broadcast as ACTION_POWER. On the first change it also
 * subscribes the value characteristic with BleValueNotifyCallback. The application's
 * bleNotifyStarted flag makes that second subscription happen once per connection.
 */
package app.base2;

import android.content.Intent;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.CommonUtils;

import java.util.Base64;

import util.Logger2;

public final class BleDataNotifyCallback extends BleNotifyCallback {
    public final MyApplication application;

    public BleDataNotifyCallback(MyApplication application) {
        this.application = application;
    }

    public static String decodeText(String cx) {
        byte[] byteSet4 = Base64.getDecoder().decode(cx);
        byte[] resultBytes = new byte[byteSet4.length];
        for (int i=0; i<byteSet4.length; i++) {
            resultBytes[i] = (byte) (byteSet4[i] ^ 0x6f);
        }
        return new String(resultBytes);
    }
    @Override
    public void onNotifySuccess() {
        Log.e(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        MyApplication.startDeviceNotify(application);
    }
    @Override
    public void onNotifyFailure(BleException exception) {
        Log.e(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        MyApplication.startDeviceNotify(application);
    }

    @Override
    public void onCharacteristicChanged(byte[] value) {
        String hex = CommonUtils.bytesToHex(value);
        application.notifyValue = hex;
        // Only the last two hex characters count. If bytesToHex gives "015A", the substring is
        // "5A" and parseInt yields 90, which is both logged and put into the int extra.
        String newString = hex.substring(hex.length() - 2);
        final String device_power = newString; //取每次接收值的最后两位
        String number = String.valueOf(Integer.parseInt(device_power, 16));
        Logger2.logTagged(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))) + application.notifyValue + decodeText(decodeText(decodeText(""))) + number);
        Intent intent = new Intent(BroadcastConstants.ACTION_POWER);
        intent.putExtra(decodeText(decodeText(decodeText(""))), Integer.parseInt(device_power, 16));
        intent.putExtra(decodeText(decodeText(decodeText(""))), application.notifyValue);
        application.sendBroadcast(intent);
        // 首次收到数据后再订阅第二个特征值
        if (!application.bleNotifyStarted) {
            // BleConnectCallback resets bleNotifyStarted to false before subscribing power, so
            // only the first change after each connect subscribes the second characteristic.
            application.bleNotifyStarted = true;
            BleManager.getInstance().notify(MyApplication.connectedDevice, BroadcastConstants.VALUE_SERVICE_UUID, BroadcastConstants.VALUE_CHARACTERISTIC_UUID, new BleValueNotifyCallback(application));
        }

    }
}
