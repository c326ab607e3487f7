/*
 * Receives commands from JavaScript running in a WebView and turns them into Bluetooth LE output
 * for the connected device. onSingleShock is the only method that sends anything. A two-character
 * command is converted by DeviceCommands, then advertised or written over GATT. Any other value is
 * parsed as an integer and either routed to one of eleven advertise calls or written as a two-byte
 * packet. In both paths, MyApplication.flagV chooses advertising through the BleAdvertiser
 * singleton over BleManager writes to MyApplication.connectedDevice. decodeString supplies the log
 * prefixes.
 */
package app.bridge;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.JSInterface;

import java.util.Base64;

import util.Logger2;
import util.WindowUtils;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

// Handles JavaScript-to-native communication over the WebView bridge
public final class JsBridgeCallback implements JSInterface.ClickListener {

    /**
     * The fragment that hosts this bridge, fixed once in the constructor.
     */
    public final WebViewFragment2 owner;

    // Constructor

    public JsBridgeCallback(WebViewFragment2 host) {
        this.owner = host;
    }

    // Logs a command received from JavaScript and sends it to the device
    @Override
    public void onSingleShock(String commandData) {

        // Log the received command
        String logMessage = decodeString(decodeString(decodeString("")))
                + commandData;

        // Logging happens before any validation, so a command that later fails to parse has still
        // been recorded.
        Logger2.log(logMessage);

        // Two-character commands are converted and sent directly
        boolean isPattern = commandData != null && commandData.length() == 2;

        // A null command fails this length check and falls through to Integer.parseInt below,
        // which throws NumberFormatException for null, an empty string or any non-numeric text
        // such as "x1y".
        if (isPattern) {
            if (MyApplication.flagV) {
                // Advertising mode 2 is used only for two-character commands; every numeric
                // command under flagV advertises with mode 0 instead.
                BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.advertisePayload(commandData));
            } else {
                // The converted bytes are kept in a local so the same array is both written and
                // handed to the result callback.
                byte[] commandBytes = DeviceCommands.writePayload(commandData);
                // The write goes to the service and write characteristic UUIDs held in
                // DeviceInfoHelper on MyApplication.connectedDevice.
                BleManager.getInstance().write(
                        MyApplication.connectedDevice,
                        DeviceInfoHelper.serviceUuid,
                        DeviceInfoHelper.writeUuid,
                        commandBytes,
                        new BleWriteResultCallback(commandBytes)
                );
            }

            // Returning here keeps two-character commands out of the integer parsing below.
            return;
        }

        // Otherwise the command is a number
        int strKey = Integer.parseInt(commandData);

        // flagV selects the same advertise-versus-write split as in the two-character branch
        // above.
        if (MyApplication.flagV) {
            // Build a key from the number and pick the payload for it
            String calculatedPrefix = WindowUtils.builderOf(strKey)
                    .append(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))))
                    .toString();
            // This starting value never survives, because every branch of the switch below,
            // including default, assigns index.
            int index = 2;

            // A one-character String's hashCode equals its char code, so cases 48 to 57 match
            // single-character strings "0" to "9". Each case then confirms with equals. A
            // different string that happens to share the hash gets -1 rather than a wrong index.
            switch (calculatedPrefix.hashCode()) {
                case 48:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 0 : -1;
                    break;
                case 49:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 1 : -1;
                    break;
                case 50:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 2 : -1;
                    break;
                case 51:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 3 : -1;
                    break;
                case 52:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 4 : -1;
                    break;
                case 53:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 5 : -1;
                    break;
                case 54:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 6 : -1;
                    break;
                case 55:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 7 : -1;
                    break;
                case 56:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 8 : -1;
                    break;
                case 57:
                    index = calculatedPrefix.equals(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))) ? 9 : -1;
                    break;
                // Strings of any other length or content land here, which sends the command to the
                // default advertise call below.
                default:
                    index = -1;
                    break;
            }

            // Generate the payload and hand it to the BLE stack
            switch (index) {
                // Indexes 0 to 9 each pass their own pair of decoded strings to
                // DeviceCommands.buildPayload and advertise the result in mode 0.
                case 0:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 1:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 2:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 3:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 4:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 5:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 6:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 7:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 8:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                case 9:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
                // Unmatched numbers still advertise a payload, so every numeric command under
                // flagV produces an advertisement.
                default:
                    BleAdvertiser.getInstance().startAdvertising(0,
                            DeviceCommands.buildPayload(WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText(""))), WebViewFragment2.decodeText(WebViewFragment2.decodeText(WebViewFragment2.decodeText("")))));
                    break;
            }
        } else {
            // Two-byte structure: the number, then 1
            byte[] commandBytes = new byte[]{(byte) strKey, 1};

            // The (byte) cast above keeps only the low 8 bits of the number, so 300 is sent as 44
            // and 255 as -1. The second byte is always 1.
            BleManager.getInstance().write(
                    MyApplication.connectedDevice,
                    DeviceInfoHelper.serviceUuid,
                    DeviceInfoHelper.writeUuid,
                    commandBytes,
                    new BleWriteResultCallback(commandBytes)
            );
        }
    }

    // Logs a command received from JavaScript
    @Override
    public void onContinuousVibration(String commandData) {
        // This handler only logs; unlike onSingleShock, it sends nothing to the device.
        String logMessage = decodeString(decodeString(decodeString("")))
                + commandData;

        Logger2.log(logMessage);
    }

    @Override
    public void onAdvertise() {
    }

    // Simple XOR-based string decoder
    public static String decodeString(String encoded) {
        // Base64.getDecoder rejects malformed input with IllegalArgumentException, so a bad
        // constant fails here before any XOR step.
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            // XOR with 0x6F is its own inverse: 0x41 becomes 0x2E, and applying it again restores
            // 0x41.
            decoded[i] ^= 0x6F;
        }
        // new String(byte[]) decodes with the platform default charset.
        return new String(decoded);
    }
}
