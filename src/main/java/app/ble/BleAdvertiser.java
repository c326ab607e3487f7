/*
 * Broadcasts a byte payload as a Bluetooth LE advertisement through one shared instance, replacing
 * any broadcast still running. startAdvertising gets the platform advertiser lazily from
 * BleManager and drops calls that AppUtils.isDuplicateCall flags or that come within 60 ms of the
 * last start. It then stops the previous broadcast, builds settings and data, and schedules a
 * one-second StopAdvertisingTask that calls stopAdvertising. The advertising flag, lastStartTime,
 * the cached advertiser and timeoutTimer are shared by these calls and by the result callback,
 * which clears the flag on a failed start.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Timer;

import util.Logger2;

public final class BleAdvertiser {
    
    // 使用静态内部类实现线程安全的单例模式
    public static final class SingletonHolder {
        /**
         * The holder class is loaded only on the first getInstance call, so the JVM creates
         * INSTANCE lazily and exactly once.
         */
        public static final BleAdvertiser INSTANCE = new BleAdvertiser();
    }

    // 获取单例实例 - 外部统一使用此方法
    public static synchronized BleAdvertiser getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * The same callback object is passed to both start and stop, because the platform identifies
     * which advertisement to stop by this callback.
     */
    public final AdvertiseResultListener callback = new AdvertiseResultListener();
    /**
     * Wall-clock milliseconds of the last accepted start.
     */
    public long lastStartTime;
    /**
     * Set before the start request, not on success, and cleared by stopAdvertising or by a start
     * failure.
     */
    public boolean advertising;
    /**
     * Fetched from the adapter on first use and then cached. While it is null, each start shows a
     * toast and returns.
     */
    public BluetoothLeAdvertiser advertiser;
    /**
     * Non-null while a stop is pending. Each accepted start cancels it and schedules a fresh one.
     */
    public Timer timeoutTimer;
    
    /**
     * As an inner class, it reads and writes the outer advertiser's fields directly when a start
     * result arrives.
     */
    private final class AdvertiseResultListener extends AdvertiseCallback {


        public static String decode(String encoded) {
            byte[] bytes = java.util.Base64.getDecoder().decode(encoded);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 0x6F);
            }
            return new String(bytes);
        }
        
        @Override
        @SuppressLint("MissingPermission")
        public void onStartFailure(int errorCode) {
            // A failed start leaves nothing running, so the flag is cleared and a stop is still
            // issued with the shared callback. Any exception from that stop is ignored.
            super.onStartFailure(errorCode);
            Logger2.logError(decode(decode(decode(""))) + errorCode);
            if (advertiser != null) {
                advertising = false;
                Logger2.log(decode(decode(decode(""))));
                try {
                    advertiser.stopAdvertising(callback);
                } catch (Exception ignored) {
                }
            }
            // Codes 1 to 5 are the AdvertiseCallback failures: data too large, too many
            // advertisers, already started, internal error and feature unsupported. Any other code
            // gets only the log line above.
            switch (errorCode) {
                case 1:
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                    break;
                case 2:
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                    break;
                case 3:
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                    break;
                case 4:
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                    break;
                case 5:
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                    break;
            }
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            // These are the TX power, mode and timeout the platform actually applied, which may
            // differ from what was requested.
            if (settingsInEffect != null) {
                Log.d(decode(decode(decode(""))), 
                      decode(decode(decode(""))) + 
                      settingsInEffect.getTxPowerLevel() + 
                      decode(decode(decode(""))) + 
                      settingsInEffect.getMode() + 
                      decode(decode(decode(""))) + 
                      settingsInEffect.getTimeout());
            } else {
                Log.d(decode(decode(decode(""))), decode(decode(decode(""))));
            }
        }
    }

    /**
     * Balanced mode, connectable, high power, with a 2000 ms platform timeout. The one-second
     * timer normally stops the broadcast before that timeout.
     */
    public static AdvertiseSettings createBalancedSettings() {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        builder.setConnectable(true);
        builder.setTimeout(2000);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings settings = builder.build();
        if (settings == null) {
            Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
        }
        return settings;
    }

    /**
     * Low-latency mode advertises more often than balanced mode and has a 3000 ms platform
     * timeout.
     */
    public static AdvertiseSettings createLowLatencySettings() {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        builder.setConnectable(true);
        builder.setTimeout(3000);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings settings = builder.build();
        if (settings == null) {
            Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
        }
        return settings;
    }

    /**
     * 构建广播数据
     * 
     * @param data 要广播的数据
     * @return 构建的AdvertiseData对象
     */
    public static AdvertiseData buildAdvertiseData(byte[] data) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        builder.addServiceUuid(ParcelUuid.fromString(MyApplication.instance.getString(R.string.BLE_SERVER_UUID)));
        // If the service UUID plus this payload exceed the advertising size limit, onStartFailure
        // later receives code 1.
        builder.addManufacturerData(0xFF, data);
        return builder.build();
    }

    // 使用 Base64 + XOR(0x6F) 的解码方式。
    public static String decode(String encoded) {
        byte[] bytes = java.util.Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }
    
    /**
     * 开始BLE广播服务
     * 
     * @param byteMode 为 0 时使用均衡模式设置，否则使用低延迟模式设置
     * @param data 要广播的数据
     */
    
    @SuppressLint("MissingPermission")
    public void startAdvertising(int byteMode,byte[] data) {
        Logger2.log(decode(decode(decode(""))) + AppUtils.bytesToHex(data));
        
        // 检查BleManager是否初始化，如果没有则尝试初始化
        if (BleManager.getInstance() == null || BleManager.getInstance().getBluetoothManager() == null) {
            MyApplication.instance.initBle();
        }
        
        // 检查蓝牙管理器是否可用
        if (BleManager.getInstance().getBluetoothManager() == null) {
            ToastUtils.showLongToast(decode(decode(decode(""))));
            return;
        }
        
       
        if (advertiser == null) {
            BluetoothAdapter bluetoothAdapter = BleManager.getInstance().getBluetoothManager().getAdapter();
            // The adapter returns null here when LE advertising is unavailable, for instance when
            // Bluetooth is off.
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            
            if (advertiser == null) {
                ToastUtils.showLongToast(decode(decode(decode(""))));

                return;
            }
        }
        
        final long currentTime = System.currentTimeMillis();
        // For example, after a start at t=1000 ms, a call at t=1050 is dropped because 50 < 60,
        // while one at t=1060 proceeds unless the duplicate check flags it.
        if (AppUtils.isDuplicateCall(300, AppUtils.bytesToHex(data)) || currentTime - lastStartTime < 60) {
            return;
        }

        // Reusing the shared callback while a broadcast is active would fail with "already
        // started", so that broadcast is stopped first.
        if (advertising) {
            stopAdvertising();
        }

        // Cancelling the pending stop keeps an older timer from cutting off the new broadcast.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // When flagU is set, the method returns here with the previous broadcast and timer already
        // stopped.
        if (MyApplication.flagU) {
            return;
        }
        
        try {
            Logger2.log(decode(decode(decode(""))) + AppUtils.bytesToHex(data));
            // The state is updated before the asynchronous request, so a rapid follow-up call
            // already sees it.
            advertising = true;
            lastStartTime = currentTime;
            
            AdvertiseSettings settings = byteMode == 0 ? 
                createBalancedSettings() : 
                createLowLatencySettings();
                
            AdvertiseData advertiseData = buildAdvertiseData(data);
            AdvertiseCallback advertiseCallback = this.callback;
            advertiser.startAdvertising(settings, advertiseData, advertiseCallback);
           
            // 只有在计时器为空时才创建新的计时器

            if (timeoutTimer == null) {
                // The stop runs on the Timer's own thread 1000 ms later, so each broadcast lasts
                // about one second unless another start replaces it.
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new StopAdvertisingTask(this), 1000L);
            }
            
        } catch (Exception e) {
            Log.v(decode(decode(decode(""))), decode(decode(decode(""))));
        }
        
    }

    @SuppressLint("MissingPermission")
    public void stopAdvertising() {
        // Returning early makes late timer calls harmless after a failure or a replaced start.
        if (!advertising) {
            return;
        }
        BluetoothLeAdvertiser adv = advertiser;
        if (adv != null) {
            // The flag is cleared before the platform call, so it stays false even if the stop
            // throws.
            advertising = false;
            Logger2.log(decode(decode(decode(""))));
            
            try {
                adv.stopAdvertising(callback);
            } catch (Exception e) {
                // 忽略停止广播时可能的异常
            }
        }
    }
}
