/*
 * Runs a start/stop session screen. While timing is on, a main-looper handler adds one to
 * elapsedSeconds each second and shows it in tvDqTime. A broadcast receiver registered in initData
 * counts each event of one action into dynamicCount and pushes a point onto a line chart of up to
 * ten points. A second broadcast action only updates tvDqCount from an int extra. Stopping shows
 * the save button, which posts the count and elapsed seconds through RequestHelper. Delete, hiding
 * the page and destroying the view reset the counters and the timing flag.
 */
package com.lantelor.lovespouse.module.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.view.SuitLines;

import util.Logger2;
import util.WindowUtils;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.DeviceCommands;
import app.widget.SuitLine;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Random;

public class FragmentRealTimeDynamic extends BaseFragment {
    @BindView(R.id.sl_time_bx)
    SuitLines slTimeBx;
    @BindView(R.id.tv_dq_count)
    TextView tvDqCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_dq_time)
    TextView tvDqTime;
    @BindView(R.id.tb_save)
    TileButton tbSave;
    @BindView(R.id.iv_time_dh)
    SVGAImageView ivTimeDh;
    @BindView(R.id.iv_start)
    ImageView ivStart;

    /**
     * Shared gate: the handler only reschedules, and the receiver only counts, while this is true.
     * The start toggle, delete, hiding the page and onDestroyView all set it.
     */
    public boolean timing = false;

    public IntentFilter iFilter;
    public DynamicReceiver mReceiver;


    /**
     * Number of textString14 events received while timing, shown in tvCount. Delete and hiding the
     * page reset it to 0; stopping the session keeps it.
     */
    public int dynamicCount;
    /**
     * Base64-decodes the input, XORs every byte with DECRYPTION_KEY and builds a String from the
     * bytes with the platform default charset. Callers nest it three deep.
     */
    public static String decodeText(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ DECRYPTION_KEY);
        }
        return new String(decodedBytes);
    }
    private static final int DECRYPTION_KEY = 0x6F;

    public int elapsedSeconds = 0;
    // 计时中每秒刷新一次时间
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The tick chain ends once timing is false, because no new message is posted. The null
            // check covers onDestroyView clearing the handler while a message is still queued.
            if (timing && timerHandler != null) {
                elapsedSeconds++;
                tvDqTime.setText(CommonUtils.formatTime(elapsedSeconds));
                // Each tick posts the next one, so a single queued message drives the whole count.
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Holds the last ten or fewer plotted values, oldest first. This raw list stores Integer
     * boxes, which addValue casts back to int.
     */
    public ArrayList valueHistory = new ArrayList();
    public ArrayList chartEntries = new ArrayList<>();
    /**
     * 控件点击事件
     */
    @OnClick({R.id.tv_delete, R.id.tb_save, R.id.tv_history, R.id.iv_start,R.id.tv_ts})
    public void clickView(View view) {
        // Reached through the five DebouncingOnClickListener subclasses that the view binding
        // attaches. The view id picks the action.
        switch (view.getId()) {
            case R.id.tv_delete:
                dynamicCount = 0;
                elapsedSeconds = 0;
                tvDqTime.setText(decodeText(decodeText(decodeText(""))));
                tvCount.setText(decodeText(decodeText(decodeText(""))));
                timing = false;
                // A fresh list followed by addValue(0) restarts the chart with a single zero
                // point.
                valueHistory = new ArrayList();
                addValue(0);
                ivStart.setImageResource(2131624445);
                tbSave.setVisibility(View.GONE);
                break;
            case R.id.tb_save:
                String qcCount = tvCount.getText().toString().trim();
                // Saving needs trimmed count text that parses as a number above zero, otherwise a
                // toast is shown. Integer.parseInt throws NumberFormatException on text that is
                // not a plain integer.
                if (!TextUtils.isEmpty(qcCount) && Integer.parseInt(qcCount) > 0) {
                    String valueData = decodeText(decodeText(decodeText("")))
                            + qcCount
                            + decodeText(decodeText(decodeText("")))
                            + elapsedSeconds;
                    // The body joins the count text and elapsedSeconds with fixed text. The reply
                    // goes to a RealTimeDynamicCallback that holds this fragment.
                    RequestHelper.postRequest(decodeText(decodeText(decodeText(""))), valueData
                            , true, new RealTimeDynamicCallback(FragmentRealTimeDynamic.this));
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(2131821838)
                            , Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_history:
                Logger2.startActivity(getActivity(), HistoryActivity.class);
                break;
            case R.id.iv_start:
                // The first tap starts a session: it hides save and starts the tick and the
                // animation. The next tap stops the animation and timing and shows save. Neither
                // path resets elapsedSeconds or dynamicCount, so starting again resumes from the
                // kept values.
                if(!timing){
                    timing = true;
                    tbSave.setVisibility(View.GONE);
                    ivStart.setImageResource(2131624446);
                    if (timerHandler != null) {
                        // Clearing any pending tick first keeps two one-second chains from running
                        // at once after quick toggles.
                        timerHandler.removeMessages(0);
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    if (ivTimeDh != null && !ivTimeDh.isAnimating()) {
                        ivTimeDh.startAnimation();
                    }
                }else{
                    if (ivTimeDh != null && ivTimeDh.isAnimating()) {
                        ivTimeDh.stopAnimation();
                    }
                    timing = false;
                    tbSave.setVisibility(View.VISIBLE);
                    ivStart.setImageResource(2131624445);
                }
                break;
            case R.id.tv_ts:
                Logger2.startActivity(getActivity(), TimeModePhbActivity.class);
                break;
        }
    }

    public final class DynamicReceiver extends BroadcastReceiver {
        public String decodeText(String encoded) {
            byte[] decodedBytes = Base64.getDecoder().decode(encoded);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] = (byte) (decodedBytes[i] ^ DECRYPTION_KEY);
            }
            return new String(decodedBytes);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only events with action textString14 are counted, and only while timing. Any other
            // action allowed by the filter reads an int extra, defaulting to 0, into tvDqCount.
            if(intent.getAction().equals(DeviceInfoHelper.textString14)){
                if(timing){
                    tvCount.setVisibility(View.VISIBLE);
                    dynamicCount ++;
                    tvCount.setText(decodeText(decodeText(decodeText("")))+dynamicCount);
                    // nextInt(8) returns 0 to 7, so each event plots a value from 2 to 9.
                    addValue((new Random().nextInt(8)+2));
                }
            }else{
                int num = intent.getIntExtra(decodeText(decodeText(decodeText(""))), 0);
                tvDqCount.setText(WindowUtils.newBuilder(num).append(decodeText(decodeText(decodeText("")))).toString());
            }
        }
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        tvDqCount.setText(decodeText(decodeText(decodeText(""))));
    }

    @Override
    public final void initData() {
        iFilter = new IntentFilter();
        iFilter.addAction(DeviceInfoHelper.textString14);
        iFilter.addAction(decodeText(decodeText(decodeText(""))));
        mReceiver = new DynamicReceiver();
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. onDestroyView
        // unregisters it.
        getActivity().registerReceiver(mReceiver, iFilter, Context.RECEIVER_NOT_EXPORTED);

        int color = getActivity().getResources().getColor(2131100426);
        slTimeBx.m(color);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final int getLayoutId() {
        return 2131493135;
    }

    /**
     * 添加数据并刷新折线图
     */
    public final void addValue(int value) {
        // Keeps a sliding window of ten. When ten values are already held, the oldest is dropped
        // before appending: holding 1..10 and adding 11 leaves 2..11. The entry list is rebuilt
        // from the whole history on every call and passed to slTimeBx.h only while that view is
        // bound.
        chartEntries = new ArrayList<>();
        if (valueHistory.size() >= 10) {
            valueHistory.remove(0); // 移除最早的数据
        }
        valueHistory.add(value); // 添加新的数据
        for (int i = 0; i < valueHistory.size(); i++) {
            chartEntries.add(new SuitLine(decodeText(decodeText(decodeText(""))), (int) valueHistory.get(i)));
        }
        if (slTimeBx != null) {
            slTimeBx.h(chartEntries);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the handler stops the tick chain at its next check. The receiver is unregistered
        // only when the activity exists and is not finishing.
        timerHandler = null;
        DeviceCommands.send(new byte[]{0, 0});
        timing = false;
        if(getActivity()!=null && !getActivity().isFinishing() && mReceiver!=null) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is attached and becoming hidden. It sends the same {0, 0}
        // command as onDestroyView and resets timing, counters, labels, the start icon and the
        // save button. Unlike delete, it leaves the chart points as they are.
        if (isAdded() &&!isVisibleToUser) {
            DeviceCommands.send(new byte[]{0, 0});
            timing = false;
            dynamicCount = 0;
            elapsedSeconds = 0;
            ivStart.setImageResource(2131624445);
            tvCount.setText(decodeText(decodeText(decodeText(""))));
            tvDqTime.setText(decodeText(decodeText(decodeText(""))));

            tbSave.setVisibility(View.GONE);
            if (ivTimeDh != null && ivTimeDh.isAnimating()) {
                ivTimeDh.stopAnimation();
            }
        }
    }
}
