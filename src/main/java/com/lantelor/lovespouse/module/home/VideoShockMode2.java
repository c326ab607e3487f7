/*
 * Fragment that plays a video the user picks and turns audio loudness into strength values for a
 * device. While it is visible, an audio capture passes waveforms to MusicalAudioListener, and a
 * registered receiver reads an int level from its broadcasts. The receiver scales that level with
 * the music stream volume to 0–10, maps it to three intensity values and sends them by BLE
 * advertising or by command channel. It also charts the last 15 levels. An orientation listener
 * switches full screen as the phone turns. Hiding the fragment pauses playback, sends a command,
 * releases the capture and disables that listener.
 */
package com.lantelor.lovespouse.module.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import audio.AudioCapture;
import audio.AudioDataListener;
import app.bridge.MusicalAudioListener;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import component.ControlLayout;
import component.CoverControlView;
import component.ProgressControlView;
import storage.FileUtils;
import util.Logger2;
import app.media.AudioManagerHelper;
import controller.VideoController;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ClickHandler2;
import app.widget.SuitLine;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 描述：视频震动模式.
 */
public class VideoShockMode2 extends BaseFragment {
    public static final int INITIAL_STATE = 0;

    @BindView(2131297408)
    VideoView videoView;
    @BindView(2131296841)
    ImageView ivBf;
    @BindView(2131298075)
    TextView tvLoadingTip;
    @BindView(2131298191)
    TextView tvShow;
    @BindView(2131297407)
    Button playBtn;
    @BindView(2131297729)
    SuitLines slBx;

    /**
     * An empty value means no video has been chosen yet, so togglePlay opens the picker instead of
     * playing.
     */
    public String videoUrl;

    public AudioManagerHelper audioHelper;

    public IntentFilter intentFilter;
    public VolumeReceiver volumeReceiver;

    /**
     * Maps sensor angles to three bands: near 0 gives portrait and normal view, near 90 gives
     * reverse landscape and full screen, near 270 gives landscape and full screen. Angles between
     * the bands, such as 45, change nothing.
     */
    public final class FullScreenOrientationListener extends OrientationEventListener {

        public FullScreenOrientationListener(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public final void onOrientationChanged(int orientation) {
            // The last applied band is saved before any update, so the guards below compare
            // against the band that held when this reading arrived.
            int ori = VideoShockMode2.this.orientation;
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the phone lies
            // flat. Resetting the stored band means the next valid reading applies its band again.
            if (orientation == -1) {
                VideoShockMode2.this.orientation = -1;
                return;
            }

            if ((orientation > 350 || orientation < 10)) {//0度：手机默认竖屏状态（home建在下），portrait
                // When the activity is already set to landscape and the stored band is still 0,
                // the portrait switch is skipped.
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && ori == 0)
                    return;
                // Repeated readings inside the same band return here, so setRequestedOrientation
                // and the full-screen call run once per band change.
                if (VideoShockMode2.this.orientation == 0)
                    return;

                VideoShockMode2.this.orientation = 0;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoView.stopFullScreen();

            } else if (orientation > 80 && orientation < 100) {//90度：手机顺时针旋转90度横屏（home键在左），landscape
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && ori == 90)
                    return;
                if (VideoShockMode2.this.orientation == 90)
                    return;

                VideoShockMode2.this.orientation = 90;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                videoView.startFullScreen();

            } else if (orientation > 260 && orientation < 280) { //270度：手机逆时针旋转90度横屏（home键在右），reverse landscape
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && ori == 270)
                    return;
                if (VideoShockMode2.this.orientation == 270)
                    return;

                VideoShockMode2.this.orientation = 270;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoView.startFullScreen();
            }
        }
    }

    public FullScreenOrientationListener orientationListener;
    /**
     * The last band applied: 0, 90, 270, or -1 after an unknown reading.
     */
    public int orientation;
    /**
     * Exists only while the fragment is visible and permissions were granted. It is released and
     * nulled when the fragment is hidden or destroyed.
     */
    public AudioCapture visualizerHolder;

    /**
     * Set by setUserVisibleHint. The receiver drops every broadcast while it is false.
     */
    public boolean userVisible;

    public final class VolumeReceiver extends BroadcastReceiver {

        /**
         * Base64-decodes the input, XORs each byte with 0x6f and builds a String with the platform
         * default charset.
         */
        public static String decode(String s) {
            byte[] bs = Base64.getDecoder().decode(s);
            for (int i = 0; i < bs.length; i++) {
                bs[i] ^= 0x6f;
            }
            return new String(bs);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the fragment is hidden or detached are ignored, because
            // the handler touches the fragment's audio helper and chart.
            if (isHidden() || !isAdded())
                return;

            if (MyApplication.flagT)
                return;

            // A missing extra yields -1, which ends as 0 below, so nothing is sent or charted.
            int current = intent.getIntExtra(decode(decode(decode(""))), -1);

            if (!userVisible || isHidden()) {
                return;
            }

            // The raw value drops by 30 and is then integer-divided by 10. For example, 85 becomes
            // 5, 40 becomes 1, 39 becomes 0 and 20 becomes -1. Anything above 130 is capped at 10.
            if (current > 0) {
                current -= 30;
                current = current / 10;

                if (current > 10) {
                    current = 10;
                }
            } else {
                current = 0;
            }

            // Only a positive scaled value goes on. Quiet readings send no command and add no
            // chart point.
            if (current > 0) {
                int mMax = 0;
                int mCurrent = 0;

                mMax = ((AudioManager) audioHelper.audioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                mCurrent = ((AudioManager) audioHelper.audioManager).getStreamVolume(AudioManager.STREAM_MUSIC);

                int level = 0;
                // Loudness and the current music volume are combined relative to the maximum. For
                // example, 5 plus volume 10 with maximum 15 gives 15*7/15 = 7. With the stream
                // muted, level stays 0 and zero intensities are sent.
                if (mCurrent > 0) {
                    level = (current + mCurrent) * 7 / mMax;
                    Logger2.log(VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))) + mMax
                            + VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))) + mCurrent
                            + VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))) + level);
                }
                if (level > 10) {
                    level = 10;
                }

                // Resulting triples (progress, level1, level2) are: level 8–10 gives 100/40/0; 6–7
                // gives 70/60/20; 4–5 gives 50/80/40, keeping the default level2; 1–3 gives
                // 30/100/0; 0 gives all zeros.
                int progress = 30;
                int level1 = 100;
                int level2 = 40;

                if (level > 7) {
                    progress = 100;
                    level1 = 40;
                    level2 = 0;
                } else if (level > 5) {
                    progress = 70;
                    level1 = 60;
                    level2 = 20;
                } else if (level > 3) {
                    progress = 50;
                    level1 = 80;
                } else if (level <= 0) {
                    progress = 0;
                    level1 = 0;
                    level2 = 0;
                } else {
                    level2 = 0;
                }

                // flagV picks the BLE advertising path, and flagU then suppresses sending
                // altogether. Otherwise the bytes go to the command channel.
                if (MyApplication.flagV) {
                    if (!MyApplication.flagU) {
                        // The number is formed before the concatenation, so level 7 sends 17
                        // followed by the suffix.
                        DeviceCommands.sendText(10 + level + VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))));

                        // The three values are joined in the order progress, level2, level1, which
                        // matches the byte order used on the command-channel path.
                        String data = VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode("")))
                                + AppUtils.formatLong(progress)
                                + VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode("")))
                                + AppUtils.formatLong(level2)
                                + VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode("")))
                                + AppUtils.formatLong(level1);
                        Logger2.log(VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))) + data);
                        byte command[] = DeviceCommands.buildCommand(VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))), data);
                        BleAdvertiser.getInstance().startAdvertising(0, command);
                    }
                } else {
                    //执行命令
                    byte data[] = new byte[]{(byte) 0xAA, (byte) 0x01, (byte) progress, (byte) level2, (byte) level1};
                    // Each intensity is at most 100, so the narrowing casts to byte in the array
                    // above keep the values unchanged.
                    DeviceCommands.sendBytes(DeviceInfoHelper.COMMAND_CHANNEL, data);
                }

                // The history holds at most 15 levels. When full, the oldest is removed before the
                // new one is added, so the chart scrolls left.
                final int count = 15;
                // A new point list is built on each reading and rebuilt from the whole history,
                // then handed to the chart.
                chartPoints = new ArrayList<>();
                if (volumeHistory.size() >= count) {
                    volumeHistory.remove(0);
                }
                volumeHistory.add(level);
                for (int i = 0; i < volumeHistory.size(); i++) {
                    chartPoints.add(new SuitLine(VideoShockMode2.decode(VideoShockMode2.decode(VideoShockMode2.decode(""))), (float) (Integer) (volumeHistory.get(i))));
                }
                // slBx is cleared by unbind, so a late broadcast must not reach the chart without
                // this check.
                if (slBx != null) {
                    slBx.setData(chartPoints);
                }
            }
        }
    }

    /**
     * Holds boxed Integer levels, which are unboxed and widened to float when the chart points are
     * built.
     */
    public final ArrayList volumeHistory = new ArrayList<>();
    public ArrayList chartPoints = new ArrayList<>();

    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * 无视频时选择视频，否则在暂停、重播、继续和开始播放之间切换
     */
    public static void togglePlay(VideoShockMode2 mode) {
        // The checks run in order. Playing pauses; state 5 replays from the start; state 4
        // resumes. Any other state reloads the stored URL and starts from the beginning.
        if (TextUtils.isEmpty(mode.videoUrl)) {
            mode.pickVideo();
        } else if (mode.videoView != null && mode.videoView.isPlaying()) {
            mode.videoView.pause();
        } else if (mode.videoView.getCurrentPlayState() == 5) {// 播放完成
            mode.videoView.replay(true);
        } else if (mode.videoView.getCurrentPlayState() == 4) {// 已暂停
            mode.videoView.resume();
        } else if (!TextUtils.isEmpty(mode.videoUrl)) {
            mode.videoView.setUrl(mode.videoUrl);
            mode.videoView.start();
        }
    }

    @Override
    public final void initView2(View contentView) {
        // Binding must come first, because the receiver, initData and the click handlers read
        // these view fields.
        ButterKnife.bind(this, contentView);

        intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceInfoHelper.VOLUME_ACTION);
        volumeReceiver = new VolumeReceiver();
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from within the app. The
        // receiver is unregistered in onDestroy.
        getActivity().registerReceiver(volumeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        audioHelper = new AudioManagerHelper(getActivity());

        // The orientation listener is only created here. It is enabled and disabled as the
        // fragment's visibility changes.
        orientationListener = new FullScreenOrientationListener(getActivity());
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initData() {

        slBx.setLineColor(getResources().getColor(2131100489));

        // The player controller's own orientation handling is turned off, so full screen is driven
        // only by FullScreenOrientationListener and the fullscreen button.
        VideoController mController = new VideoController(getActivity());
        mController.setEnableOrientation(false);
        ControlLayout controller = new ControlLayout(getActivity());
        controller.enabled = false;
        ImageView fullscreen = controller.findViewById(R.id.fullscreen);
        fullscreen.setVisibility(View.VISIBLE);
        mController.addControlComponent(controller);
        mController.addControlComponent(new ProgressControlView(getActivity()));
        mController.setCanChangePosition(true);
        mController.addControlComponent(new CoverControlView(getActivity()));
        mController.setEnableInNormal(true);
        mController.setGestureEnabled(true);
        videoView.setVideoController(mController);

        tvShow.setOnClickListener(new ClickDispatcher(this, 19));

        playBtn.setOnClickListener(new ClickHandler(this, 21));
        ivBf.setOnClickListener(new ClickHandler2(this, 23));

        // Play-state changes are handled by VideoShockStateListener, which receives this fragment.
        videoView.setOnStateChangeListener(new VideoShockStateListener(this));

    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final int getLayoutId() {
        return 2131493142;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before the fragment is added are ignored entirely,
        // including the userVisible flag.
        if (isAdded()) {
            if (!isVisibleToUser) {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }

                // On hide, a command is sent on the same path the receiver uses: BLE advertising
                // in slot 2 when flagV is set, or a parsed command otherwise.
                if (MyApplication.flagV) {
                    byte[] command = DeviceCommands.buildCommand(decode(decode(decode(""))), decode(decode(decode(""))));
                    BleAdvertiser.getInstance().startAdvertising(2, command);
                    Logger2.log(decode(decode(decode(""))) + AppUtils.bytesToHex(command));
                } else {
                    //执行命令
                    final byte command[] = DeviceCommands.parseCommand(decode(decode(decode(""))));
                    DeviceCommands.sendCommand(command);
                }

                userVisible = false;
                // The visualizer is released before the holder is dropped, so the audio session is
                // not held while the fragment is hidden.
                if (visualizerHolder != null) {
                    if (visualizerHolder.visualizer != null) {
                        visualizerHolder.visualizer.release();
                    }
                    visualizerHolder = null;
                }
                orientationListener.disable();
            } else {
                userVisible = true;
                // the video's sound (the output mix) gives the level that the volume receiver turns into strength
                if (visualizerHolder == null && PermissionUtil.checkPermissions(getActivity())) {
                    // Created once per visible period and only if permissions pass. Without them
                    // no waveform is captured, and the receiver gets nothing from this fragment
                    // until a later visible call succeeds.
                    visualizerHolder = new AudioCapture();
                    visualizerHolder.listener = new AudioDataListener() {
                        @Override
                        public void onFftData(byte[] fftData) {
                        }

                        @Override
                        public void onWaveform(byte[] waveform) {
                            MusicalAudioListener.sendLevel(getActivity(), waveform);
                        }
                    };
                    visualizerHolder.captureRate = 60;
                    visualizerHolder.start(0);
                }
                // The listener is recreated if it is missing, so enable never runs on null after
                // the fields were reset.
                if (orientationListener == null)
                    orientationListener = new FullScreenOrientationListener(getActivity());
                orientationListener.enable();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public final void onDestroyView() {
        // The player is released when the view goes away. onDestroy releases it again only if the
        // field is still set.
        super.onDestroyView();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (visualizerHolder != null) {
            if (visualizerHolder.visualizer != null) {
                visualizerHolder.visualizer.release();
            }
            visualizerHolder = null;
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            if (volumeReceiver != null)
                getActivity().unregisterReceiver(volumeReceiver);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // 10003 is the request code used by pickVideo on API 33 and above. Cancelled or empty
        // results leave the current video unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The content URI is turned into a file path. The old player is released
                    // before the new URL is set, so playback restarts cleanly on the new file.
                    videoUrl = FileUtils.getPath(getActivity(), uri);
                    videoView.release();
                    videoView.setUrl(videoUrl);
                    videoView.start();
                }

            }
        }
    }

    public final void pickVideo() {
        // On API 33 and above, a system picker intent is used and its result comes back through
        // onActivityResult. Older versions request two permissions with code 40 and then open the
        // image picker library.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent pickVideo = new Intent(decode(decode(decode(""))));
            pickVideo.setType(decode(decode(decode(""))));
            startActivityForResult(pickVideo, 10003);
        } else {
            String permissions[] = {decode(decode(decode(""))), decode(decode(decode("")))};
            if (requestPermissions(getString(2131821485), permissions, 40)) {
                // Restricted to one video of 3 s to 10 min, with GIFs excluded and no camera. The
                // chosen item goes to ImagePickResultHandler.
                ImagePicker.withMulti(new ImagePickerPresenter())//指定presenter
                        .setMaxCount(1)
                        .setColumnCount(3)//每行显示个数
                        .mimeTypes(MimeType.ofVideo())// 选择类型
                        .filterMimeTypes(MimeType.GIF)// 排除类型
                        .showCamera(false)// 显示拍照
                        .setPreview(true)     // 显示预览图标
                        .setPreviewVideo(true)
                        .setVideoSinglePick(true)
                        .setSinglePickImageOrVideoType(true)
                        .setSinglePickWithAutoComplete(false)//单选自动确认
                        .setOriginal(true)//启用原图
                        .setDefaultOriginal(false)
                        .setSelectMode(0)
                        .setMaxVideoDuration(600000L)
                        .setMinVideoDuration(3000L)
                        .setShieldList(null)
                        .pick(getActivity(), new ImagePickResultHandler(this, 0));
            }
        }
    }

}
