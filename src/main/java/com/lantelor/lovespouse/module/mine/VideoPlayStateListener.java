/*
 * Receives state callbacks from the video view for VideoPlayActivity and writes each state code to
 * the log. It shows the activity's ivBf image only while the play state is 5, and hides it
 * otherwise.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.ImageView;

import util.Logger2;

import java.util.Base64;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoPlayStateListener implements BaseVideoView.OnStateChangeListener {

    public final VideoPlayActivity videoPlayActivity;

    public VideoPlayStateListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode160(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    @Override // xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener
    public final void onPlayStateChanged(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(decode160(decode160(decode160(""))));
        sb.append(i);
        Logger2.log(sb.toString());
        ImageView imageView = this.videoPlayActivity.ivBf;
        // State 5 makes ivBf visible (0); every other state sets 8, View.GONE, so the image takes
        // no layout space.
        imageView.setVisibility(i == 5 ? 0 : 8);
    }

    @Override // xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener
    public final void onPlayerStateChanged(int i) {
        // Player-state changes are only logged and change no views.
        Logger2.log(decode160(decode160(decode160(""))) + i);
    }
}
