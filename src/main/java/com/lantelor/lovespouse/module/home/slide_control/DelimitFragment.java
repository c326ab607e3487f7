/*
 * Runs a screen that shows a surface view, an SVGA background animation and a waveform visualizer,
 * and reacts to broadcasts that carry a slot index. initView2 sizes the surface view from the
 * display metrics and registers VisualizerReceiver for the DeviceInfoHelper.textString36 action,
 * and onDestroyView unregisters it. An index other than -1 is forwarded through an output chosen
 * by MyApplication.flagT and flagV, and the waveform is then rebuilt by shifting each parsed
 * sample by a multiple of the index. An index of -1 restores the base waveform through
 * loadVisualizerData, which the visualizerLoaded flag lets run only once until something clears
 * it. setUserVisibleHint pauses or resumes the views as the screen is hidden or shown, and when
 * hidden it sends a zero command.
 */
package com.lantelor.lovespouse.module.home.slide_control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.common.view.audio.VisualizerView;

import java.util.Base64;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import render.PaintRenderer;

public class DelimitFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created and registered in initView2 and unregistered in onDestroyView; it stays null until
     * initView2 runs, and the null check in onDestroyView relies on that.
     */
    public VisualizerReceiver receiver;
    public IntentFilter intentFilter;
    /**
     * True once loadVisualizerData has applied the base waveform. It is cleared when a slot
     * waveform replaces that data or the visibility changes, so the next loadVisualizerData call
     * applies the base data again.
     */
    public boolean visualizerLoaded = false;
    @BindView(R.id.iv_bg_dh)
    SVGAImageView ivBgDh;
    @BindView(R.id.visualizer_view)
    VisualizerView visualizerView;

    // 噪点屏
    @BindView(R.id.sv_noise)
    MySurfaceView mGLSurfaceView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @Override
    public final void initView2(View rootView) {
        ButterKnife.bind(this, rootView);

        mGLSurfaceView.requestFocus();//获取焦点
        mGLSurfaceView.setFocusableInTouchMode(true);//设置为可触控
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // When flagT is set, the surface view gets half the screen height and the root layout a
        // black background; otherwise it fills the screen. For example, a 1080x2400 display gives
        // 1080x1200 with flagT.
        if (MyApplication.flagT) {

            mGLSurfaceView.viewWidth = dm.widthPixels;
            mGLSurfaceView.viewHeight = dm.heightPixels / 2;
            rlMain.setBackgroundResource(R.color.black);
        } else {
            mGLSurfaceView.viewWidth = dm.widthPixels;
            mGLSurfaceView.viewHeight = dm.heightPixels;
        }


        // 初始化反馈值的广播的接收器
        intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceInfoHelper.textString36);
        // 注册广播接收器
        receiver = new VisualizerReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered on the activity, so onDestroyView must unregister it through getActivity() as
        // well.
        getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 监听VisualizerView反馈值的变动
     */
    public final class VisualizerReceiver extends BroadcastReceiver {

        /**
         * 反馈值=-1，加载默认声波数据
         * 反馈值=动作档位：按档位调整声波数据
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the fragment is hidden are dropped, so no command is
            // sent and the waveform stays as setUserVisibleHint left it.
            if (isHidden()) {
                return;
            }
            if (intent.getAction()
                    .equals(DeviceInfoHelper.textString36)) {

                // A missing extra yields -2, which takes the same branch as any index other than
                // -1.
                int slotIndex = intent.getIntExtra(decodeXorBase64(decodeXorBase64(decodeXorBase64("")))
                        , -2);
                // -1则加载默认声波
                if (slotIndex != -1) {


                    // With flagT set, the index is sent as text with textString26. Otherwise flagV
                    // sends a text command; int addition runs before string concatenation, so
                    // index 3 gives "13" followed by the decoded suffix. The last fallback writes
                    // bytes only when connectedDevice is set.
                    if (MyApplication.flagT) {
                        MyApplication.instance.sendCallInvite(String.valueOf(slotIndex), DeviceInfoHelper.textString26);
                    } else {
                        if (MyApplication.flagV) {
                            DeviceCommands.sendCommand(slotIndex +
                                    10 +decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
                        } else if (MyApplication.connectedDevice != null) {
                            // 01 is an octal literal equal to 1, so index 3 writes {3, 1}.
                            byte[] bytes = new byte[]{(byte) (slotIndex), 01};
                            DeviceCommands.sendBytes(bytes);

                        }
                        // The recorded text keeps the decoded default for zero or negative
                        // indexes; positive ones become index plus 10 and the suffix, so 2 gives
                        // "12" and the suffix.
                        String result = decodeXorBase64(decodeXorBase64(decodeXorBase64("")));
                        if (slotIndex > 0) {
                             result = slotIndex + 10 +
                                    decodeXorBase64(decodeXorBase64(decodeXorBase64("")));
                        }
                        TypingRecorder.getInstance().record(result);

                    }
                    if (visualizerView != null) {
                        visualizerView.setVisibility(View.VISIBLE);

                        // Cleared so that a later -1 broadcast or visibility change puts the base
                        // waveform back over this shifted one.
                        visualizerLoaded = false;
                        // Indexes above 4 add 5*index to positive samples and 8*index to the
                        // others; lower indexes subtract 8*index from positive samples and add it
                        // to the rest. The byte cast wraps sums, so sample 100 with index 6
                        // becomes 130, stored as -126.
                        if (slotIndex > 4) {
                            String waveformText = decodeText(decodeText(decodeText("")));
                            String[] items = waveformText.split(decodeText(decodeText(decodeText(""))));
                            byte[] data = new byte[items.length];
                            for (int i = 0; i < items.length; i++) {
                                // Byte.parseByte throws NumberFormatException for any item that is
                                // not a number in -128..127, and that exception escapes onReceive.
                                data[i] = Byte.parseByte(items[i]);
                                int slot_item = 5 * slotIndex;
                                if (data[i] > 0) {
                                    data[i] = (byte) (data[i] + slot_item);
                                } else {
                                    data[i] = (byte) (data[i] + 8 * slotIndex);
                                }
                            }
                            visualizerView.setWaveform(data);
                        } else {
                            String waveformText = decodeText(decodeText(decodeText("")));
                            String[] items = waveformText.split(decodeText(decodeText(decodeText(""))));
                            byte[] data = new byte[items.length];
                            for (int i = 0; i < items.length; i++) {
                                data[i] = Byte.parseByte(items[i]);
                                int slot_item = 8 * slotIndex;
                                if (data[i] > 0) {
                                    data[i] = (byte) (data[i] - slot_item);
                                } else {
                                    data[i] = (byte) (data[i] + slot_item);
                                }
                            }
                            visualizerView.setWaveform(data);
                        }
                    }
                } else {
                    // The base waveform is reapplied only if visualizerLoaded was cleared since
                    // the last reload.
                    loadVisualizerData();
                }
            }
        }

        /**
         * Base64-decodes the argument, XORs every byte with 0x6F and builds a String with the
         * platform default charset. Invalid Base64 throws IllegalArgumentException. Each call site
         * nests it three deep, so every pass decodes the previous pass's output.
         */
        public static String decodeXorBase64(String cipherBase64) {
            byte[] xorBytes = Base64.getDecoder().decode(cipherBase64);
            for (int i = 0; i < xorBytes.length; i++) {
                xorBytes[i] = (byte) (xorBytes[i] ^ 0x6F);
            }
            return new String(xorBytes);
        }
    }

    @Override
    public final void initData() {
        // A 20 px anti-aliased stroke with round joins and caps, at alpha 200 of 255, is wrapped
        // in a PaintRenderer. It is added before the first waveform loads, so that data is drawn
        // with it.
        Paint mForePaint = new Paint();
        mForePaint.setStrokeWidth(20f);
        mForePaint.setAntiAlias(true);
        mForePaint.setStrokeJoin(Paint.Join.ROUND);
        mForePaint.setStrokeCap(Paint.Cap.ROUND);
        mForePaint.setColor(Color.argb(200, 92, 84, 233));
        PaintRenderer renderer = new PaintRenderer(mForePaint);
        if (null!=visualizerView) {
            visualizerView.renderers.add(renderer);
        }
        // 加载声波数据
        loadVisualizerData();
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initEvents() {
        // Resumes only while the fragment is shown; the isAnimating check keeps an animation that
        // is already running from being started again.
        if (!isHidden()) {
            mGLSurfaceView.onResume();
            if (ivBgDh != null && !ivBgDh.isAnimating()) {
                ivBgDh.startAnimation();
            }

        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_slide_control_b;
    }

    /**
     * 加载VisualizerView默认声波数据
     */
    public final void loadVisualizerData() {
        // 如果已经加载过声波数据，则不再加载
        if (visualizerLoaded) {
            return;
        }
        // The flag is set before parsing, so if parsing throws, later calls still skip the reload
        // until the flag is cleared.
        visualizerLoaded = true;
        //  声波数据
        String waveformText = decodeText(decodeText(decodeText("")));
        // The text is split on a decoded separator, and each item is parsed as one signed byte
        // sample.
        String[] items = waveformText.split(decodeText(decodeText(decodeText(""))));
        byte[] data = new byte[items.length];
        for (int i = 0; i < items.length; i++) {
            data[i] = Byte.parseByte(items[i]);
        }
        if (null!=visualizerView) {
            visualizerView.setWaveform(data);

        }
    }

    /**
     * Works the same as decodeXorBase64, with the same 0x6F XOR and the same exception on invalid
     * Base64.
     */
    public static String decodeText(String cipherBase64) {
        byte[] xorBytes = Base64.getDecoder().decode(cipherBase64);
        for (int i = 0; i < xorBytes.length; i++) {
            xorBytes[i] = (byte) (xorBytes[i] ^ 0x6F);
        }
        return new String(xorBytes);
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering is skipped when the activity is finishing. Under flagT, a 0 is also sent
        // with textString25, and the SVGA view is then cleared.
        if (getActivity() != null && !getActivity().isFinishing() && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (MyApplication.flagT) {
            MyApplication.instance.sendCallInvite(String.valueOf(0), DeviceInfoHelper.textString25);
        }

        if (null != ivBgDh) {
            ivBgDh.clear();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is added do nothing beyond the super call.
        if (isAdded()) {
            if (!isVisibleToUser) {
                // 页面不可见时，暂停噪点屏
                if (null != mGLSurfaceView) {
                    mGLSurfaceView.onPause();
                }
                // The intensity of 0 is used only by the flagV advertising branch. flagT sends a 0
                // with textString25, and the default branch writes the bytes {0, 0}.
                byte intensity = (byte) 0;
                if (MyApplication.flagT) {
                    MyApplication.instance.sendCallInvite(String.valueOf(0), DeviceInfoHelper.textString25);
                } else if (MyApplication.flagV) {

                    String decodedFirst = decodeText(decodeText(decodeText("")));
                    byte[] bytes = DeviceCommands.buildCommand(decodedFirst, decodeText(decodeText(decodeText("")))
                    );
                    BleAdvertiser.getInstance().startAdvertising(intensity, bytes);


                } else {

                    byte[] bytes = new byte[]{(byte) (0), 00};
                    DeviceCommands.sendBytes(bytes);


                }

                // 页面不可见时，暂停声波
                visualizerLoaded = false;
                // Hiding clears visualizerLoaded and hides the visualizer, so the next show starts
                // from the base waveform.
                if (visualizerView != null) {
                    visualizerView.setVisibility(View.GONE);

                }
                if (ivBgDh != null && ivBgDh.isAnimating()) {
                    ivBgDh.stopAnimation();
                }
            } else {
                // 页面可见时，恢复噪点屏
                if (null != mGLSurfaceView) {
                    mGLSurfaceView.onResume();
                }
                // 页面可见时，恢复声波
                visualizerLoaded = false;
                if (visualizerView != null) {
                    visualizerView.setVisibility(View.VISIBLE);
                }

                // visualizerLoaded was just cleared, so this call always reapplies the base
                // waveform and replaces any slot waveform left from before the fragment was
                // hidden.
                loadVisualizerData();
                if (ivBgDh != null && !ivBgDh.isAnimating()) {
                    ivBgDh.startAnimation();
                }
            }
        }
    }
}
