/*
 * Watches the VideoDetailActivity player and mirrors its play state into isPlay and the ivPlay
 * overlay. State 5 (playback completed in the player's state constants) shows a confirm dialog
 * whose two buttons get listeners holding this instance. Both callbacks log the state number.
 * replayVideo() closes that dialog and restarts the video from the beginning.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;

import app.ui.ClickDispatcher;

import util.Logger2;

import java.util.Base64;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * VideoDetailStateListener
 * <p>处理播放状态变化的监听器</p>
 *
 */
public final class VideoDetailStateListener implements BaseVideoView.OnStateChangeListener {

    public final VideoDetailActivity activity;

    public VideoDetailStateListener(VideoDetailActivity self) {
        this.activity = self;
    }

    @Override
    public final void onPlayStateChanged(int state) {
        // The log prefix is built by decoding a fixed string three times over, then the raw state
        // number is appended.
        Logger2.log(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + state);
        VideoDetailActivity mActivity = activity;
        // The return after the dialog is shown keeps the completed state from falling through to
        // the isPlay = true branch below.
        if (state == 5) {
            mActivity.ivPlay.setVisibility(View.VISIBLE);
            mActivity.isPlay = false;
            // The new dialog replaces the activity's dialog field, which the other VideoDetail
            // listeners dismiss when they run.
            mActivity.dialog = DialogHelper.showConfirmDialog(mActivity,
                    mActivity.getString(2131821989),
                    mActivity.getString(2131821991),
                    mActivity.getString(2131821957),
                    new ClickDispatcher(this, 28),
                    new SwitchClickListener(this, 7));
            return;
        }

        // State 4 (paused) keeps the overlay visible and sets its image, while any other state
        // except 5 counts as playing and hides the overlay.
        if (state == 4) {
            mActivity.isPlay = false;
            mActivity.ivPlay.setVisibility(View.VISIBLE);
            mActivity.ivPlay.setImageResource(2131624210);
        } else {
            mActivity.isPlay = true;
            mActivity.ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        Logger2.log(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + playerState);
    }


    /**
     * Base64 字符串解码工具方法（异或密钥 0x6f）
     */
    public static String decodeXorBase64(String encoded) {
        // Decoding runs in two steps: Base64 to bytes, then XOR of each byte with 0x6f, so for
        // example 0x41 becomes 0x2E. Because XOR with the same key undoes itself, encoding uses
        // the same step in reverse order. Invalid Base64 makes decode() throw
        // IllegalArgumentException, and new String() uses the platform default charset.
        byte[] data = Base64.getDecoder().decode(encoded);
        byte xorKey = (byte) 0x6f;

        for (int i = 0; i < data.length; i++) {
            data[i] ^= xorKey;
        }

        return new String(data);
    }

    public static void replayVideo(VideoDetailStateListener listener) {
        VideoDetailActivity thiz = listener.activity;
        thiz.dialog.dismiss();
        thiz.playJq = 1;
        // replay(true) resets the position to the start before playing again, and playJq is reset
        // to 1 to match.
        thiz.videoView.replay(true);
    }
}
