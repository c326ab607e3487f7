/*
 * Turns pressure readings from app broadcasts into a scrolling line chart and, in interactive
 * mode, forwards a message for each sampled reading. StatusReceiver, registered in initData,
 * stores each reading in pressure and sensorCode and starts a loop on the main-thread handler.
 * handleMessage picks a message by pressure band and passes it to report, then re-posts itself
 * every 70 ms while sampling is set and adds the reading to a 30-entry history for the chart.
 * setUserVisibleHint starts and stops the loop and the background animation, and onDestroyView
 * ends the loop by clearing handler and unregistering the receiver.
 */
package com.lantelor.lovespouse.module.hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.ArrayList;
import java.util.Base64;

import util.Logger2;
import app.widget.SuitLine;

public class MuseMode extends BaseFragment {


    /**
     * Handles both registered actions: one action writes an integer extra, framed by decoded text,
     * into the status line; any other action is treated as a pressure reading.
     */
    public final class StatusReceiver extends BroadcastReceiver {
        // Base64-decodes the text and XORs every byte with 0x6F
        public static String decodeText(String source) {
            byte[] decodedBytes = Base64.getDecoder().decode(source);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] ^= (byte) (0x6F);
            }
            return new String(decodedBytes);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored while the page is neither visible nor sampling, so a hidden
            // page never restarts the loop.
            if (!visible && !sampling) return;
            if (intent.getAction().equals(decodeText(decodeText(decodeText(""))))) {
                statusText.setText(getString(2131820640) + decodeText(decodeText(decodeText(""))) + intent.getIntExtra(decodeText(decodeText(decodeText(""))), 0) + decodeText(decodeText(decodeText(""))));
            } else {
                // Setting this ends the one-second wait in handleMessage.
                dataReceived = true;
                pressure = intent.getIntExtra(decodeText(decodeText(decodeText(""))), 0);
                sensorCode = intent.getStringExtra(decodeText(decodeText(decodeText(""))));
                // A 10-character code carries the pressure as hex in characters 4..5
                if (sensorCode != null && sensorCode.startsWith(decodeText(decodeText(decodeText("")))) && sensorCode.length() == 10) {
                    // Example: a code with "3C" in characters 4 and 5 gives pressure 0x3C = 60,
                    // which replaces the integer extra.
                    pressure = Integer.parseInt(sensorCode.substring(4, 6), 16);
                } else {
                    // Readings below 5 count as no pressure, so small values land in the zero band
                    // of handleMessage.
                    if (pressure < 5) pressure = 0;
                }
                Logger2.log(decodeText(decodeText(decodeText(""))) + pressure);
                // Starts the loop only if it is not already running; clearing pending messages
                // first leaves a single chain of posts.
                if (!sampling && !isHidden() && MyApplication.interactiveMode) {
                    sampling = true;
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 50);
                }
            }
        }
    }

    @BindView(R.id.pressure_value)
    ProgressBar pressureValue;
    @BindView(R.id.svga_bg_anim)
    SVGAImageView bgAnimView;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.wave)
    SuitLines waveLines;

    /**
     * Created and registered in initData, and unregistered in onDestroyView.
     */
    public StatusReceiver receiver;
    public IntentFilter filter;
    /**
     * Set by setUserVisibleHint; together with sampling it decides whether the receiver acts.
     */
    public boolean visible = false;
    public String sensorCode;
    /**
     * True while the handler loop should keep re-posting; cleared when the page is hidden or its
     * view is destroyed.
     */
    public boolean sampling;
    /**
     * False after each stop until a fresh reading arrives; handleMessage waits on it.
     */
    public boolean dataReceived = false;

    // Base64-decodes the text and XORs every byte with 0x6F
    public static String decodeText(String source) {
        byte[] decodedBytes = Base64.getDecoder().decode(source);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= (byte) (0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public final int getLayoutId() {
        return 2131493296;
    }

    @Override
    public final void initView2(View view){
        ButterKnife.bind(this, view);
        pressureValue.setMax(110);
        waveLines.setLineColor(getActivity().getResources().getColor(2131099855));
    }

    @Override
    public final void initData(){
        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.dataAction);
        filter.addAction(decodeText(decodeText(decodeText(""))));
        receiver = new StatusReceiver();
        // Registered as not exported, so broadcasts from other apps do not reach the receiver.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initListeners(){}

    @Override
    public final void initEvents(){}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing sampling and handler stops the loop: a message already posted still runs, but
        // its null checks keep it from posting again.
        sampling = false;
        handler=null;
        if (getActivity() != null && !getActivity().isFinishing() && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (bgAnimView != null) {
            bgAnimView.clear();
        }
    }

    /**
     * Runs on the main looper, the same thread as the receiver's callbacks, so both share
     * pressure, history and the flags without locking.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // Base64-decodes the text and XORs every byte with 0x6F
        public static String decodeText(String source) {
            byte[] decodedBytes = Base64.getDecoder().decode(source);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] ^= (byte) (0x6F);
            }
            return new String(decodedBytes);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Poll once a second until the first reading arrives
            if (!dataReceived) {
                if (handler!=null)
                    handler.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            // Bands are ten wide. For example, pressure 37 fails every test up to "< 40" and sends
            // that band's message. Values above 100, possible from a hex code up to 255, send
            // nothing but are still charted.
            if (pressure == 0) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 10) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 20) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 30) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 40) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 50) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 60) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 70) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 80) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure < 90) {
                report(decodeText(decodeText(decodeText(""))));
            } else if (pressure <= 100) {
                report(decodeText(decodeText(decodeText(""))));
            }
            // The next tick is queued before the chart update, which gives about 14 samples per
            // second while sampling.
            if (sampling) {
                if (handler!=null)
                    handler.sendEmptyMessageDelayed(0, 70);
            }
            // Integer division scales 0..100 to 0..10, so 37 becomes 3.
            int value = pressure / 10;
            // The point list is rebuilt from the whole history on each tick rather than appended
            // to.
            points = new ArrayList<>();
            // Keep only the last 30 samples for the chart
            if (history.size() >= 30) {
                history.remove(0);
            }
            history.add(value);
            for (int i = 0; i < history.size(); i++) {
                points.add(new SuitLine(MuseMode.decodeText(MuseMode.decodeText(MuseMode.decodeText(""))), (float) ((Integer) history.get(i)).intValue()));
            }
            if (waveLines != null) {
                waveLines.setPoints(points);
            }
        }
    };

    public final ArrayList history = new ArrayList<>();
    public ArrayList points = new ArrayList<>();
    public int pressure;

    /**
     * Does nothing outside interactive mode. If the bound device's bar code matches either of two
     * decoded values, the raw sensorCode is sent as a code message in place of msg. Otherwise,
     * including when bindInfo is null, msg is sent as text.
     */
    public final void report(String msg) {
        if (!MyApplication.interactiveMode) return;
        Logger2.log(decodeText(decodeText(decodeText(""))).concat(msg));
        if (MyApplication.bindInfo != null && (MyApplication.bindInfo.getBarCode().equals(decodeText(decodeText(decodeText(""))))
                ||MyApplication.bindInfo.getBarCode().equals(decodeText(decodeText(decodeText("")))))){
            MyApplication.instance.sendCallInvite(sensorCode,DeviceInfoHelper.codeMessageType);
        }else
            MyApplication.instance.sendCallInvite(msg,DeviceInfoHelper.textMessageType);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the fragment is attached are ignored, so visible and sampling
        // keep their earlier values.
        if (isAdded()) {
            if (!isVisibleToUser) {
                visible = false;
                // One last report goes out on leaving, before the flags are cleared.
                report(decodeText(decodeText(decodeText(""))));
                sampling = false;
                // Resetting this makes the next start wait for a fresh reading.
                dataReceived = false;
                if (bgAnimView != null && bgAnimView.isAnimating()) {
                    bgAnimView.stopAnimation();
                }
                if (handler!=null) handler.removeMessages(0);
            } else {
                if (bgAnimView != null && !bgAnimView.isAnimating()) {
                    bgAnimView.startAnimation();
                }
                visible = true;
                if (!sampling) {
                    sampling = true;
                    // The first tick runs after 100 ms. With no reading yet, it falls into the
                    // one-second wait.
                    if (handler!=null) handler.sendEmptyMessageDelayed(0, 100);
                }
            }
        }
    }
}
