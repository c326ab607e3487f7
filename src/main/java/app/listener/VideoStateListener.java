/*
 * Listens to player state changes on the video list screen. Player-state changes are only logged,
 * and every play-state change leaves the list's video view paused.
 */
package app.listener;

import com.lantelor.lovespouse.module.plot.VideoListActivity;

import util.Logger2;

import java.util.Base64;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoStateListener implements BaseVideoView.OnStateChangeListener {
    public final VideoListActivity activity;

    public VideoStateListener(VideoListActivity videoListActivity) {
        super();
        this.activity = videoListActivity;
    }


    @Override
    public final void onPlayerStateChanged(int playerState) {
        Logger2.log(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + playerState);
        return;
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // States 3 and 7 pause without checking. Any other state pauses only if the view is still
        // playing.
        if (playState == 3 || playState == 7) {
            this.activity.videoView.pause();
            return;
        }

        // videoView must not be null here, because this listener has no null check.
        if (this.activity.videoView.isPlaying()) {
            this.activity.videoView.pause();
        }
        return;
    }

    public static String decodeBase64Xor(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input); // 解码 Base64
        byte key = 111; // XOR 密钥
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ key); // 每个字节与密钥异或
        }
        return new String(decodedBytes); // 返回解码后的字符串
    }
}
