/*
 * Turns commands from a web page's JavaScript interface into BLE output for the connected device.
 * onSingleShock chooses its path twice: first by the shape of the level string (two characters or
 * a number), then by MyApplication.flagV. That flag selects between broadcasting a payload through
 * BleAdvertiser and writing to MyApplication.connectedDevice through BleManager. Each write
 * carries a BleWriteHandler that logs the bytes and the result. onContinuousVibration only logs
 * its argument, and onAdvertise has no body.
 */
package app.bridge;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.JSInterface;

import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import util.Logger2;
import util.WindowUtils;

import java.util.Base64;

public final class JsBridgeHandler implements JSInterface.ClickListener {

    public final WebViewFragment host;

    public JsBridgeHandler(WebViewFragment host) {
        this.host = host;
    }

    @Override
    public final void onSingleShock(String level) {
        // The raw level is logged before any parsing, so even text that later makes parseInt throw
        // still appears in the log.
        Logger2.log(decode232(decode232(decode232("")))
                + level
        );
        int intensity;
        // A two-character level is passed to DeviceCommands as it is; for example "12" takes this
        // branch, while "5" or "100" go on to numeric parsing. A null level goes to the else
        // branch.
        if (level != null && level.length() == 2) {
            if (MyApplication.flagV) {
                // In advertising mode the shock payload is broadcast rather than written over a
                // connection, so no write callback is involved.
                BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encodeShock(level));
            } else {
                byte[] transmitos = DeviceCommands.toCommandBytes(level);
                // Writes to the connected device using the two identifiers held in
                // DeviceInfoHelper. The same array is given to BleWriteHandler, so its hex appears
                // in the success or failure log.
                BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString04,
                        transmitos, new BleWriteHandler(transmitos)
                );
            }
        } else {
            // Integer.parseInt throws NumberFormatException for non-numeric text or null; nothing
            // here catches it, so it leaves onSingleShock.
            intensity = Integer.parseInt(level);
            if (MyApplication.flagV) {
                // The string built from the intensity and a decoded suffix is the value matched
                // against the ten cases below.
                String s = WindowUtils.newBuilder(intensity)
                        .append(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))))
                        .toString();
                // index stays -1 when no case matches, which sends control to the default branch
                // of the second switch.
                byte index = -1;
                // Matching on hashCode first and then equals leaves only one candidate string to
                // compare per case; hash codes 48 to 57 are those of the single-character strings
                // "0" to "9".
                switch (s.hashCode()) {
                    case 48:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 0;
                        break;
                    case 49:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 1;
                        break;
                    case 50:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 2;
                        break;
                    case 51:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 3;
                        break;
                    case 52:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 4;
                        break;
                    case 53:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 5;
                        break;
                    case 54:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 6;
                        break;
                    case 55:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 7;
                        break;
                    case 56:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 8;
                        break;
                    case 57:
                        if (s.equals(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))))
                            index = 9;
                        break;
                }

                // Each index selects a mode payload built from two decoded strings, broadcast with
                // a first argument of 0. Any unmatched value (index -1) uses the default payload.
                switch (index) {
                    case 0:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 1:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 2:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 3:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 4:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 5:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 6:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 7:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 8:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    case 9:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                    default:
                        BleAdvertiser.getInstance().startAdvertising(0,
                                DeviceCommands.encodeMode(WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText(""))), WebViewFragment.decodeText(WebViewFragment.decodeText(WebViewFragment.decodeText("")))));
                        break;
                }
            } else {
                // Connected-write path: a two-byte packet with the intensity first and 0x01
                // second. The cast keeps only the low 8 bits, so 300 becomes 44 and -1 becomes
                // 0xFF.
                byte[] intén = new byte[]{(byte) intensity, 0x01};
                BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString04,
                        intén, new BleWriteHandler(intén));
            }
        }
    }

    @Override
    public final void onContinuousVibration(String from) {
        // Only logs the argument; no BLE command is sent for continuous vibration.
        Logger2.log(decode232(decode232(decode232("")))
                + from
        );
    }

    @Override
    public final void onAdvertise() {
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decode232(String encrypted) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedBytes = decoder.decode(encrypted);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

}
