/*
 * Fragment that drives a Bluetooth device from audio, either songs from the cached AppConfig music
 * list or the microphone. startVisualizer attaches an AudioCapture whose listener draws FFT and
 * waveform data onto visualizerView and passes each waveform to MusicalAudioListener.sendLevel.
 * DeviceInfoHelper.levelAction broadcasts reach LevelReceiver, which, while playing is true, maps
 * them to levels 1–10 for sendBles. sendBles advertises or writes each level and records it. The
 * shared playing flag ties these together: onPause, hiding the fragment, toggling the microphone
 * off and onDestroy each clear it and stop the player or notify the device.
 */
package com.lantelor.lovespouse.module.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.common.view.audio.VisualizerView;

import app.adapter.NumberedAdapter;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.bridge.PlaybackProgressListener;
import app.listeners.DialogUtils;
import app.ui.ChatActionListener;
import util.Logger2;
import util.WindowUtils;
import audio.AudioCapture;
import app.bridge.MusicalAudioListener;
import audio.AudioDataListener;
import player.MusicPlayer;
import player.MediaPlayerHandle;
import render.PaintRenderer;

import java.util.ArrayList;
import java.util.Base64;

public class MusicalPattern extends BaseFragment {

    @BindView(R.id.visualizerView)
    VisualizerView visualizerView;
    @BindView(R.id.musicBt)
    ImageView musicBt;
    @BindView(R.id.tvMusicKg)
    TextView tvMusicKg;
    @BindView(R.id.rlTipMsg)
    RelativeLayout rlTipMsg;
    /**
     * Gates LevelReceiver. startPlayer, enabling the microphone and startVisualizer set it;
     * sendStop, stopPlayer and the pause and hide paths clear it.
     */
    public boolean playing = false;
    public MusicPlayer player;
    public static final int DEFAULT_INDEX = 0;
    /**
     * -1 means no track is loaded. It makes startPlayer load a track instead of resuming and
     * leaves the chooser dialog with no selection.
     */
    public int currentIndex = -1;
    public ArrayList<String> musicList = new ArrayList<>();

    public LevelReceiver receiver;
    public IntentFilter filter;
    /**
     * Chooses the capture source in startVisualizer: the microphone when true, the player's audio
     * session otherwise.
     */
    public boolean micEnabled;
    /**
     * Result of the most recent PermissionUtil check, reused by onPause so it sends a stop only
     * when it is set and playing is true.
     */
    public boolean permissionGranted;
    @Override
    public final void initView2(View view) {
        // Fills the @BindView fields that initData, the click handler and sendStop use.
        ButterKnife.bind(this, view);
    }
    @Override
    public final void initData() {
        // 注册音量广播
        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.levelAction);
        receiver = new LevelReceiver();
        // Registered on the host activity, so onDestroy must unregister it there.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        //音乐列表初始化
        JsonCacheHelper.getInstance(getActivity());
        AppConfig config = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        // The list is replaced only when both config and its music list exist; otherwise it stays
        // empty and both music buttons show the no-music toast.
        if (config != null && config.getMusic() != null) musicList = config.getMusic();

        // 频谱显示
        Paint paint = new Paint();
        paint.setStrokeWidth(20f);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.argb(200,92,84,233));
        PaintRenderer renderer2 = new PaintRenderer(paint);

        // Adds a renderer on every initData call; a second call would add another renderer.
        visualizerView.renderers.add(renderer2);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.musical_pattern;
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sends the device stop before the receiver goes away.
        sendStop();
        if (getActivity() != null && !getActivity().isFinishing() && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (audioCapture != null) {
            Visualizer visualizer = audioCapture.visualizer;
            if (visualizer != null) {
                visualizer.release();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (permissionGranted && playing) { // 只有开启时才发0
            playing = false;
            sendStop();
        }
        // Resetting currentIndex means the next startPlayer loads track 0 afresh instead of
        // resuming.
        if (null != player) {
            player.stop();
            currentIndex = -1;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the fragment is attached, when getActivity() would
        // give nothing to check permissions against.
        if (!isAdded()) return;
        boolean hasPerm = PermissionUtil.checkPermissions(getActivity());
        permissionGranted = hasPerm;
        if (!isVisibleToUser) {
            if (hasPerm && playing) {
                playing = false;
                sendStop();
            }
            if (null != player) {
                player.stop();
                currentIndex = -1;
            }

        }
    }

    @OnClick({R.id.musicBt, R.id.ivChooseMusic, R.id.tvMusicKg})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.musicBt:
                if(musicList==null||musicList.size()<=0 ){
                    ToastUtils.showLongToast(getString(R.string.no_found_music));
                }else {
                    // Toggles: starts when there is no player or it is idle, stops when it is
                    // playing.
                    if(player ==null || !player.isPlaying())startPlayer();
                    else stopPlayer();
                }
                break;
            case R.id.tvMusicKg:
                boolean hasPermission = PermissionUtil.checkPermissions(getActivity());
                permissionGranted = hasPermission;
                if(!micEnabled){
                    // 开启麦克风
                    if(hasPermission) {
                        // The song player is stopped and micEnabled is set before startVisualizer,
                        // because startVisualizer reads micEnabled to choose microphone capture.
                        stopPlayer();
                        playing = true;

                        micEnabled = true;
                        startVisualizer();
                        tvMusicKg.setCompoundDrawables(CommonUtils.getScaledDrawable(getActivity(), R.mipmap.icon_kg_open), null, CommonUtils.getScaledDrawable(getActivity(), R.mipmap.turn_kg_shape), null);
                        rlTipMsg.setVisibility(View.VISIBLE);
                        musicBt.setVisibility(View.GONE);
                    }
                }else{
                    if(hasPermission) {
                        playing = false;
                        micEnabled = false;
                        tvMusicKg.setCompoundDrawables(CommonUtils.getScaledDrawable(getActivity(), R.mipmap.icon_kg_open), null, CommonUtils.getScaledDrawable(getActivity(), R.mipmap.turn_kg__open_shape), null);
                        rlTipMsg.setVisibility(View.GONE);
                        musicBt.setVisibility(View.VISIBLE);
                        // 通知设备停止
                        if (MyApplication.flagV) {

                            // Advertises the stop payload in mode 0, the same mode used for
                            // running levels.
                            BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(decodeText(decodeText(decodeText("")))));


                        } else {
                            // {0, 0} is the same stop frame sendStop writes.
                            byte[] send = {0,0};
                            DeviceCommands.writeBytes(send);
                        }

                    }
                }
                break;
            case R.id.ivChooseMusic:
                if(musicList!=null&&musicList.size()>0){
                    Dialog builder = new Dialog(getActivity(), R.style.AppDialog);
                    builder.setContentView(R.layout.dialog_recycle_common);
                    Window window = builder.getWindow();
                    // A bottom-anchored, full-width dialog with no padding and the list's natural
                    // height.
                    WindowManager.LayoutParams attributes = WindowUtils.getPaddedAttributes(window, 0, 0, 0, 0);
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    RecyclerView lv = (RecyclerView) DialogUtils.applyWindowAndFind(window, Gravity.BOTTOM, attributes, builder, R.id.lv);
                    RelativeLayout rlBack  = builder.findViewById(R.id.rlBack);

                    lv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    NumberedAdapter adapter = new NumberedAdapter(getActivity(), musicList);
                    // Highlights the loaded track, or none when currentIndex is -1.
                    adapter.selected = currentIndex ;//选中的下标
                    adapter.listener = new ChatActionListener(this,adapter,3);

                    rlBack.setOnClickListener(new DismissClickListener3(builder, 8));
                    lv.setAdapter(adapter);
                    builder.setCancelable(true);
                    builder.show();
                }else {
                    ToastUtils.showLongToast(getString(R.string.no_found_music));
                }
                break;

        }
    }


    /**
     * 开始播放
     */
    public final void startPlayer() {
        // The player is shared through ControlActivity.instance.timerHolder, which is created
        // there on first use, so every screen using that holder drives one player.
        if (player == null) {
            if (ControlActivity.instance != null) {
                if (ControlActivity.instance.timerHolder == null) {
                    ControlActivity.instance.timerHolder = androidx.activity.n_2.M();
                }
                player = ControlActivity.instance.timerHolder;

            }
        }
        Logger2.log(decodeText(decodeText(decodeText(""))) + player.isPaused());
        // Resumes only when paused at a position past 0 with a track still selected. Example:
        // after stopPlayer currentIndex is -1, so a paused player still restarts from
        // musicList.get(0).
        if(player.isPaused() &&  player.getPosition() > 0L &&currentIndex!=-1){//根据播放器的状态判断
            player.core.resume();
        }else {
            if (currentIndex == -1) {
                currentIndex = DEFAULT_INDEX;
            }

            player.setUrl(musicList.get(currentIndex));
            player.play(new PlaybackProgressListener(this, 0), decodeText(decodeText(decodeText("")))
            );
            // The capture is attached only on a fresh play; a resumed player keeps the existing
            // capture.
            startVisualizer();
        }
        playing = true;
        musicBt.setImageResource(R.mipmap.icon_musical_rhythm_s);
    }
    /**
     * 停止播放
     */
    public final void stopPlayer() {
        // Does nothing unless the player is playing. The device stop signal is left to sendStop.
        if(player!=null && player.isPlaying()) {
            currentIndex = -1;
            playing = false;
            player.stop();
            musicBt.setImageResource(R.mipmap.icon_open);
        }
    }

    public final class LevelReceiver extends BroadcastReceiver {

        public static String decodeXor(String value) {
            byte[] bytes = Base64.getDecoder().decode(value);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 0x6f);
            }
            return new String(bytes);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if(isHidden()||!isAdded())return;

            // A missing extra gives -1, which maps to level 0 and sends nothing.
            int level = intent.getIntExtra(decodeXor(decodeXor(decodeXor(""))), -1);
            if(MyApplication.receiverPaused){
                return;
            }

            if(playing  && !isHidden()){
                int mappedLevel = 0;
                if(level>0){
                    // Same mapping as the activity screen: a level of 95 gives (95-30)/10 = 6, and
                    // 150 gives 12, capped to 10.
                    mappedLevel = Math.min(10, (level - 30) / 10);
                }
                if (mappedLevel > 0) {
                    sendBles(mappedLevel);

                }}}}
    /**
     * 强制音乐跳动到对应节奏
     */
    private void sendBles(int level) {
        // Limits the level to 10 for callers that pass a larger one.
        if (level > 10) level = 10;
        if(MyApplication.flagV){
            if(!MyApplication.advertisePaused) {

                // Java evaluates left to right, so level 4 becomes the integer 14 before it is
                // joined to the string.
                DeviceCommands.writeText(level + 10 + decodeText(decodeText(decodeText(""))));
            }
        }else {
            // Two-byte frame {level, 1}, matching the activity screen's write path.
            byte[] send = {(byte) level, (byte) 1};
            DeviceCommands.writeBytes(send);

        }
        // The level text is recorded even when advertising is paused, because recording doesn't
        // depend on which path sent the level.
        String sendContent = decodeText(decodeText(decodeText("")));
        if(level>0 && level<=10){

            sendContent = level+10+decodeText(decodeText(decodeText("")));
        }else if(level>10){
            sendContent = decodeText(decodeText(decodeText("")));
        }
        TypingRecorder.getInstance().record(sendContent);
    }
    /**
     * Clearing playing first makes LevelReceiver ignore further broadcasts. musicBt is
     * null-checked before its image is changed.
     */
    public final void sendStop() {
        playing = false;
        if (musicBt != null) musicBt.setImageResource(R.mipmap.icon_off);
        if(MyApplication.flagV) {

            // Stops by advertising in mode 2, the same mode the activity screen uses on destroy.
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildPayload(decodeText(decodeText(decodeText("")))));
        }else {
            byte[] send = {0,0};
            DeviceCommands.writeBytes(send);
        }

    }

    /**
     * Single-byte key 0x6f, so this matches LevelReceiver.decodeXor; each nested call
     * Base64-decodes its input first.
     */
    public static String decodeText(String value) {
        String password = "o";
        byte[] bytes = Base64.getDecoder().decode(value);
        byte[] keyBytes = password.getBytes();

        for (int i = 0; i < bytes.length; i++) {
            byte keyByte = keyBytes[i % keyBytes.length];
            bytes[i] = (byte) (bytes[i] ^ keyByte);
        }

        return new String(bytes);
    }
    /**
     * Created once in startVisualizer and reused for both sources; onDestroy releases its
     * visualizer.
     */
    public AudioCapture audioCapture;

    public final void startVisualizer() {
        if(PermissionUtil.checkPermissions(getActivity())) {


            if (audioCapture == null) {
                audioCapture = new AudioCapture();
                audioCapture.listener = new AudioDataListener() {
                    @Override
                    public void onFftData(byte[] fftData) {
                        // Concatenates every FFT byte into a log line together with the array
                        // length, then hands the data to the view.
                        String msg = decodeText(decodeText(decodeText(""))) ;
                        for (byte b : fftData) {
                            msg = msg + b + decodeText(decodeText(decodeText("")));
                        }
                        Logger2.log(decodeText(decodeText(decodeText("")))
                                + fftData.length + decodeText(decodeText(decodeText(""))) + msg);
                        visualizerView.fftData = fftData;
                        // The view redraws only after invalidate, so the new fftData shows on the
                        // next frame.
                        visualizerView.invalidate();
                    }

                    @Override
                    public void onWaveform(byte[] waveform) {
                        String msg = decodeText(decodeText(decodeText("")));
                        for (byte b : waveform) {
                            msg = msg + b + decodeText(decodeText(decodeText("")));
                        }
                        visualizerView.setWaveform(waveform);
                        // Passes the waveform on for level processing; the resulting levels are
                        // handled by LevelReceiver.
                        MusicalAudioListener.sendLevel(getActivity(), waveform);
                    }
                };
                audioCapture.captureRate = 60;
            }
            if (micEnabled) {
                // 麦克风采集
                audioCapture.start(0);
            } else {
                // 真正音乐播放器的音频session
                if (player != null) {
                    MediaPlayerHandle handle = player.core.getMediaPlayer();
                    // Uses the player's audio session, or 0 when no MediaPlayerHandle exists; with
                    // no player, no capture is started.
                    audioCapture.start(handle != null ? handle.getAudioSessionId() : 0);
                }
            }
            // A hidden fragment doesn't set playing, so its receiver stays idle.
            if(!this.isHidden())playing  = true;
        }
    }

}
