/*
 * Runs a screen that switches a connected device's vibration on and off from one button, using one
 * of two transports chosen by MyApplication.flagV. When flagV is false, a two-byte value is
 * written to a GATT characteristic with FastBle, and the state flips only in the write's success
 * callback. When it is true, a command from DeviceCommands is broadcast through BleAdvertiser, and
 * the state flips at once. The vibrating flag and the button icon are shared between the toggle
 * and onDestroy, which sends a closing command over the same transport.
 */
package com.lantelor.lovespouse.module.home;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.score.TabCheckListener;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Base64;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VibratorEggClassicActivity extends BaseActivity {
    public SegmentedGroup segmentedGroup;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public HashMap<Object, Object> cache;
    public boolean vibrating = false; // 记录 震动状态 是否是震动

    public ImageButton toggleButton;//切换按钮


    /**
     * Base64-decodes the input, then XORs every byte with 0x6F and builds a String with the
     * platform default charset; for example, a decoded byte 0x41 becomes 0x2E. Input that is not
     * valid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String s) {
        byte[] data = Base64.getDecoder().decode(s);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    public void closeMasturbationCupClassic(View view) {
        finish();
    }

    //震动切换
    public void heatingTap(View view) {
        // Each tap sends the command that flips the current state: 00 01 when vibrating and 01 01
        // when not, both written to characteristic textString05 on the write path.
        if (vibrating) {

            if (!MyApplication.flagV) {
                BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString05, new byte[]{0x00, 0x01}, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        Log.e(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        // State and icon change only after a successful write; a failure leaves
                        // vibrating unchanged, so the next tap sends the same 00 01 again.
                        vibrating = false;
                        toggleButton.setImageResource(R.mipmap.ic_on);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
            } else {

                byte[] message = DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                // 发送广播
                BleAdvertiser.getInstance().startAdvertising(2, message);
                // Advertising gives no acknowledgement, so the state and icon flip as soon as the
                // broadcast is started.
                vibrating = false;
                toggleButton.setImageResource(R.mipmap.ic_on);
            }


        } else {

            if (!MyApplication.flagV) {
                BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString05, new byte[]{0x01, 0x01}, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        Log.e(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        // Example: vibrating is false, so the tap writes 01 01; on success
                        // vibrating becomes true and the button shows ic_off, which is the icon
                        // shown while vibrating.
                        vibrating = true;
                        toggleButton.setImageResource(R.mipmap.ic_off);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
            } else {

                byte[] message = DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                // 发送广播
                BleAdvertiser.getInstance().startAdvertising(2, message);
                vibrating = true;
                toggleButton.setImageResource(R.mipmap.ic_off);
            }
        }
    }


    @Override
    public final void initViewModel() {
        // Reads segmentedGroup, which initData assigns, so initData must have run before this or
        // the call throws NullPointerException.
        segmentedGroup.setOnCheckedChangeListener(new TabCheckListener(VibratorEggClassicActivity.this, 2));

    }

    @Override
    public final void initData() {
        segmentedGroup = (SegmentedGroup) findViewById(R.id.segmented);
        toggleButton = findViewById(R.id.bt_heating);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fragmentManager = getSupportFragmentManager();
        cache = new HashMap();
    }

    @Override
    public final void initOthers() {
        // Selects the default tab; SegmentedGroup is a RadioGroup, so if the listener from
        // initViewModel is already attached, this check also runs TabCheckListener.
        segmentedGroup.check(R.id.radio_vibrator_egg_gif);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown uses the same transport as the toggle: advertising when flagV is true,
        // otherwise a characteristic write.
        if (MyApplication.flagV) {
            byte[] customMessage = DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));

            BleAdvertiser.getInstance().startAdvertising(2, customMessage);
            // 1 秒后如果仍处于震动状态 再次发送广播
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread 1000 ms later and resends only if vibrating
                    // is still true at that moment.
                    if (vibrating) {
                        byte[] customMessage = DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        BleAdvertiser.getInstance().startAdvertising(2, customMessage);
                    }
                }
            };
            timer.schedule(task, 1000);
        } else {
            // Writes 00 00 to characteristic textString04; ZeroWriteCallback then writes 00 01 to
            // textString05, but only if this write succeeds.
            BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString04, new byte[]{0x00, 0x00}, new ZeroWriteCallback());
        }


    }

    @Override
    public final int getLayoutId() {
        // The layout must contain R.id.segmented, R.id.bt_heating and R.id.radio_vibrator_egg_gif,
        // which initData and initOthers look up.
        return R.layout.activity_masturbation_cup_payload_classic;
    }


}
