/*
 * Maps the play state of a VideoShockMode2 video onto its play button, tip text and tvShow label;
 * the listener only touches views and keeps no state. State 5 shows the button and the
 * load-failure tip, 4 shows the button and hides the tip, and every other state hides all three.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.R;

import java.util.Base64;

import util.Logger;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * VideoShockMode2 的视频状态监听器:按播放状态切换播放按钮与提示文字。
 */
public final class VideoShockStateListener implements BaseVideoView.OnStateChangeListener {
    public final VideoShockMode2 mode;

    public VideoShockStateListener(VideoShockMode2 videoShockMode) {
        this.mode = videoShockMode;
    }

    // Base64 解码后逐字节异或 0x6F
    public static String decode(String input) { byte[] d=Base64.getDecoder().decode(input);for(int i=0;i<d.length;i++)d[i]^=0x6F;return new String(d); }

    @Override
    public void onPlayStateChanged(int playState) {
        Logger.info(decode(decode(decode("LQgDDCMuNiUoO18oJisMXi0IHy4oBQxdJBUbOD8DJTw="))) + playState);
        // Any state other than 4 or 5 reaches default, so tvShow is hidden on the first such
        // change, and this listener never shows it again.
        switch (playState) {
            case 5:
                mode.ivBf.setVisibility(View.VISIBLE);
                mode.tvLoadingTip.setVisibility(View.VISIBLE);
                mode.tvLoadingTip.setText(mode.getString(R.string.interactive_load_fail_tip));
                return;
            case 4:
                mode.ivBf.setVisibility(View.VISIBLE);
                mode.tvLoadingTip.setVisibility(View.GONE);
                return;
            default:
                mode.tvShow.setVisibility(View.GONE);
                mode.ivBf.setVisibility(View.GONE);
                mode.tvLoadingTip.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onPlayerStateChanged(int i) {
        // Player-level changes are only logged.
        Logger.info(decode(decode(decode("LQgDDCMuNiUoO18oJisMXi0IHy4oCAgHP15bUg=="))) + i);
    }
}
