/*
 * Turns phone shakes into intensity commands for a controlled device and into a matching waveform
 * animation. The accelerometer listener stores the largest absolute axis reading above 17 in
 * shakeLevel, or resets it to -1 and redraws the resting waveform. A background thread started
 * from initEvents or on becoming visible polls shakeLevel and posts to uiHandler every 200 ms
 * while a shake lasts. The handler maps the level to an intensity, sends it by remote invite,
 * advertised text or a two-byte device command, records it, and scales the waveform. The fields
 * running and busy link the thread loop and the resting redraw to visibility changes.
 */
package com.lantelor.lovespouse.module.hd;

import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.common.view.audio.VisualizerView;
import com.lantelor.lovespouse.module.home.ControlActivity;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import util.Logger2;
import render.PaintRenderer;

import java.util.Base64;

public class ShakePatternFragment extends BaseFragment implements Runnable {

    /**
     * Base64-decodes the text, XORs every byte with the same mask, and builds a String with the
     * platform default charset.
     */
    public static String decode(String text) {
        byte[] bytes = Base64.getDecoder().decode(text);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }
    public SensorManager sensorManager;//加速度传感器管理器（这个得到Sensor实例的前置）
    public Sensor accelerometer;//加速度传感器
    public SensorEventListener shakeListener;//加速度传感器监听器
    /**
     * Holds -1 when no shake is in progress; otherwise it holds the peak absolute axis reading,
     * always above 17.
     */
    public float shakeLevel = -1;//加速度g值
    /**
     * Read by run on every loop pass, so setting it false ends the polling thread after its
     * current pass.
     */
    public boolean running = true;//用于控制线程
    /**
     * Once true, refreshVisualizer returns at once until the handler or a visibility change clears
     * it, so the resting waveform is drawn once and not on every quiet sensor event.
     */
    public boolean busy = false;//静止波形已显示

    @BindView(R.id.iv222)
    LottieAnimationView shakeIcon;
    @BindView(R.id.iv_bg_dh)
    SVGAImageView ivBgDh;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.visualizerView)
    VisualizerView visualizerView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shake_pattern;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        // Remote-control sessions get a black background in place of the layout's own.
        if (MyApplication.isRemoteControl) {
            rlMain.setBackgroundResource(R.color.black);
        }
    }

    @Override
    public final void initData() {
        // One semi-transparent purple stroke with round joins and caps, drawn by the renderer
        // added to the visualizer below.
        Paint paint = new Paint();
        paint.setStrokeWidth(20f);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.argb(200, 92, 84, 233));
        PaintRenderer renderer = new PaintRenderer(paint);
        visualizerView.renderers.add(renderer);
        // Shows the resting waveform before any shake arrives.
        refreshVisualizer();
    }

    @Override
    public final void initListeners() {
        //初始加速度传感器监听器，并且实现2个回调方法
        shakeListener = new SensorEventListener() {
            //重写onSensorChanged当数据变化时的操作
            @Override
            public void onSensorChanged(SensorEvent sensorevent) {
                //判断是否如预期选中的是加速度传感器
                if (sensorevent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    //获取各方向g值
                    float xValue = sensorevent.values[0];
                    float yValue = sensorevent.values[1];
                    float zValue = sensorevent.values[2];
                    //xyz三维判断，3个方向的加速度其中有一个大于17就触发
                    if (Math.abs(xValue) > 17 || Math.abs(yValue) > 17 || Math.abs(zValue) > 17) {
                        //去除可能的负数使得bar长度总为正数
                        shakeLevel = Math.abs(xValue) > Math.abs(yValue) ? Math.abs(xValue) : Math.abs(yValue);
                        // Example: readings (-20.5, 3, 9.8) give max(20.5, 3) = 20.5, then
                        // max(20.5, 9.8) = 20.5.
                        shakeLevel = shakeLevel > Math.abs(zValue) ? shakeLevel : Math.abs(zValue);
                    } else {
                        //重置g值并且清除Bar显示区，如下
                        shakeLevel = -1;
                        // Called on every quiet reading, but busy keeps this to one redraw.
                        refreshVisualizer();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

    }

    @Override
    public final void initEvents() {
        //获取传感器服务
        sensorManager = (SensorManager) getActivity().getSystemService(decode(decode(decode(""))));
        // The sensor is only looked up when the service exists, so a non-null accelerometer also
        // means sensorManager is non-null.
        if (sensorManager != null) {
            //参数：传感器类型
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            //如果 sensor 不为空就注册监听
            if (accelerometer != null) {
                //三个参数：监听器，Sensor实例，传感器事件延迟
                sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
        // The polling thread and the icon animation only start while the fragment is shown; a
        // hidden start leaves running false until setUserVisibleHint restarts it.
        if (!isHidden()) {
            running = true;
            //用新的线程对象执行它的run方法(实际运行的是下面重写的run)
            new Thread(this).start();
            shakeIcon.playAnimation();
        } else {
            running = false;
        }

        //播放动画
        if (!isHidden()) {
            // Checking isAnimating avoids restarting an animation that is already playing.
            if (ivBgDh != null && !ivBgDh.isAnimating()) {
                ivBgDh.startAnimation();
            }
        }

    }

    //刷新
    public final void refreshVisualizer() {
        if (busy) return;
        busy = true;
        // Splits a stored list of numbers into tokens; each must parse as a signed byte or
        // parseByte throws.
        String[] values = decode(decode(decode(""))).split(decode(decode(decode(""))));
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = Byte.parseByte(values[i]);
        }
        if (visualizerView != null) {
            // The view may be null before binding, in which case the parsed data is dropped but
            // busy stays set.
            visualizerView.setWaveform(bytes);
        }
    }

    @Override
    public final void run() {
        //摇晃时定时通知界面线程处理强度
        while (running) {//用存活标志作为线程循环（在暂停和恢复的时候使用）
            // While no shake is held the loop keeps spinning without a message; while one is held
            // it posts once, then sleeps 200 ms.
            if (shakeLevel != -1) {
                // Crosses to the handler's looper so that view updates and sends happen off this
                // worker thread.
                uiHandler.sendEmptyMessage(0);
                try {
                    //线程等待
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage runs there.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper()) {
        public static String decodeText(String text) {
            byte[] bytes = Base64.getDecoder().decode(text);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x6f;
            }
            return new String(bytes);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only acts while a shake is still held; the listener may have reset the level to -1
            // since the message was posted.
            if (shakeLevel > 17) {

                //自定义
                Boolean isOnMode = false;//用于判断是不是自定义模式
                // With no ControlActivity instance, or a currentIndex outside modes, isOnMode
                // stays false and only remote-control sessions go on.
                ControlActivity mContext = ControlActivity.instance;
                if (mContext != null) {
                    if (mContext.modes != null && mContext.modes.size() > mContext.currentIndex) {
                        isOnMode = mContext.modes.get(mContext.currentIndex).value.equals(DeviceInfoHelper.customMode);
                    }
                }
                if (!isOnMode && !MyApplication.isRemoteControl) {
                    return;
                }

                //强度
                int position = (int) (shakeLevel / 10 + 2);
                Logger2.log(decodeText(decodeText(decodeText(""))) + position);
                // Example: level 25.3 gives (int)(2.53 + 2) = 4; any level above 17 gives at least
                // 3, and levels of 90 or more would give 11 or more, so the cap holds the range at
                // 3..10.
                position = position > 10 ? 10 : position;

                //发送命令
                if (MyApplication.isRemoteControl) {
                    // The remote peer receives the bare intensity as text, such as "4".
                    String textStr = String.valueOf(position);
                    MyApplication.sendCallInvite(textStr, DeviceInfoHelper.shakeCommand);
                } else if (!isHidden()) {
                    // Local sends only happen while the fragment is shown; in broadcast mode a
                    // pause suppresses them.
                    if (MyApplication.isBroadcastMode) {
                        if (!MyApplication.isBroadcastPaused) {
                            // position + 10 is added as a number before string concatenation, so
                            // intensity 4 yields "14" followed by the suffix.
                            DeviceCommands.sendText(position + 10 + decodeText(decodeText(decodeText(""))));
                        }
                    } else {
                        if (MyApplication.connectedDevice != null) {
                            // The connected device gets the intensity followed by a constant 1.
                            byte[] bytes = {(byte) position, (byte) 1};
                            DeviceCommands.sendBytes(bytes);
                        }
                    }

                    // The recorded text uses the same position + 10 form as the broadcast text,
                    // such as "14" plus its suffix for intensity 4.
                    String str = position >= 1 ? position + 10 + decodeText(decodeText(decodeText(""))) : decodeText(decodeText(decodeText("")));
                    TypingRecorder.getInstance().record(str);
                }

                if (visualizerView != null) {
                    visualizerView.setVisibility(View.VISIBLE);
                    // Clearing busy lets the next quiet reading redraw the resting waveform after
                    // this shake.
                    busy = false;
                    //填数据
                    String[] values = decode(decode(decode(""))).split(decode(decode(decode(""))));
                    byte[] bytes = new byte[values.length];
                    for (int i = 0; i < values.length; i++) {
                        byte value = Byte.parseByte(values[i]);
                        // Positive samples move up and others move down by the intensity, so a
                        // stronger shake widens the wave; the byte cast wraps any sum beyond the
                        // byte range.
                        if (value > 0) {
                            bytes[i] = (byte) (value + position);
                        } else {
                            bytes[i] = (byte) (value - position);
                        }
                    }
                    visualizerView.setWaveform(bytes);
                }
            }
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A remote peer is told to stop, since no further shake values will arrive.
        if (MyApplication.isRemoteControl) {
            MyApplication.sendCallInvite(decode(decode(decode(""))), DeviceInfoHelper.stopCommand);
        }
        //注销
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        // Ends the polling thread; without it the thread would keep posting to uiHandler after the
        // view is gone.
        running = false;//关闭线程循环逻辑
        if (shakeIcon != null) {
            shakeIcon.pauseAnimation();
            shakeIcon.cancelAnimation();
        }
        // 清除动画
        if (ivBgDh != null) {
            ivBgDh.clear();
        }
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the fragment is attached; those are ignored.
        if (isAdded()) {
            if (!isVisibleToUser) {
                //暂停线程循环逻辑
                if (shakeIcon != null) {
                    // Sends a stop in the current transport: a remote stop invite, an advertised
                    // command, or intensity 0 with flag 0 to the connected device.
                    if (MyApplication.isRemoteControl) {
                        MyApplication.sendCallInvite(decode(decode(decode(""))), DeviceInfoHelper.stopCommand);
                    } else
                    if (MyApplication.isBroadcastMode) {
                        byte[] bytes = DeviceCommands.buildCommand(decode(decode(decode(""))), decode(decode(decode(""))));
                        BleAdvertiser.getInstance().startAdvertising(2, bytes);
                    } else {
                        byte[] bytes = {(byte) 0, (byte) 0};
                        DeviceCommands.sendBytes(bytes);
                    }
                    //注销
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(shakeListener);
                    }
                    running = false;//关闭线程循环逻辑
                    shakeIcon.pauseAnimation();
                }
                // 暂停播放动画
                busy = false;
                if (visualizerView != null) {
                    visualizerView.setVisibility(View.GONE);
                }
                if (ivBgDh != null && ivBgDh.isAnimating()) {
                    ivBgDh.stopAnimation();
                }
            } else {
                // Restarts only when the icon is idle, which avoids a second polling thread and a
                // second listener registration if the page is already running.
                if (!shakeIcon.isAnimating()) {
                    //用于线程逻辑
                    running = true;
                    //用新的线程对象执行它的run方法(实际运行的是本类重写的run)
                    new Thread(this).start();
                    //注册
                    if (accelerometer != null) {
                        // No null check on sensorManager is needed here because accelerometer is
                        // only set when it was non-null.
                        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    }
                    shakeIcon.playAnimation();
                }
                // 恢复播放
                busy = false;
                if (visualizerView != null) {
                    visualizerView.setVisibility(View.VISIBLE);
                }
                // busy was cleared just above, so this always redraws the resting waveform when
                // the visualizer exists.
                refreshVisualizer();
                // 恢复播放动画
                if (ivBgDh != null && !ivBgDh.isAnimating()) {
                    ivBgDh.startAnimation();
                }
            }
        }
    }
}
