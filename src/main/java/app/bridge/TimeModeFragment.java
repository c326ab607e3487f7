/*
 * Runs a timed control screen: a nested list of control buttons whose selections, via
 * SelectionListener, send device commands over one of three paths chosen by MyApplication.flagT
 * and flagV. The paths are an IM call invite, a BLE advertisement or a written command packet. For
 * a matching bound device, a timer panel is shown; broadcasts update the total and restart elapsed
 * counting, and tickHandler advances the display each second. The session start time is kept in
 * shared preferences so the timer can be restored later. On resume one request keyed by the
 * device's bar code is posted; when hidden, the list is reset and a stop command is sent.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ButtonGroup;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import app.adapter.NestedListAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.score.TabCheckListener;
import util.Logger2;
import util.WindowUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;

import org.byteam.superadapter.SuperAdapter;

public class TimeModeFragment extends BaseFragment {

    public ArcSeekBar seekBar;
    /**
     * Latest count from a timer-count broadcast; tickHandler advances elapsedSeconds only while
     * this is positive.
     */
    public int remoteSeconds;
    public ImageView icon;
    public RecyclerView recyclerView;
    public NestedListAdapter adapter;
    public ArrayList<ButtonGroup> items = new ArrayList<>();
    /**
     * Set only in initView2, true when the bound device's bar code matched; TimerReceiver updates
     * the running timer only while it is true.
     */
    public boolean active;
    public ControlButton currentItem, pendingItem;
    public TextView timerText, totalText, bottomText, rankText,topText;
    public boolean ready = false;
    /**
     * When true, an empty command is written after the stop command when the fragment is hidden,
     * and again in onDestroy.
     */
    public boolean shouldClear;
    public RelativeLayout headerLayout;
    public SegmentedGroup segmentedGroup;
    /**
     * Seconds shown in timerText: derived from the stored start time, then incremented once per
     * tick.
     */
    public int elapsedSeconds;
    /**
     * Keeps the one-second tick loop rescheduling itself; clearing it lets the loop end at its
     * next message.
     */
    public boolean timing;
    public LinearLayout container;
    public ShadowLayout shadowLayout;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_time_mode;
    }

    @Override
    public final void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NestedListAdapter(getActivity(), items, false);
        // Selections in the list go to SelectionListener, which updates currentItem, selectedIds
        // and the send state of this fragment.
        adapter.listener = new SelectionListener(this);
        recyclerView.setAdapter(adapter);
        segmentedGroup.setOnCheckedChangeListener(new TabCheckListener(this, 1));
        icon.setOnClickListener(new ClickDispatcher(this, 15));
    }

    @Override
    public final void initEvents() {

    }

    public final void sendBytes(byte[] bArr){
        // The packet is advertised first and then logged as hex.
        BleAdvertiser.getInstance().startAdvertising(2, bArr);
        Logger2.debug(decodeString(decodeString(decodeString("")))+AppUtils.bytesToHex(bArr));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initView2(View rootView) {
        icon = (ImageView) rootView.findViewById(R.id.icon);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        segmentedGroup = (SegmentedGroup) rootView.findViewById(R.id.doubleSegmentedGroup);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.headerLayout);
        bottomText = (TextView) rootView.findViewById(R.id.bottomText);
        topText = (TextView) rootView.findViewById(R.id.topText);
        container = (LinearLayout) rootView.findViewById(R.id.container);
        seekBar = (ArcSeekBar) rootView.findViewById(R.id.seekBar);
        rankText = (TextView) rootView.findViewById(R.id.rankText);
        totalText = (TextView) rootView.findViewById(R.id.totalText);
        timerText = (TextView) rootView.findViewById(R.id.timerText);
        shadowLayout = (ShadowLayout) rootView.findViewById(R.id.shadowLayout);
        // The receiver takes both the count and the stop action; being registered as not exported,
        // it does not receive these broadcasts from other apps.
        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.timerCountAction);
        filter.addAction(DeviceInfoHelper.timerStopAction);
        this.receiver = new TimerReceiver();
        getActivity().registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
        seekBar.a = new e_2(this, 19);
        DeviceInfo deviceInfo = MyApplication.bindInfo;
        if (deviceInfo != null && deviceInfo.getBarCode().equals(decodeString(decodeString(decodeString(""))))) {
            shadowLayout.setVisibility(View.VISIBLE);
            this.active = true;
            // A positive stored total means a session was running before, so the timer is restored
            // instead of left blank.
            int currentTime = PrefsHelper.getInt(decodeString(decodeString(decodeString(""))), 0);
            if (currentTime > 0) {
                String startKey = decodeString(decodeString(decodeString("")));
                SharedPreferences preferences = PrefsHelper.preferences;
                long startTime;
                if (preferences == null) {
                    startTime = 0L;
                } else {
                    startTime = preferences.getLong(startKey, 0L);
                }
                long endTime = WindowUtils.currentTimeMillis();
                // Elapsed time comes from the saved start, e.g. a start 90,500 ms before now gives
                // 90500 / 1000 = 90 seconds. With no saved start the display begins at 1.
                if (startTime > 0) {
                    this.elapsedSeconds = (int) ((endTime - startTime) / 1000);
                } else {
                    this.elapsedSeconds = 1;
                }
                this.timerText.setText(AppUtils.formatTime(this.elapsedSeconds));
                this.timing = true;
                // The first tick is one second away; each tick then schedules the next while
                // timing holds.
                this.tickHandler.sendEmptyMessageDelayed(0, 1000L);
                this.totalText.setText(decodeString(decodeString(decodeString(""))) + currentTime);
            }
        } else {
            // For any other or missing bound device the panel is hidden, and active stays false,
            // so count broadcasts take the reset branch in TimerReceiver.
            this.active = false;
            shadowLayout.setVisibility(View.GONE);
        }
    }

    public IntentFilter filter;
    public TimerReceiver receiver;
    /**
     * Set by SelectionListener to start or stop the 100 ms resend loop in sendHandler.
     */
    public boolean sending;
    /**
     * Makes onResume post its request at most once per fragment instance.
     */
    public boolean requested;
    /**
     * Maps a per-group key (group index plus a fixed suffix) to the selected item indexes of that
     * group; SelectionListener writes it.
     */
    public final HashMap<String, HashSet<Integer>> selectedIds = new HashMap<>();

    /**
     * Applies timer broadcasts: a count action updates the count, elapsed time and saved start
     * time, and a stop action halts the tick loop.
     */
    public final class TimerReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DeviceInfoHelper.timerCountAction)) {
                TimeModeFragment.this.remoteSeconds = intent.getIntExtra(decodeString(decodeString(decodeString(""))), 0);
                Logger2.debug(decodeString(decodeString(decodeString("")))+remoteSeconds);
                // Only a positive count while active moves the timer forward; any other count, or
                // an inactive panel, takes the reset branch.
                if (active && remoteSeconds > 0) {
                    long endTime = WindowUtils.currentTimeMillis();
                    // A count of 1 starts a new session: now is saved as the start and elapsed
                    // restarts at 1. Later counts recompute from the saved start plus one, e.g. a
                    // start 5,200 ms ago gives 5 + 1 = 6.
                    if (remoteSeconds == 1) {
                        String startKey = decodeString(decodeString(decodeString("")));
                        SharedPreferences preferences = PrefsHelper.preferences;
                        if (preferences != null) {
                            (PrefsHelper.editor = preferences.edit()).putLong(startKey, endTime);
                            PrefsHelper.editor.commit();
                        }
                        elapsedSeconds = 1;
                    } else {
                        String startKey = decodeString(decodeString(decodeString("")));
                        SharedPreferences preferences = PrefsHelper.preferences;
                        long startTime;
                        if (preferences == null) {
                            startTime = 0L;
                        } else {
                            startTime = preferences.getLong(startKey, 0L);
                        }
                        // Without a saved start, elapsedSeconds keeps its current value and the
                        // tick loop keeps counting from there.
                        if (startTime > 0) {
                            elapsedSeconds = (int) ((endTime - startTime) / 1000) + 1;
                        }
                    }
                    // The loop is restarted only when stopped; removeMessages first ensures a
                    // single pending tick, so seconds are not counted twice.
                    if (!timing) {
                        timing = true;
                        tickHandler.removeMessages(0);
                        tickHandler.sendEmptyMessageDelayed(0, 1000L);
                    }
                    totalText.setText(decodeString(decodeString(decodeString(""))) +remoteSeconds);
                    // The count is persisted so initView2 can restore the panel when the view is
                    // built again.
                    PrefsHelper.saveInt(remoteSeconds, decodeString(decodeString(decodeString(""))));
                } else {
                    // The reset also saves the count and stores now as the new start, so a later
                    // count of 2 or more measures from this moment.
                    elapsedSeconds = 0;
                    PrefsHelper.saveInt(remoteSeconds, decodeString(decodeString(decodeString(""))));
                    String startKey = decodeString(decodeString(decodeString("")));
                    long now = WindowUtils.currentTimeMillis();
                    SharedPreferences preferences = PrefsHelper.preferences;
                    if (preferences != null) {
                        (PrefsHelper.editor = preferences.edit()).putLong(startKey, now);
                        PrefsHelper.editor.commit();
                    }
                    timerText.setText(decodeString(decodeString(decodeString(""))));
                    totalText.setText(decodeString(decodeString(decodeString("")))+remoteSeconds);
                }
            } else {
                String stopAction = DeviceInfoHelper.timerStopAction;
                if (intent.getAction().equals(stopAction)) {
                    // The stop extra is read under a key equal to the action name; a missing extra
                    // yields -1, and only the value 1 stops the timer.
                    if (intent.getIntExtra(stopAction, -1) != 1) {
                        return;
                    }
                    // Removing the pending tick and clearing timing together stop the loop; the
                    // tick handler would not reschedule anyway once timing is false.
                    if (active) {
                        tickHandler.removeMessages(0);
                        timing = false;
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending messages on both handlers are dropped, so no tick or resend runs after the
        // fragment is destroyed.
        tickHandler.removeMessages(0);
        sendHandler.removeMessages(0);
        if (shouldClear) {
            DeviceCommands.writeCommand(new byte[]{});
        }
        if (this.receiver != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // requested is set before the bar code is checked, so if no code is available the request
        // is not tried on later resumes either.
        if (!requested) {
            requested = true;
            String barCode = MyApplication.bleAddress;
            // With the preference flag set the BLE address is used and must be non-empty;
            // otherwise the bound device's bar code is used and bindInfo must exist.
            if (!PrefsHelper.getBoolean(DeviceInfoHelper.textString09, false)) {
                if (MyApplication.bindInfo == null) {
                    return;
                }
                barCode = MyApplication.bindInfo.getBarCode();
            } else {
                if (TextUtils.isEmpty(barCode)) {
                    return;
                }
            }
            RequestHelper.postRequest(
                    decodeString(decodeString(decodeString(""))),
                    ApiUrls.baseUrl + decodeString(decodeString(decodeString("")))+barCode,
                    true, new ResponseHandler(this));
        }
    }

    /**
     * Bound to the main looper so timerText is updated on the UI thread. While timing, every
     * message reschedules itself one second later, but the displayed seconds grow only when
     * remoteSeconds is positive.
     */
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TimeModeFragment.this.timing) {
                if (TimeModeFragment.this.tickHandler != null) {
                    if (TimeModeFragment.this.remoteSeconds > 0) {
                        TimeModeFragment.this.elapsedSeconds++;
                        TimeModeFragment.this.timerText.setText(AppUtils.formatTime(TimeModeFragment.this.elapsedSeconds));
                    }
                    TimeModeFragment.this.tickHandler.sendEmptyMessageDelayed(0, 1000L);
                }
            }
        }
    };

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when an added fragment becomes hidden: the adapter is refilled from items,
        // then a stop command goes out over the same path selection as sendPrimary.
        if (isAdded() && !isVisibleToUser) {
            SuperAdapter superAdapter = adapter;
            if (superAdapter != null) {
                ArrayList<ButtonGroup> superItems = items;
                if (superItems != null) {
                    superAdapter.replaceAll(superItems);
                    adapter.notifyDataSetHasChanged();
                }
            }
            if(MyApplication.flagT){
                String command = decodeString(decodeString(decodeString("")));
                if (currentItem != null) {
                    // On the IM path nothing is sent unless an item was selected earlier.
                    MyApplication.sendCallInvite(command, DeviceInfoHelper.textString28);
                }
            }else if(MyApplication.flagV){
                byte[] bArr = DeviceCommands.buildAdvertisePacket(decodeString(decodeString(decodeString(""))));
                sendBytes(bArr);
            }else{
                byte[] commandBytesStop =  DeviceCommands.buildCommandPacket(decodeString(decodeString(decodeString(""))));
                DeviceCommands.writeCommand(commandBytesStop);
                if (shouldClear){
                    try {
                        // The 100 ms pause separates the stop packet from the empty write; it
                        // blocks the calling thread.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    byte[] bArr = new byte[]{};
                    DeviceCommands.writeCommand(bArr);
                }
            }
        }
    }

    /**
     * Uses the looper of the thread that builds the fragment. While sending is true, each message
     * sends pendingItem's secondary command and schedules the next one 100 ms later; clearing
     * sending ends the loop at the next message.
     */
    public final Handler sendHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (sending) {
                    sendSecondary(TimeModeFragment.this, pendingItem);
                    sendHandler.sendEmptyMessageDelayed(0, 100);
                }
            }
        }
    };

    /**
     * Sends the control's image-click value as the command. flagT takes precedence over flagV, and
     * the packet write is the fallback. On the IM path the send also needs self.currentItem to be
     * non-null. The command is recorded by TypingRecorder in every case, even when nothing was
     * sent.
     */
    public static void sendPrimary(TimeModeFragment self,ControlButton control){
        if(MyApplication.flagT){
            String command = control.getImageClick();
            if(self.currentItem != null) {
                MyApplication.sendCallInvite(command, DeviceInfoHelper.textString28);
            }
        } else if(MyApplication.flagV){
            byte[] bArr = DeviceCommands.buildAdvertisePacket(control.getImageClick());
            self.sendBytes(bArr);
        }else{
            byte[] commandBytesStop =  DeviceCommands.buildCommandPacket(control.getImageClick());
            DeviceCommands.writeCommand(commandBytesStop);
        }
        TypingRecorder.getInstance().record(control.getImageClick());

    }

    /**
     * Same routing as sendPrimary but with the control's new command; the BLE path calls
     * BleAdvertiser directly instead of sendBytes, so it is not logged.
     */
    public static void sendSecondary(TimeModeFragment self,ControlButton control){
        if(MyApplication.flagT){
            String newCommand = control.getNewCommand();
            if(self.currentItem != null) {
                MyApplication.sendCallInvite(newCommand, DeviceInfoHelper.textString28);
            }
        } else if(MyApplication.flagV){
            byte[] bArr = DeviceCommands.buildAdvertisePacket(control.getNewCommand());
            BleAdvertiser.getInstance().startAdvertising(2, bArr);
        }else{
            byte[] commandBytesStop =  DeviceCommands.buildCommandPacket(control.getNewCommand());
            DeviceCommands.writeCommand(commandBytesStop);
        }
        TypingRecorder.getInstance().record(control.getNewCommand());

    }
}
