/*
 * Drives a VideoInteractiveMode's loading spinner, tip text and play button from player states and
 * sets mode.active to tell whether the interactive timer should run. States 3 and 7 count as
 * playing: they hide the overlays, set active and restart the handler at message 0. The enabled
 * flag can instead ask for a one-time pause on the first state 3. Every other state clears active;
 * 5 shows the load-failure tip, 6 the loading tip, 4 the play button, and -1 also toasts.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import util.Logger;

import java.util.Base64;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 视频交互模式的播放状态监听器:按播放状态切换加载提示与按钮,开始播放时启动定时消息,
 * 出错时弹出提示。
 */
public final class VideoInteractiveStateListener implements BaseVideoView.OnStateChangeListener {
    public final VideoInteractiveMode mode;

    public VideoInteractiveStateListener(VideoInteractiveMode mode) {
        this.mode = mode;
    }

    // Base64 解码后逐字节异或 0x6F
    public static String decode(String input) { byte[] d=Base64.getDecoder().decode(input);for(int i=0;i<d.length;i++)d[i]^=0x6F;return new String(d); }

    @Override
    public void onPlayerStateChanged(int i) {
        Logger.info(decode(decode(decode(""))) + i);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The log reads videoView's buffered percentage and the proxy cache percentage for
        // videoId, so both objects must exist before any state arrives.
        Logger.info(decode(decode(decode(""))) +
                playState + decode(decode(decode(""))) + "0" + decode(decode(decode(""))) +
                mode.videoView.getBufferedPercentage() + decode(decode(decode(""))) + mode.proxyCache.getCachePercent(mode.videoId));
        if (playState != 3 && playState != 7) {
            if (playState == 5) {
                mode.loading.setVisibility(View.INVISIBLE);
                mode.tvLoadingTip.setVisibility(View.VISIBLE);
                mode.ivBf.setVisibility(View.VISIBLE);
                mode.tvLoadingTip.setText(mode.getString(R.string.interactive_load_fail_tip));
            } else if (playState == 6) {
                mode.loading.setVisibility(View.VISIBLE);
                mode.tvLoadingTip.setVisibility(View.VISIBLE);
                mode.ivBf.setVisibility(View.GONE);
                mode.tvLoadingTip.setText(mode.getString(R.string.interactive_loading_tip));
            } else if (playState == 4) {
                mode.ivBf.setVisibility(View.VISIBLE);
            }
            // Cleared for every non-playing state, including those with no UI change.
            mode.active = false;
        } else {
            // enabled 为 true 时,开始播放即暂停并显示提示
            if (mode.enabled && playState == 3) {
                mode.enabled = false;
                mode.active = false;
                mode.videoView.pause();
                mode.ivBf.setVisibility(View.VISIBLE);
                mode.loading.setVisibility(View.INVISIBLE);
                mode.tvLoadingTip.setText(mode.getString(2131822265));
                mode.tvLoadingTip.setVisibility(View.VISIBLE);
                return;
            }
            mode.loading.setVisibility(View.GONE);
            mode.tvLoadingTip.setVisibility(View.GONE);
            mode.ivBf.setVisibility(View.GONE);
            mode.active = true;
            // Removes messages 0, 1 and 2 so that restarting playback queues exactly one message
            // 0, sent after 10 ms.
            mode.handler.removeMessages(0);
            mode.handler.removeMessages(1);
            mode.handler.removeMessages(2);
            mode.handler.sendEmptyMessageDelayed(0, 10);
        }
        // State -1 first takes the non-playing branch, which only clears active, and then shows
        // the toast.
        if (playState == -1) {
            ToastUtils.show(mode.getString(R.string.interactive_zwgssp));
        }
    }
}
