/*
 * Plays a single video whose URL arrives as an intent extra. initData binds the views and reads
 * the URL. If the URL is present, it builds a StandardVideoController with a title bar and a
 * prepare view whose thumbnail is loaded from the same URL, and attaches the controller to the
 * VideoView. restartPlayback is the step that gives the URL to the player and starts it. The
 * lifecycle overrides pause, resume and release the player only when a URL was found, so an empty
 * extra leaves the screen doing nothing.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import app.base2.BaseActivity;
import app.base2.ClickDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videocontroller.component.PrepareView;
import component.TitleClickListener;
import xyz.doikki.videocontroller.component.TitleView;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    public String videoUrl;

    // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492955;
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initEvents() {

    }



    @Override
    public final void initData() {
        ButterKnife.bind(this);
        videoUrl = getIntent().getStringExtra(decode(decode(decode("JC4LCSQYUlI="))));
        if (TextUtils.isEmpty(videoUrl)) {
            // Returning here leaves the VideoView without a controller; onPause, onResume and
            // onDestroy test the same condition and also skip the player.
            return;
        }
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        TitleView titleView = new TitleView(this);
        titleView.setOnClickListener(new TitleClickListener(titleView));
        titleView.setOnClickListener(new ClickDispatcher(this, 25));
        controller.addControlComponent(titleView);
        PrepareView prepareView = new PrepareView(this);
        ImageView imageView = (ImageView) prepareView.findViewById(R.id.thumb);
        ImageLoader.getInstance().loadImage(this, imageView, videoUrl);

        controller.addControlComponent(prepareView);
        controller.setEnableInNormal(true);
        controller.setGestureEnabled(true);
        controller.setDoubleTapTogglePlayEnabled(false);
        videoView.setVideoController(controller);
    }

    /**
     * Releases the current playback before setting the URL again, so start begins on a freshly
     * prepared player. The method is static and takes the activity as a parameter, and it relies
     * on initData having bound videoView.
     */
    public static void restartPlayback(PlayVideoActivity activity) {
        activity.videoView.release();
        activity.videoView.setUrl(activity.videoUrl);
        activity.videoView.start();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.resume();
        }
    }
}
