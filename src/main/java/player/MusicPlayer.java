package player;

import com.lzx.starrysky.utils.TimerTaskManager;

/**
 * Plays one music track at a time from its URL and reports its state changes.
 */
public final class MusicPlayer {
    public final PlayerCore core = new PlayerCore();
    public TimerTaskManager timer;
    public String url;
    public String tag;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void play(PlaybackEventListener listener, String tag) {
        this.tag = tag;
        core.start(url, listener);
    }

    public final void play(String url) {
        setUrl(url);
        core.start(url, core.listener);
    }

    public final void restart() {
        core.start(url, core.listener);
    }

    public final void pause() {
        core.pause();
    }

    public final void stop() {
        core.stop();
    }

    public final boolean isPlaying() {
        return PlayerCore.STATE_PLAYING.equals(core.state);
    }

    public final boolean isPaused() {
        return PlayerCore.STATE_PAUSED.equals(core.state);
    }

    public final String getStatus() {
        return core.state;
    }

    public final long getPosition() {
        MediaPlayerHandle player = core.getMediaPlayer();
        return core.isPrepared() ? player.getCurrentPosition() : 0L;
    }

    public final long getDuration() {
        MediaPlayerHandle player = core.getMediaPlayer();
        return core.isPrepared() ? player.getDuration() : 0L;
    }
}
