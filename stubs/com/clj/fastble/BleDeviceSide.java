// Part of the FastBLE stand-in (not in the library): the peripheral's side. Which devices are in range, what was
// written to them, and notifications they send back to the subscribed callbacks.
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BleDeviceSide {
    /** One write as the device received it. */
    public static final class Write {
        public final BleDevice device;
        public final String service;
        public final String characteristic;
        public final byte[] data;

        Write(BleDevice device, String service, String characteristic, byte[] data) {
            this.device = device;
            this.service = service;
            this.characteristic = characteristic;
            this.data = data;
        }
    }

    private static final List<BleDevice> IN_RANGE = new ArrayList<>();
    private static final Set<BleDevice> CONNECTED = new LinkedHashSet<>();
    private static final List<Write> WRITES = new ArrayList<>();
    private static final Map<String, BleNotifyCallback> SUBSCRIBERS = new HashMap<>();

    private BleDeviceSide() {
    }

    public static synchronized BleDevice powerOn(String name, String mac) {
        BleDevice device = new BleDevice(name, mac);
        IN_RANGE.add(device);
        return device;
    }

    public static synchronized List<BleDevice> inRange() {
        return new ArrayList<>(IN_RANGE);
    }

    static synchronized void connected(BleDevice device) {
        CONNECTED.add(device);
    }

    static synchronized void disconnected(BleDevice device) {
        CONNECTED.remove(device);
    }

    public static synchronized boolean isConnected(BleDevice device) {
        return CONNECTED.contains(device);
    }

    static synchronized void receive(BleDevice device, String service, String characteristic, byte[] data) {
        WRITES.add(new Write(device, service, characteristic, data));
    }

    static synchronized void subscribe(BleDevice device, String service, String characteristic, BleNotifyCallback cb) {
        SUBSCRIBERS.put(device.getMac() + "/" + service + "/" + characteristic, cb);
    }

    /** Everything written so far, oldest first. */
    public static synchronized List<Write> writes() {
        return new ArrayList<>(WRITES);
    }

    /** The device sends a value on a characteristic the app subscribed to; false when nobody listens. */
    public static synchronized boolean sendNotification(BleDevice device, String service, String characteristic,
                                                        final byte[] data) {
        final BleNotifyCallback cb = SUBSCRIBERS.get(device.getMac() + "/" + service + "/" + characteristic);
        if (cb == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> cb.onCharacteristicChanged(data));
        return true;
    }

    /** Back to an empty room: no devices, no writes, no subscriptions. */
    public static synchronized void reset() {
        IN_RANGE.clear();
        CONNECTED.clear();
        WRITES.clear();
        SUBSCRIBERS.clear();
    }
}
