package player;

/**
 * The music player's engine: one media player for the current track, and the listener of its state changes.
 */
public final class PlayerCore {
    public static final String STATE_PLAYING = "PLAYING";
    public static final String STATE_PAUSED = "PAUSED";
    public static final String STATE_STOPPED = "STOPPED";
    public static final String STATE_COMPLETED = "COMPLETED";
    public static final String STATE_ERROR = "ERROR";

    public MediaPlayerHandle mediaPlayer;
    public boolean stopped = true;
    public String current;
    public String state = STATE_STOPPED;
    public PlaybackEventListener listener;

    public final boolean isPrepared() {
        return mediaPlayer != null && (STATE_PLAYING.equals(state) || STATE_PAUSED.equals(state)
                || STATE_COMPLETED.equals(state));
    }

    public final MediaPlayerHandle getMediaPlayer() {
        return mediaPlayer;
    }

    public final void start(String url, PlaybackEventListener listener) {
        this.listener = listener;
        release();
        current = url;
        stopped = false;
        MediaPlayerHandle player = new MediaPlayerHandle();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (!stopped && mp == mediaPlayer) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    public final void resume() {
        if (mediaPlayer != null && STATE_PAUSED.equals(state)) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public final void pause() {
        if (mediaPlayer != null && STATE_PLAYING.equals(state)) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public final void stop() {
        stopped = true;
        release();
        setState(STATE_STOPPED);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(String newState) {
        state = newState;
        if (listener != null) {
            listener.onProgress(new ResultEvent(newState));
        }
    }
}
