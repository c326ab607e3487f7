/*
 * Logs every state change of ScenarioMode's video player and keeps playback going. When play state
 * 5 arrives while the main video is not playing, playMain is called. While the main video plays,
 * states 4 and 5 trigger a replay, and the player is muted if the current mode is unbought and has
 * a gold coin price.
 */
package com.lantelor.lovespouse.module.home;

import java.util.Base64;

import util.Logger2;
import xyz.doikki.videoplayer.player.BaseVideoView;

// Video state listener for ScenarioMode
public final class ScenarioStateListener implements BaseVideoView.OnStateChangeListener {
    public final ScenarioMode mode;

    public ScenarioStateListener(ScenarioMode mode) {
        this.mode = mode;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String encoded) {
        // Decoding throws IllegalArgumentException on text that is not valid Base64, and the bytes
        // become a String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        Logger2.log(decode(decode(decode(""))) + playerState);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        Logger2.log(decode(decode(decode(""))) + playState + decode(decode(decode(""))) + mode.mainPlaying);
        // State 5 with mainPlaying false is handled only by playMain; every other combination goes
        // to the else branch.
        if (playState == 5 && !mode.mainPlaying) {
            mode.playMain();
        } else {
            if (mode.videoView != null && mode.mainPlaying && (playState == 4 || playState == 5)) {
                // replay(true) is reached only when videoView is non-null and the main video is
                // playing.
                mode.videoView.replay(true);
            }
            // On each event handled by this branch, isBought() equal to 0 together with a positive
            // getGoldCoin mutes the main video again.
            if (mode.mainPlaying && mode.currentMode != null && mode.currentMode.isBought() == 0 && mode.currentMode.getGoldCoin() > 0)
                mode.videoView.setMute(true);
        }
    }
}
