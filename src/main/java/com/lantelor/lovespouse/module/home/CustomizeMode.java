/*
 * A fragment with two vertical seek bars whose strengths are sent to a Bluetooth device and drawn
 * as two scrolling lines on a SuitLines chart. sendStrength is the entry point: it appends the
 * current pair of strengths to rolling histories, redraws the chart, and sends the values either
 * as a BLE advertisement or as a GATT write, depending on MyApplication.flagV. It then starts
 * ModeHandler, which redraws the chart alternately at zero and at the current strengths for as
 * long as both strengths are non-zero. Hiding the fragment zeroes both bars and sends zero, and
 * onDestroy cancels the handler loop.
 */
package com.lantelor.lovespouse.module.home;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.common.view.VerticalSeekBar;

import app.base2.BaseFragment;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.widget.SuitLine;
import app.widget.SuitLinesPostRunnable;
import app.bridge.ByteWriteCallback;
import app.bridge.CustomizeFirstSeekListener;
import app.bridge.CustomizeSecondSeekListener;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

public class CustomizeMode extends BaseFragment {
    /**
     * Read by sendStrength and ModeHandler; setUserVisibleHint resets it to 0 when the fragment is
     * hidden.
     */
    public int sdStrength;
    public int fdStrength;
    @BindView(R.id.suit_lines)
    SuitLines slBx;
    @BindView(R.id.vsb_sd)
    VerticalSeekBar verticalSeekBar;
    @BindView(R.id.vsb_fd)
    VerticalSeekBar vsbFd;
    /**
     * Created on the thread that constructs the fragment; onDestroy sets it to null, and the
     * handler checks for null before it reschedules itself.
     */
    public ModeHandler handler = new ModeHandler();
    /**
     * Rolling window of at most 10 scaled values (strength / 10) for the left line; setCurve2
     * drops the oldest entry before adding a new one.
     */
    public final ArrayList<Integer> historyLeft = new ArrayList<Integer>();
    /**
     * Replaced with a new list on every setCurve2 call, so a list handed to the chart earlier is
     * never changed afterwards.
     */
    public ArrayList<SuitLine> leftPoints = new ArrayList<SuitLine>();
    public final ArrayList<Integer> historyRight = new ArrayList<Integer>();
    public ArrayList<SuitLine> rightPoints = new ArrayList<SuitLine>();

    /**
     * Base64-decodes the input, XORs each byte with 0x6f, and builds a String with the platform
     * default charset. Nested calls pass each result back in, so every intermediate result must
     * itself be valid Base64.
     */
    public static String decodeString(String basebData) {
        byte[] bytes = Base64.getDecoder().decode(basebData);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void initView2(View layout) {
        // Fills the @BindView fields through the generated CustomizeMode_ViewBinding; initData
        // relies on these fields being set first.
        ButterKnife.bind(this, layout);
    }

    @Override
    public final void initData() {
        // Default SeekBar size
        int sdWidth = CommonUtils.dpToPx(72);
        int sdHeight = CommonUtils.dpToPx(72);
        // The thumb is 72 dp square, and its hit rectangle is kept the same size as the drawn
        // thumb.
        verticalSeekBar.thumbWidth = sdWidth;
        verticalSeekBar.thumbHeight = sdHeight;
        verticalSeekBar.thumbRect.set(0.0F, 0.0F, sdWidth, sdHeight);
        verticalSeekBar.invalidate();
        verticalSeekBar.reset();
        // The range is 0 to 100, so a full bar gives a history value of 100 / 10 = 10 in
        // setCurve2.
        verticalSeekBar.max = 100;
        verticalSeekBar.direction = 0;
        verticalSeekBar.invalidate();
        verticalSeekBar.trackColor = getActivity().getResources().getColor(R.color.grey_299);
        verticalSeekBar.progressColor = getActivity().getResources().getColor(R.color.theme);
        verticalSeekBar.setThumbResource(R.drawable.customize_seek_left);
        verticalSeekBar.barWidthDp = 12;
        verticalSeekBar.barWidth = CommonUtils.dpToPx(12);
        // The first bar's listener is given this fragment; the second bar below is set up the same
        // way, except for its colors, thumb drawable and listener.
        verticalSeekBar.listener = new CustomizeFirstSeekListener(this);

        int fdWidth = CommonUtils.dpToPx(72);
        int fdHeight = CommonUtils.dpToPx(72);
        vsbFd.thumbWidth = fdWidth;
        vsbFd.thumbHeight = fdHeight;
        vsbFd.thumbRect.set(0.0F, 0.0F, fdWidth, fdHeight);
        vsbFd.invalidate();
        vsbFd.reset();
        vsbFd.max = 100;
        vsbFd.direction = 0;
        vsbFd.invalidate();
        vsbFd.trackColor = getActivity().getResources().getColor(R.color.grey_299_trans);
        vsbFd.progressColor = getActivity().getResources().getColor(R.color.theme);
        vsbFd.setThumbResource(R.drawable.customize_seek_rt);
        vsbFd.barWidthDp = 12;
        vsbFd.barWidth = CommonUtils.dpToPx(12);
        vsbFd.listener = new CustomizeSecondSeekListener(this);
    }

    @Override
    public final void initListeners() {
        
    }

    @Override
    public final void initEvents() {
        
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mode_customize;
    }

    /**
     * 设置波浪2；
     */
    public final void setCurve2(int leftStrength, int rightStrength) {
        // keep at most the last 10 values of each side
        leftPoints = new ArrayList<>();
        // Removing the oldest value before adding keeps each history at 10 entries at most, so the
        // chart shows the last 10 samples.
        if (historyLeft.size() >= 10) {
            historyLeft.remove(0);
        }
        // Integer division puts values into chart units; for example, 73 becomes 7 and 9 becomes
        // 0.
        int l = leftStrength / 10;
        historyLeft.add(l);

        rightPoints = new ArrayList<>();
        if (historyRight.size() >= 10) {
            historyRight.remove(0);
        }
        int r = rightStrength / 10;
        historyRight.add(r);

        // One chart point per history entry, in order from oldest to newest; the label string is
        // the same for every point.
        for (int i = 0; i < historyLeft.size(); i++) {
            leftPoints.add(new SuitLine(decodeString(decodeString(decodeString("Iy0IDDoIUlI=")))
                    , historyLeft.get(i).floatValue()));
        }
        for (int i = 0; i < historyRight.size(); i++) {
            rightPoints.add(new SuitLine(decodeString(decodeString(decodeString("Iy0IDDoIUlI="))),
                    historyRight.get(i).floatValue()));
        }
        // The line added first (left, grey) has color index 0, and the line added second (right,
        // translucent grey) has index 1.
        SuitLines.ChartData chartData = new SuitLines.ChartData();
        chartData.add(leftPoints, getResources().getColor(R.color.grey_299));
        chartData.add(rightPoints, getResources().getColor(R.color.grey_299_trans));

        // one paint per line, shaded with that line's colors
        ArrayList<Paint> paints = new ArrayList<>();
        // Builds one Paint per colored line, copied from the chart's line paint, with a shader
        // built from that line's color array.
        for (int index = 0; index < chartData.colors.size(); index++) {
            HashMap colors = chartData.colors;
            Paint paint = new Paint();
            paint.set(slBx.linePaint);
            paint.setColor(((int[]) colors.get(Integer.valueOf(0)))[0]);
            paint.setShader(slBx.buildShader((int[]) colors.get(index)));
            paints.add(index, paint);
        }
        // Posting to the chart's own handler runs the redraw on the chart's thread, with the new
        // data and paints.
        slBx.handler.post(new SuitLinesPostRunnable(chartData, slBx, paints));
    }

    /**
     * 设置滑动结束发送当前强度，更新波浪；
     */
    public final void sendStrength() {
        // Drawing the new strengths first makes the chart show the bar positions immediately,
        // before the alternating animation begins.
        setCurve2(sdStrength, fdStrength);
        // Removing both pending message types stops any running animation loop before a new one is
        // started, so two loops never interleave.
        handler.removeMessages(0);
        handler.removeMessages(1);
        // Starts the loop after 1 second with message 0, which draws a flat line first.
        handler.sendEmptyMessageDelayed(0, 1000);
        // With flagV set, the strengths are sent in an advertisement payload built from two
        // formatted numbers; otherwise they are written to the connected device.
        if (MyApplication.flagV) {
            String message = decodeString(decodeString(decodeString("JBgHDj8VCwo3BVdS"))) + CommonUtils.formatLong(sdStrength)
                    + decodeString(decodeString(decodeString("IF5aOCw7HDY6AyZS"))) + CommonUtils.formatLong(fdStrength);
            BleAdvertiser.getInstance().startAdvertising(0,
                    DeviceCommands.build(decodeString(decodeString(decodeString("JhgIXTgGXyYnLD4aJDlWPA=="))), message));
        } else {
            // A five-byte frame: 0xaa, 0x02, left strength, 0x00, right strength. Each strength is
            // cast to a single byte.
            byte[] buffer = {(byte) 0xaa, 0x02, (byte) sdStrength, (byte) 0x00, (byte) fdStrength};
            // Writes to the server service and alert characteristic whose UUIDs are stored as
            // string resources; ByteWriteCallback receives the same buffer.
            BleManager.getInstance().write(MyApplication.connectedDevice,
                    MyApplication.instance.getString(R.string.string_uuid_server),
                    MyApplication.instance.getString(R.string.string_uuid_characteristic_alert),
                    buffer,
                    new ByteWriteCallback(buffer));
        }
    }

    /**
     * 用handler 发送0 setCurve2(0,0);
     * 延时后发1，setCurve2(sdStrength,fdStrength);
     **/
    class ModeHandler extends Handler {
        /**
         * Bound to the looper of the constructing thread, so handleMessage runs on that thread.
         */
        ModeHandler() {
            super(Looper.myLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 draws both lines at zero and queues message 1; message 1 draws the real
            // strengths and queues message 0, so the chart pulses between the two.
            if (msg.what == 0) {
                setCurve2(0, 0);
                // The loop stops as soon as either strength is 0; the last redraw still happens,
                // but nothing is rescheduled.
                if (sdStrength != 0 && fdStrength != 0 && handler != null) {
                    // The delay grows with the right strength and shrinks with the left: with left
                    // 50 and right 30, it is 1200 − 500 + 300 = 1000 ms.
                    handler.sendEmptyMessageDelayed(1, (1200 - sdStrength * 10) + fdStrength * 10);
                }
            } else if (msg.what == 1) {
                setCurve2(sdStrength, fdStrength);
                if (sdStrength != 0 && fdStrength != 0 && handler != null) {
                    handler.sendEmptyMessageDelayed(0, (1200 - sdStrength * 10) + fdStrength * 10);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing both message types and dropping the handler stops the pulse loop after the
        // fragment is gone.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts once the fragment is attached, because the bound views are null before that.
        if (isAdded()) {
            if (!isVisibleToUser) {
                sdStrength = 0;
                fdStrength = 0;
                verticalSeekBar.reset();
                vsbFd.reset();
                // Sends zero to the device and schedules one final flat redraw; because both
                // strengths are now 0, the loop does not continue.
                sendStrength();
            }
        }
    }
}
