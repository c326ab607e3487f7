/*
 * Reacts to BLE connection results from the FastBle library by updating the connection fields that
 * MyApplication shares. A failed connect clears inCall, scannedDevice and connectedDevice. A
 * successful connect sets those fields and broadcasts BLE_CONNECTED. Two seconds later, on a Timer
 * thread, it reads the bound device's func JSON and picks which notification path to start. That
 * choice hands control either to BleDataNotifyCallback or to the application's own notify
 * starters.
 */
package app.base2;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger2;

public final class BleConnectCallback extends BleGattCallback {
    public final MyApplication application;

    public BleConnectCallback(MyApplication application) {
        this.application = application;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String in the platform
     * default charset. XOR with the same mask undoes itself, so byte 0x00 becomes 0x6f and 0x6f
     * becomes 0x00 again. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decodeText(String cx) {
        byte[] byteSet4 = Base64.getDecoder().decode(cx);
        byte[] resultBytes = new byte[byteSet4.length];
        for (int i=0; i<byteSet4.length; i++) {
            resultBytes[i] = (byte) (byteSet4[i] ^ 0x6f);
        }
        return new String(resultBytes);
    }
    @Override
    public void onStartConnect() { }
    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        Logger2.logLine(decodeText(decodeText(decodeText(""))) + exception.getDescription()
        );
        // Both device fields are nulled here, so later code that checks connectedDevice treats the
        // link as absent.
        MyApplication.inCall = false;
        application.scannedDevice = null;
        MyApplication.connectedDevice = null;
    }
    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        Logger2.logLine(decodeText(decodeText(decodeText(""))));
        MyApplication.inCall = true;
        application.scannedDevice = bleDevice;
        MyApplication.connectedDevice = bleDevice;
        MyApplication.sendActionBroadcast(application, BroadcastConstants.BLE_CONNECTED, BroadcastConstants.BLE_CONNECTED, 2);
        Timer timer = new Timer();
        // Runs 2000 ms after the connect on the Timer's own thread, not the main thread.
        // configJson is reloaded only when bindInfo has a non-empty func. A JSONException or a
        // null bindInfo leaves the previous configJson in place.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (MyApplication.bindInfo != null && !TextUtils.isEmpty(MyApplication.bindInfo.getFunc())) {
                        String func = MyApplication.bindInfo.getFunc();
                        application.configJson = new JSONObject(func);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                application.bleNotifyStarted = false; // 新连接/启动notify流程
                // The flags are checked in order: power notify, then start notify, then
                // characteristic, and the first true one wins. A null configJson, or one with none
                // of the flags set, falls through to startValueNotify.
                if (application.configJson != null && application.configJson.optBoolean(BroadcastConstants.KEY_FUNC_POWER_NOTIFY)) {
                    if (MyApplication.connectedDevice != null) {
                        application.bleNotifyStarted = false;
                        BleManager.getInstance().notify(MyApplication.connectedDevice, BroadcastConstants.POWER_SERVICE_UUID, BroadcastConstants.POWER_CHARACTERISTIC_UUID, new BleDataNotifyCallback(application));
                    }
                }
                else if (application.configJson != null && application.configJson.optBoolean(BroadcastConstants.KEY_FUNC_START_NOTIFY)) {
                    application.startValueNotify();
                }
                else if (application.configJson != null && application.configJson.optBoolean(BroadcastConstants.KEY_FUNC_CHARACTERISTIC)) {
                    application.startPrimaryNotify();
                }
                else {
                    application.startValueNotify();
                }
            }
        }, 2000);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {}
}
