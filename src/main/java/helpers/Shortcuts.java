package helpers;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

/** Short forms used by the interaction screen. */
public final class Shortcuts {
    private Shortcuts() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Advertises a device command over BLE in the given mode. */
    public static void advertise(String command, BleAdvertiser advertiser, int mode) {
        advertiser.startAdvertising(mode, DeviceCommands.buildCommand(command));
    }
}
