/*
 * Turns sound-level broadcasts into intensity commands for a Bluetooth device while this activity
 * is open. initEvents registers a VolumeReceiver for DeviceInfoHelper.levelAction. Each broadcast
 * that gets past its guards is mapped to a level capped at 10. That level is either advertised as
 * a BLE payload, when MyApplication.flagV is set, or written as two bytes to the connected device
 * through BleManager. onDestroy unregisters the receiver, releases the capture visualizer and
 * sends a stop signal, by advertising in mode 2 or by writing {0,0} through the permission-checked
 * sendBytes.
 */
package com.lantelor.lovespouse.module.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.visualize.view.NetVisualizeView;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.bridge.WriteLogCallback;
import app.ui.ClickHandler;
import audio.AudioCapture;

import java.util.Base64;

public class MusicalPage extends BaseActivity {
    /**
     * Gates VolumeReceiver.onReceive: broadcasts are ignored while this is false, and onDestroy
     * clears it.
     */
    public boolean active = false;
    public ImageView musicIcon;
    public AudioCapture audioCapture;
    public TextView statusText;
    public MusicalPage.VolumeReceiver receiver;
    public IntentFilter filter;
    public NetVisualizeView visualizeView;
    /**
     * Mapped level used when the broadcast carries no positive reading; onReceive sends nothing
     * for it, since only levels above zero are sent.
     */
    public static final int DEFAULT_LEVEL = 0;

    @Override
    public final void initData() {
        setTitleText(getString(R.string.txt_musical_rhythm));
        statusText = findViewById(R.id.statusText);
        musicIcon = findViewById(R.id.musicBt);
        visualizeView = findViewById(R.id.visualizeView);
        // An all-zero array gives the visualizer data to draw before any real values arrive.
        byte[] defVal = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                0,0,0,0,0,0,0,0,0,0,0,0,
                0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        visualizeView.setData(defVal);
    }

    @Override
    public final void initEvents() {
        PermissionUtil.checkPermissions(this);
        filter = new IntentFilter();

        filter.addAction(DeviceInfoHelper.levelAction);

        receiver = new MusicalPage.VolumeReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initViewModel() {
        ClickHandler clickHandler = new ClickHandler(this, 19);
        musicIcon.setOnClickListener(clickHandler);
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.musical_page;
    }

    /**
     * Sends value only after checkPermissions approves the list for request code 1001; if it
     * returns false the bytes are dropped, because nothing here stores them for later.
     */
    public final void sendBytes(byte[] value) {
        String baseString = decodeString(decodeString(decodeString("")));
        // The permission list has three entries on Android 12 (API S) and later and two on earlier
        // versions.
        String[] result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{
                decodeString(decodeString(decodeString(""))),
                decodeString(decodeString(decodeString(""))),
                decodeString(decodeString(decodeString("")))
        }
                : new String[]{
                baseString,
                decodeString(decodeString(decodeString("")))
        };
        if (!checkPermissions(getString(R.string.txt_alert_permission), result, 1001)) {
            return;
        }
        DeviceCommands.writeBytes(value);
    }

    public final class VolumeReceiver extends BroadcastReceiver {

        /**
         * Base64-decodes, then XORs every byte with 0x6f and builds a String with the platform
         * charset; invalid Base64 makes the decoder throw IllegalArgumentException.
         */
        public static String decodeXor(String encoded) {
            byte[] decodedBytes = Base64.getDecoder().decode(encoded);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
            }
            return new String(decodedBytes);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts can still arrive while the activity is finishing, before onDestroy
            // unregisters the receiver; those are ignored.
            if (MusicalPage.this.isFinishing()) return;
            if (MyApplication.receiverPaused) {
                return;
            }
            // A missing extra yields -1, which maps to no command.
            int currentLevel = intent.getIntExtra(decodeXor(decodeXor(decodeXor(""))), -1);
            if (!active) {
                return;
            }
            int mappedLevel = DEFAULT_LEVEL;
            // Examples: a reading of 75 gives (75-30)/10 = 4, and 200 gives 17, which is capped to
            // 10. A reading of 35 gives 0 because integer division truncates, so nothing is sent.
            if (currentLevel > 0) {
                // 音量映射为最高10级的强度
                mappedLevel = Math.min(10, (currentLevel - 30) / 10);
            }
            if (mappedLevel > 0) {
                // flagV picks the advertising path, and advertisePaused mutes it. Each level
                // chooses its own payload, which is advertised in mode 0.
                if (MyApplication.flagV) {
                    if (!MyApplication.advertisePaused) {
                        switch (mappedLevel) {
                            case 0:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 1:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 2:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 3:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 4:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 5:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 6:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 7:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            case 8:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                            default:
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));
                                break;
                        }
                    }
                } else {
                    // Frame is {level, 1}, for example {4, 1}, written to the writeUuid
                    // characteristic of serviceUuid on MyApplication.connectedDevice.
                    byte val = (byte) mappedLevel;
                    byte[] send = {val, 1};
                    BleManager.getInstance().write(
                            MyApplication.connectedDevice,
                            DeviceInfoHelper.serviceUuid,
                            DeviceInfoHelper.writeUuid,
                            send,
                            new WriteLogCallback()
                    );
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // receiver is null if initEvents never ran, and unregistering a receiver that was never
        // registered would throw.
        if (receiver != null) unregisterReceiver(receiver);
        if (audioCapture != null && audioCapture.visualizer != null) {
            audioCapture.visualizer.release();
        }
        active = false;
        if (statusText != null) statusText.setText(R.string.playback_end);
        if (MyApplication.flagV) {

            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildPayload(decodeString(decodeString(decodeString("")))));

        } else {
            // {0, 0} clears both bytes of the {level, 1} frame used while running.
            byte[] send = {0, 0};
            sendBytes(send);
        }
    }

    /**
     * The key is the single character "o" (0x6f), so i % 1 is always 0 and this behaves like
     * VolumeReceiver.decodeXor. Callers nest it three times, and each pass Base64-decodes its
     * input before XORing.
     */
    public static String decodeString(String encoded) {
        String key = "o";
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        byte[] keyBytes = key.getBytes();

        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ keyBytes[i % keyBytes.length]);
        }

        return new String(decodedBytes);
    }
}
