/*
 * Reacts to play-state changes of the scenario video. State 5 outside an active scenario returns
 * to the scenario main screen. During an active scenario, states 4 and 5 restart the video. If
 * that scenario is not bought and has a positive gold-coin price, each change also mutes it.
 */
package com.lantelor.lovespouse.module.home;

import util.Logger;

import java.util.Base64;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 场景模式的视频状态监听器:播放完成时回到场景主界面,或在场景进行中重新播放。
 */
public final class ScenarioVideoStateListener implements BaseVideoView.OnStateChangeListener {
    public final ScenarioModeActivity activity;

    public ScenarioVideoStateListener(ScenarioModeActivity activity) {
        this.activity = activity;
    }

    // Base64 解码后逐字节异或 0x6F
    public static String decode(String input) { byte[] d=Base64.getDecoder().decode(input);for(int i=0;i<d.length;i++)d[i]^=0x6F;return new String(d); }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player-level changes are only logged.
        Logger.info(decode(decode(decode(""))) + playerState);
    }

    @Override
    public void onPlayStateChanged(int state) {
        Logger.info(decode(decode(decode(""))) + state + decode(decode(decode("")))+ activity.isScenarioActive);
        // Outside an active scenario only state 5 has an effect; every other state does nothing.
        if (state ==5 && !activity.isScenarioActive){
            activity.showScenarioMain();
        }else {
            // Replays only while a scenario is active and the view exists.
            if (activity.videoView != null && activity.isScenarioActive){
                if (state == 4 || state ==5){
                    activity.videoView.replay(true);
                }
            }
            // Checked on every state change during an active scenario, so an unbought paid
            // scenario stays muted even after a replay.
            if (activity.isScenarioActive && activity.currentScenario != null && activity.currentScenario.isBought() ==0 && activity.currentScenario.getGoldCoin() >0){
                activity.videoView.setMute(true);
            }
        }
    }
}
