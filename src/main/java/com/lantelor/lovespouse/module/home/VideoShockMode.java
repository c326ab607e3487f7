/*
 * A fragment that pairs a local video player with a swipe-locked pager holding one device-mode
 * page. initData wires the player controller, the play buttons and the state listener, and
 * initEvents picks the page fragment from global application state or leaves the screen. A chosen
 * video comes from the image picker or a system picker result. It replaces the player's URL and
 * starts playback, then may reveal a lock button and a tip that HideTipTask hides later. While
 * playing, ScreenOrientationListener turns rotation into portrait or full-screen landscape; hiding
 * the fragment pauses video and sends a device command.
 */
package com.lantelor.lovespouse.module.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import app.adapter.GiftPagerAdapter;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.bridge.EmptyPageChangeListener;
import app.bridge.HomeFragment;
import app.bridge.TimeModeFragment;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.ui.ClickDispatcher;

import util.Logger2;
import storage.FileUtils;
import controller.VideoController;
import component.ControlLayout;
import component.CoverControlView;
import component.ProgressControlView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoShockMode extends BaseFragment {
    @BindView(R.id.cvp)
    CustomViewPager cvp;
    @BindView(R.id.play_btn)
    Button playBtn;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    @BindView(R.id.iv_file)
    ImageView ivFile;

    /**
     * A null or empty path means no video is chosen yet, which makes the play controls open a
     * picker instead of playing.
     */
    public String videoPath;
    /**
     * Pages keyed by position; only key 0 is ever filled. A non-empty map makes initEvents return
     * early, so the pager is built once.
     */
    public HashMap<Integer, Fragment> fragments;
    @BindView(R.id.content)
    EditText content;
    /**
     * Enabled only while playing, after a picker result or when the fragment becomes visible, so
     * rotation switches full screen only then.
     */
    public ScreenOrientationListener orientationListener;

    /**
     * Shares the value 0 with the portrait bucket, so resetting to it after playback marks the
     * screen as portrait.
     */
    public static final int ORIENTATION_NONE = 0;
    /**
     * Last bucket acted on: 0, 90, 270 or OrientationEventListener.ORIENTATION_UNKNOWN; it lets
     * the listener ignore repeat readings in one position.
     */
    public int currentOrientation;

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ib_suo)
    ImageButton ibSuo;
    @BindView(R.id.tv_loading_tip)
    TextView tvLoadingTip;
    @BindView(R.id.tv_qp_tip)
    TextView tvQpTip;


    @Override
    public int getLayoutId() {
        return R.layout.layout_v2;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String in the platform
     * default charset; callers nest it three deep.
     */
    public static String decodeText(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void initView2(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        VideoController videoController = new VideoController(getActivity());
        // Controller rotation is off here; ScreenOrientationListener below drives rotation and
        // full screen itself.
        videoController.setEnableOrientation(false);

        ControlLayout controlComponent = new ControlLayout(getActivity());
        ((ImageView) controlComponent.findViewById(com.valtazo.library.R.id.fullscreen)).setVisibility(View.VISIBLE);
        videoController.addControlComponent(controlComponent);


        videoController.addControlComponent(new ProgressControlView(getActivity()));
        videoController.setCanChangePosition(true);

        videoController.addControlComponent(new CoverControlView(getActivity()));
        videoController.setEnableInNormal(true);
        //开启手势控制
        videoController.setGestureEnabled(true);

        videoView.setVideoController(videoController);

        tvShow.setOnClickListener(new VideoShockClickListener(this, 0));

        // With no path this goes through pickVideoFromStorage, whereas the ivBf handler below
        // opens the image picker directly.
        playBtn.setOnClickListener(v -> togglePlayback(this));

        // Playback state machine: playing pauses, completed replays, paused resumes, and any other
        // state sets the URL and starts.
        ivBf.setOnClickListener(v -> {
            if (TextUtils.isEmpty(videoPath)) {
                pickVideo();
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        videoView.replay(true);
                    } else if (videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                        videoView.resume();
                    } else {
                        // 如果之前没有开始播放对应的URL，点击Button开始播放
                        if (!TextUtils.isEmpty(videoPath)) {
                            videoView.setUrl(videoPath);
                            videoView.start();
                        }
                    }
                }
            }
        });

        videoView.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On completion, full screen is exited, the activity is forced to portrait and
                // currentOrientation is reset, so the next landscape reading re-enters full
                // screen.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if (videoView.isFullScreen()) {
                        videoView.stopFullScreen();
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        currentOrientation = ORIENTATION_NONE;
                    }
                }
                // Orientation tracking runs only in STATE_PLAYING; every other state disables it.
                if (playState == VideoView.STATE_PLAYING) {
                    if (orientationListener != null) {
                        orientationListener.enable();
                    }
                    tvLoadingTip.setVisibility(View.GONE);
                } else {
                    // The tip reappears for non-playing states other than completion, and only
                    // while the player view is visible; e.g. STATE_PAUSED shows it,
                    // STATE_PLAYBACK_COMPLETED does not.
                    if (tvLoadingTip.getVisibility() == View.GONE && videoView.getVisibility() == View.VISIBLE && playState != VideoView.STATE_PLAYBACK_COMPLETED) {
                        tvLoadingTip.setVisibility(View.VISIBLE);
                    }
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });

        ivFile.setOnClickListener(new ClickDispatcher(this, 18));

        ibSuo.setOnClickListener(new VideoShockClickListener(this, 1));

        content.setEnabled(true);

        // OrientationEventListener starts disabled, so nothing reacts to rotation until one of the
        // enable calls runs.
        orientationListener = new ScreenOrientationListener(getActivity());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {
        // Once pages exist, repeat calls return here instead of rebuilding the adapter.
        if (fragments != null && fragments.size() > 0) {
            return;
        }
        fragments = new HashMap<>();
        // Page source priority: a ready sdkState fragment, else one derived from bindInfo, else
        // the screen is left.
        if (MyApplication.sdkState != null) {
            fragments.put(0, MyApplication.sdkState);
        } else if (MyApplication.bindInfo != null) {
            String func = MyApplication.bindInfo.getFunc();
            // func is a JSON string. The contains check avoids parsing when the key is absent, and
            // a parse or missing-key error is swallowed, leaving the map empty.
            if (func != null && func.contains(DeviceInfoHelper.funcKey)) {
                try {
                    JSONObject jsonObject = new JSONObject(func);
                    boolean isShockMode = jsonObject.getBoolean(DeviceInfoHelper.funcKey);
                    if (isShockMode) {
                        // Only the first item decides: id above 100 gives TimeModeFragment, id 2
                        // gives HomeFragment, any other id gives ClassicModeFragment with that
                        // mode; e.g. id 7 gives mode 7.
                        List<DeviceInfo.ClassicItem> classicIds = MyApplication.bindInfo.getClassicIds();
                        // Null ids return before the pager is configured, while an empty list
                        // falls through to a pager with no pages.
                        if (classicIds == null) {
                            return;
                        }
                        if (classicIds.size() > 0) {
                            if (classicIds.get(0).getId() > 100) {
                                fragments.put(0, new TimeModeFragment());
                            } else {
                                if (classicIds.get(0).getId() == 2) {
                                    fragments.put(0, new HomeFragment());
                                } else {
                                    ClassicModeFragment fragment = new ClassicModeFragment();
                                    fragment.mode = classicIds.get(0).getId();
                                    fragments.put(0, fragment);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // With no device info at all, the activity is asked to go back and no pager is built.
            getActivity().onBackPressed();
            return;
        }
        // Swiping is off, so the pager stays on its single page; false below skips the scroll
        // animation.
        cvp.swipeEnabled = false;
        cvp.setAdapter(new GiftPagerAdapter(getActivity().getSupportFragmentManager(), fragments));
        cvp.addOnPageChangeListener(new EmptyPageChangeListener());
        cvp.setCurrentItem(0,false);
    }

    /**
     * Uses only the first picked item, preferring a path resolved from its content Uri over
     * getImageFilterPath. The old player is released before the new URL is set. A null first item
     * shows a toast; a null or empty list does nothing.
     */
    public static void handlePickedVideo(VideoShockMode mode, ArrayList list) {
        if (list != null && list.size() > 0) {
            if (list.get(0) != null) {
                mode.videoView.release();
                String path;
                if (((ImageItem) list.get(0)).getUri() != null) {
                    path = FileUtils.getPath(mode.getActivity(), ((ImageItem) list.get(0)).getUri());
                } else {
                    path = ((ImageItem) list.get(0)).getImageFilterPath();
                }
                mode.videoPath = path;
                mode.videoView.setUrl(path);
                mode.videoView.start();
                mode.showLockTipIfNeeded();
            } else {
                ToastUtils.show(mode.getString(2131821098));
            }
        }
    }

    /**
     * Static form of the ivBf handler, except that with no path it goes through
     * pickVideoFromStorage.
     */
    public static void togglePlayback(VideoShockMode mode) {
        if (TextUtils.isEmpty(mode.videoPath)) {
            mode.pickVideoFromStorage();
        } else {
            if (mode.videoView != null && mode.videoView.isPlaying()) {
                mode.videoView.pause();
            } else {
                if (mode.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    mode.videoView.replay(true);
                } else if (mode.videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                    mode.videoView.resume();
                } else {
                    // 如果之前没有开始播放对应的URL，点击Button开始播放
                    if (!TextUtils.isEmpty(mode.videoPath)) {
                        mode.videoView.setUrl(mode.videoPath);
                        mode.videoView.start();
                    }
                }
            }
        }
    }

    /**
     * Image picker limited to one video lasting from 3 seconds up to 10 * 60 * 1000 = 600,000 ms,
     * with GIFs excluded and the camera hidden. The result comes back through ImagePickListener.
     */
    public void pickVideo() {
        ImagePicker.withMulti(new ImagePickerPresenter())//指定presenter
                .setMaxCount(1)//设置最大选择数目
                .setColumnCount(3)//设置列数
                .mimeTypes(MimeType.ofVideo())
                .filterMimeTypes(MimeType.GIF)//设置禁止选中的数据类型
                .showCamera(false)//是否显示拍照图片
                .setPreview(true) //开启预览
                .setPreviewVideo(true)//开启视频预览
                .setVideoSinglePick(true)//开启视频单选模式
                .setSinglePickImageOrVideoType(true)//开启视频单选/图片单选分开模式
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)//设置是否原图
                .setDefaultOriginal(false)//设置默认是否为原图
                .setSelectMode(0)//设置单选/多选模式
                .setMaxVideoDuration(10 * 60 * 1000L)//设置最大能选择视频的时长
                .setMinVideoDuration(3 * 1000L)//设置最小能选择视频的时长
                .setShieldList(null)//设置屏蔽的Id列表
                .pick(getActivity(), new ImagePickListener(this, 1));

    }


    /**
     * On API 33 and up it starts an activity for request code 10003, handled in onActivityResult;
     * the intent action and type come from decodeText chains.
     */
    public void pickVideoFromStorage() {

        if (Build.VERSION.SDK_INT >= 33) {

            Intent intent = new Intent(decodeText(decodeText(decodeText(""))));
            intent.setType(decodeText(decodeText(decodeText(""))));
            startActivityForResult(intent, 10003);

        } else {
            String[] needPermissions;
            // Below API 33, two permission names, also from decodeText chains, are requested with
            // code 0x28.
            needPermissions = new String[]{decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText("")))};

            // A false result stops here without opening the picker.
            if (!requestPermissions(getString(R.string.picture_jurisdiction), needPermissions, 0x28)) {
                return;
            }

            pickVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10003 with a non-null Uri is used; the Uri is
        // resolved to a file path before playback.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 10003) {
                if (data != null) {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        String path = FileUtils.getPath(getActivity(), imageUri);
                        videoPath = path;
                        videoView.release();
                        videoView.setUrl(videoPath);
                        videoView.start();
                        showLockTipIfNeeded();
                        // Unlike handlePickedVideo, this enables orientation tracking right away.
                        orientationListener.enable();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose views were never bound; release also runs from
        // onDestroyView.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.release();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // onResume does not resume playback, so video stays paused until the user restarts it.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示锁屏控制提示
     */
    public void showLockTipIfNeeded() {
        // Called before the static getObject read; its return value is not kept.
        JsonCacheHelper.getInstance(getActivity());
        AppConfig config = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        // Shown only when showLock is 1 and the lock button is still hidden, so a later video does
        // not restart the tip timer.
        if (config != null && config.getShowLock() == 1 && ibSuo.getVisibility() == View.GONE) {
            tvQpTip.setVisibility(View.VISIBLE);
            ibSuo.setVisibility(View.VISIBLE);

            // A new Timer is made on each call; HideTipTask hides only the tip after 10 * 1000 =
            // 10,000 ms and leaves ibSuo visible.
            new Timer().schedule(new HideTipTask(this), 10 * 1000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the fragment is attached are ignored.
        if (isAdded()) {
            if (isVisibleToUser) {
                // Null when initData has not run yet, so it is created on demand.
                if (orientationListener == null) {
                    orientationListener = new ScreenOrientationListener(getActivity());
                }
                orientationListener.enable();
            } else {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
                // Hiding pauses video and sends a command built from decodeText chains. When
                // MyApplication.flagV is set, it is advertised over BLE with first argument 2 and
                // logged as hex; otherwise it goes to DeviceCommands.sendCommand.
                if(MyApplication.flagV){
                    byte[] b = DeviceCommands.buildCommand(decodeText(decodeText(decodeText(""))) , decodeText(decodeText(decodeText(""))));
                    BleAdvertiser.getInstance().startAdvertising(2,b);
                    Logger2.log(decodeText(decodeText(decodeText(""))) + AppUtils.bytesToHex(b));
                }else {
                    DeviceCommands.sendCommand(DeviceCommands.createCommand(decodeText(decodeText(decodeText(""))) ));
                }
                // Expects orientationListener to exist already, from initData or an earlier
                // visible call.
                orientationListener.disable();
            }
        }
    }

    /**
     * Maps sensor degrees to 20-degree windows: portrait above 350 or below 10, landscape between
     * 80 and 100 or between 260 and 280; readings in the gaps change nothing.
     */
    public final class ScreenOrientationListener extends OrientationEventListener {
        public ScreenOrientationListener(final FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void onOrientationChanged(final int orientation) {
            // Captured before the unknown case can overwrite currentOrientation, for the guards
            // below.
            final int oldPosition = currentOrientation;
            // Flat or unreadable readings mark the state unknown, so the next valid bucket is
            // applied even if it matches the earlier one.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                currentOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
                return;
            }
            final boolean portrait = orientation > 350 || orientation < 10;
            final boolean isLandscape1 = orientation > 80 && orientation < 100;
            final boolean isLandscape2 = orientation > 260 && orientation < 280;

            if (portrait) {
                int requestedOrientation = getActivity().getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && oldPosition == 0) {
                    return;
                }
                // Same bucket as last time, so repeated readings in one position do not re-request
                // orientation.
                if (currentOrientation == 0) {
                    return;
                }
                // e.g. from 90: state becomes 0, the activity is forced to portrait and the player
                // leaves full screen.
                currentOrientation = 0;

                // 切换为竖屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 退出全屏
                videoView.stopFullScreen();
            } else if (isLandscape1) {
                int requestedOrientation = getActivity().getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && oldPosition == 90) {
                    return;
                }
                if (currentOrientation == 90) {
                    return;
                }
                // Sensor 90 requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE and sensor 270 requests
                // SCREEN_ORIENTATION_LANDSCAPE, and both enter full screen.
                currentOrientation = 90;

                // 切换为横屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                // 进入全屏
                videoView.startFullScreen();
            } else if (isLandscape2) {
                int requestedOrientation = getActivity().getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && oldPosition == 270) {
                    return;
                }
                if (currentOrientation == 270) {
                    return;
                }

                // e.g. a reading of 270 after portrait: state becomes 270, the activity goes to
                // landscape and the player enters full screen.
                currentOrientation = 270;

                // 切换为横屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // 进入全屏
                videoView.startFullScreen();
            }
        }
    }

}
