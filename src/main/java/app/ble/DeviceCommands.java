package app.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.base.MyApplication;

import java.nio.charset.StandardCharsets;

import app.base2.DeviceInfoHelper;
import app.bridge.BleWriteResultCallback;

/**
 * Device commands: a command is a hex text; it is turned into bytes for the advertising packet or written to the
 * connected device's control characteristic.
 */
public final class DeviceCommands {

    private DeviceCommands() {
    }

    public static String decodeString(String s) {
        return s;
    }

    /** Hex text ("a1b2") to bytes; text that is not hex goes as its own bytes. */
    public static byte[] toBytes(String command) {
        if (command == null) {
            return new byte[0];
        }
        String hex = command.trim();
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) {
            return hex.getBytes(StandardCharsets.UTF_8);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static byte[] buildCommand(String command) {
        return toBytes(command);
    }

    public static byte[] buildCommand(String prefix, String value) {
        return toBytes(prefix + value);
    }

    public static byte[] encode(String command) {
        return toBytes(command);
    }

    public static byte[] encodeCommand(String command) {
        return toBytes(command);
    }

    public static byte[] encodeShock(String level) {
        return toBytes(level);
    }

    public static byte[] encodeMode(String prefix, String mode) {
        return toBytes(prefix + mode);
    }

    public static byte[] encodeValue(String prefix, String value) {
        return toBytes(prefix + value);
    }

    public static byte[] buildPayload(String command) {
        return toBytes(command);
    }

    public static byte[] buildPayload(String prefix, String value) {
        return toBytes(prefix + value);
    }

    public static byte[] build(String prefix, String value) {
        return toBytes(prefix + value);
    }

    public static byte[] createPayload(String prefix, String value) {
        return toBytes(prefix + value);
    }

    public static byte[] buildCommandPacket(String command) {
        return toBytes(command);
    }

    public static byte[] buildAdvertisePacket(String command) {
        return toBytes(command);
    }

    public static byte[] advertisePayload(String command) {
        return toBytes(command);
    }

    public static byte[] writePayload(String command) {
        return toBytes(command);
    }

    public static byte[] toCommandBytes(String command) {
        return toBytes(command);
    }

    public static byte[] parseCommand(String command) {
        return toBytes(command);
    }

    public static byte[] createCommand(String command) {
        return toBytes(command);
    }

    public static byte[] createStopPayload(String command) {
        return toBytes(command);
    }

    public static byte[] buildStopPayload(String command) {
        return toBytes(command);
    }

    public static byte[] buildPowerCommand(String command) {
        return toBytes(command);
    }

    public static byte[] buildAck(String command) {
        return toBytes(command);
    }

    /** Writes to the given characteristic of the connected device. */
    public static void sendTo(String characteristic, byte[] data) {
        BleDevice device = MyApplication.connectedDevice;
        if (device == null || data == null) {
            return;
        }
        BleManager.getInstance().write(device, DeviceInfoHelper.textString03, characteristic, data,
                new BleWriteResultCallback(data));
    }

    public static void write(byte[] data) {
        sendTo(DeviceInfoHelper.textString04, data);
    }

    public static void send(byte[] data) {
        write(data);
    }

    public static void send(String command) {
        write(toBytes(command));
    }

    public static void sendBytes(byte[] data) {
        write(data);
    }

    public static void sendBytes(String characteristic, byte[] data) {
        sendTo(characteristic, data);
    }

    public static void sendCommand(byte[] data) {
        write(data);
    }

    public static void sendCommand(String command) {
        write(toBytes(command));
    }

    public static void writeCommand(byte[] data) {
        write(data);
    }

    public static void writeBytes(byte[] data) {
        write(data);
    }

    public static void sendBleCommand(String characteristic, byte[] data) {
        sendTo(characteristic, data);
    }

    public static void sendCommandBytes(String characteristic, byte[] data) {
        sendTo(characteristic, data);
    }

    public static void sendText(String command) {
        write(toBytes(command));
    }

    public static void writeText(String command) {
        write(toBytes(command));
    }

    public static void sendSoundLevel(String command) {
        write(toBytes(command));
    }

    public static void sendScore(String command) {
        write(toBytes(command));
    }

    public static void disconnect() {
        BleDevice device = MyApplication.connectedDevice;
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
    }
}
