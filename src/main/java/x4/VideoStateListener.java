package x4;

import util.Logger2;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Logs the state of the caller's video in the call window.
 */
public final class VideoStateListener implements BaseVideoView.OnStateChangeListener {
    @Override
    public void onPlayerStateChanged(int playerState) {
        Logger2.log("call video player state " + playerState);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Logger2.log("call video play state " + playState);
    }
}
