/*
 * One page of the viewer, showing a video when videoUrl is non-empty and an image otherwise. For
 * video, initView2 builds a controller with title, cover, control and progress components and
 * turns videoUrl into a proxy play URL through CipherProvider. Playback starts only on the page
 * whose pageIndex is 0. When the pager shows or hides the page, the player restarts or pauses, and
 * the lifecycle callbacks pause, resume and release it. For images, the video view is hidden and
 * dropped, and the image is loaded remotely or locally by its prefix.
 */
package com.lantelor.lovespouse.module.sq;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base2.BaseFragment;
import app.listener.ClickRouter;
import provider.CipherProvider;
import action.DialogClickListener;
import controller.VideoController;
import component.ControlLayout;
import component.CoverControlView;
import component.ProgressControlView;
import component.TitleClickListener;
import xyz.doikki.videocontroller.component.TitleView;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ScaleImageView;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoFragment extends BaseFragment {
    // 这里是页面位置
    public static final int DEFAULT_POSITION = 0;

    public String imageUrl;
    public String videoUrl;
    /**
     * Proxy URL derived from videoUrl in initView2; it is null until then and is reused on every
     * restart.
     */
    public String playUrl;

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.photo_view)
    ScaleImageView photoView;

    @BindView(R.id.iv_bf)
    ImageView ivBf;

    /**
     * Offset from the page the viewer opens on; only 0 autoplays on creation.
     */
    public int pageIndex;

    @Override
    public int getLayoutId() {
        return 2131493133;
    }

    // 重新加载解析后的地址并播放
    public static void restartPlayback(PhotoFragment fragment) {
        // Releases the current player first so setUrl and start open the stream anew; needs
        // initView2 to have set videoView and playUrl.
        fragment.videoView.release();
        fragment.videoView.setUrl(fragment.playUrl);
        fragment.videoView.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initView2(View view) {
        ButterKnife.bind(this, view);
        // An empty videoUrl selects the image branch, even when imageUrl is also empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            VideoController controller = new VideoController(getActivity());

            controller.setEnableOrientation(true);
            TitleView titleView = new TitleView(getActivity());
            titleView.setOnClickListener(new TitleClickListener(titleView));
            titleView.setOnClickListener(new ClickRouter(this, 7));
            controller.addControlComponent(titleView);
            CoverControlView coverView = new CoverControlView(getActivity());
            ImageView imageView = (ImageView) coverView.findViewById(R.id.thumb);
            // The cover thumbnail is loaded from the video path itself.
            ImageLoader.getInstance().displayImage(getActivity(), imageView, videoUrl);
            ControlLayout controlLayout = new ControlLayout(getActivity());
            controlLayout.mirrorRotateEnabled = false;
            ((ImageView)controlLayout.findViewById(R.id.fullscreen)).setVisibility(View.VISIBLE);
            controller.addControlComponent(controlLayout);

            controller.addControlComponent(new ProgressControlView(getActivity()));
            controller.setCanChangePosition(true);
            controller.addControlComponent(coverView);
            controller.setEnableInNormal(true);
            // 开启手势操作
            controller.setGestureEnabled(true);
            // 关闭双击播放/暂停
            controller.setDoubleTapTogglePlayEnabled(false);
            videoView.setVideoController(controller);
            // 设置播放资源
            getActivity();
            // The player gets the proxy URL, not videoUrl, and later restarts reuse that same
            // value.
            playUrl = CipherProvider.getInstance().getProxyUrl(videoUrl);
            videoView.setUrl(playUrl);
            // 进入第一页默认播放视频
            if (pageIndex == DEFAULT_POSITION) {
                videoView.start();
            }
        } else {
            videoView.setVisibility(View.GONE);
            // Nulling videoView makes every lifecycle guard below skip player calls on image
            // pages.
            videoView = null;
            photoView.setVisibility(View.VISIBLE);
            photoView.setOnClickListener(new DialogClickListener(this, 5));
            // A prefix match selects the remote loader, any other non-null path goes to the local
            // loader, and a null imageUrl loads nothing.
            if (imageUrl != null && imageUrl.startsWith(decodeText(decodeText(decodeText(""))))) {
                ImageLoader.getInstance().displayImage(getActivity(), photoView, imageUrl);
            } else if (imageUrl != null) {
                ImageLoader.getInstance().displayLocalImage(getActivity(), photoView, imageUrl);
            }
        }
    }

    /**
     * Same Base64-then-XOR-0x6F decoding as the activity; invalid Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeText(String input) {
        // Base64 解码
        byte[] decodedBytes = Base64.getDecoder().decode(input);

        // 异或解码
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard covers image pages, where videoView is null, and pages with no video path.
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release also runs in onDestroyView, because the state pager can destroy just a page's
        // view without destroying the fragment.
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded is checked because the pager can call this before the fragment is attached, when
        // videoView is not yet bound. Becoming visible restarts the player on playUrl, and being
        // hidden pauses it.
        if (this.isAdded() && !TextUtils.isEmpty(videoUrl)) {
            if (isVisibleToUser) {
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    videoView.release();
                    videoView.setUrl(playUrl);
                    videoView.start();
                }
            } else {
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    videoView.pause();
                }
            }
        }
    }
}
