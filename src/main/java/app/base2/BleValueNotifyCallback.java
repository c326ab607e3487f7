/*
 * Receives changes on the value characteristic that BleDataNotifyCallback subscribes. It stores
 * each change as hex in the application's notifyValue and rebroadcasts the whole value as a
 * base-16 int. Subscribe success and failure are only logged.
 */
package app.base2;

import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.CommonUtils;

import java.util.Base64;

public final class BleValueNotifyCallback extends BleNotifyCallback {
    public final MyApplication application;

    public BleValueNotifyCallback(MyApplication application) {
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
    }
    @Override
    public void onNotifyFailure(BleException exception) {
        Log.e(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
    }

    @Override
    public void onCharacteristicChanged(byte[] value) {
        String hex = CommonUtils.bytesToHex(value);
        application.notifyValue = hex;
        // The whole hex string is parsed, so bytes 0x01 0x00 give 256. More than eight hex digits,
        // or a value above 7FFFFFFF, makes Integer.parseInt throw NumberFormatException.
        Log.e(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))) + Integer.parseInt(application.notifyValue, 16));
        MyApplication.sendActionBroadcast(application, decodeText(decodeText(decodeText(""))),decodeText(decodeText(decodeText(""))),Integer.parseInt(application.notifyValue, 16));
    }

}
