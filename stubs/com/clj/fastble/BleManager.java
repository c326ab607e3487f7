// Stand-in for FastBLE (com.clj.fastble), which no registry serves. There is no radio here: the device side is
// played by BleDeviceSide (devices in range, the bytes written to each characteristic, notifications it sends).
// Callbacks come on the main thread, as in the library.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.context = app;
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public BluetoothManager getBluetoothManager() {
        return context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Reports the devices in range one by one; the scan ends, with onScanFinished and the whole list, when the scan
     * rule's timeout passes or when cancelScan is called.
     */
    public void scan(final BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanFound = new ArrayList<>();
        final List<BleDevice> found = scanFound;
        main.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice device : BleDeviceSide.inRange()) {
                if (scanCallback != callback) {
                    break;
                }
                found.add(device);
                callback.onLeScan(device);
                callback.onScanning(device);
            }
        });
        main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private final Runnable scanTimeout = this::cancelScan;
    private List<BleDevice> scanFound;

    public void cancelScan() {
        main.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> found = scanFound;
        scanCallback = null;
        if (callback != null) {
            main.post(() -> callback.onScanFinished(found));
        }
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        if (device == null || !BleDeviceSide.inRange().contains(device)) {
            main.post(() -> callback.onConnectFail(device, new BleException(102, "device not in range")));
            return null;
        }
        final BluetoothGatt gatt = openGatt(device);
        BleDeviceSide.connected(device);
        main.post(() -> callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return device == null ? null : gatts.get(device.getMac());
    }

    public void disconnect(BleDevice device) {
        BluetoothGatt gatt = gatts.remove(device.getMac());
        if (gatt != null) {
            gatt.disconnect();
        }
        BleDeviceSide.disconnected(device);
    }

    private BluetoothGatt openGatt(BleDevice device) {
        BluetoothGatt gatt = gatts.get(device.getMac());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (gatt == null && adapter != null && context != null) {
            gatt = adapter.getRemoteDevice(device.getMac()).connectGatt(context, false, new BluetoothGattCallback() {
            });
            gatts.put(device.getMac(), gatt);
        }
        return gatt;
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, final byte[] data,
                      final BleWriteCallback callback) {
        if (data == null) {
            main.post(() -> callback.onWriteFailure(new BleException(100, "the data to write is null")));
            return;
        }
        if (device == null || !BleDeviceSide.isConnected(device)) {
            main.post(() -> callback.onWriteFailure(new BleException(101, "device not connected")));
            return;
        }
        final byte[] copy = data.clone();
        BleDeviceSide.receive(device, serviceUuid, writeUuid, copy);
        main.post(() -> callback.onWriteSuccess(1, 1, copy));
    }

    public void notify(final BleDevice device, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        if (device == null || !BleDeviceSide.isConnected(device)) {
            main.post(() -> callback.onNotifyFailure(new BleException(101, "device not connected")));
            return;
        }
        BleDeviceSide.subscribe(device, serviceUuid, notifyUuid, callback);
        main.post(callback::onNotifySuccess);
    }
}
