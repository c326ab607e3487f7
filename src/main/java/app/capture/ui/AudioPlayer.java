package app.capture.ui;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * Plays voice clips (chat voice messages, companion voices, story audio) and holds the recorder of chat voice
 * messages. One shared instance (also reachable as {@link #INSTANCE} and {@link #player}).
 */
public final class AudioPlayer {

    /** Told the result of a playback (true: played to its end) or of a recording (true: kept). */
    public interface PlaybackListener {
        void onResult(Boolean ok);
    }

    public interface ResultListener extends PlaybackListener {
        void onBooleanResult(Boolean ok);

        @Override
        default void onResult(Boolean ok) {
            onBooleanResult(ok);
        }
    }

    public interface PlotCallback extends PlaybackListener {
        void onPlotStateChanged(Boolean ok);

        @Override
        default void onResult(Boolean ok) {
            onPlotStateChanged(ok);
        }
    }

    public interface Listener extends PlaybackListener {
        void onComplete(Boolean ok);

        @Override
        default void onResult(Boolean ok) {
            onComplete(ok);
        }
    }

    public static final AudioPlayer instance = new AudioPlayer();
    public static final AudioPlayer INSTANCE = instance;
    public static final AudioPlayer player = instance;
    public static String recordDir = MyApplication.instance == null ? "" : MyApplication.instance.getFilesDir().getPath() + "/";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaRecorder recorder;
    public MediaPlayer mediaPlayer;
    public PlaybackListener listener;
    public String filePath;
    public boolean stopped;
    private int recordDuration;

    public static String decodeString(String s) {
        return s;
    }

    public void play(String path, PlaybackListener playbackListener) {
        stop();
        listener = playbackListener;
        stopped = false;
        try {
            MediaPlayer mp = new MediaPlayer();
            mediaPlayer = mp;
            mp.setDataSource(path);
            mp.setOnCompletionListener(m -> finishPlay(true));
            mp.setOnErrorListener((m, what, extra) -> {
                finishPlay(false);
                return true;
            });
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.prepareAsync();
        } catch (Exception e) {
            finishPlay(false);
        }
    }

    private void finishPlay(boolean ok) {
        PlaybackListener l = listener;
        stopPlay();
        if (l != null && !stopped) {
            l.onResult(ok);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        stopPlay();
    }

    public void stopPlay() {
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (Exception ignored) {
            }
            mp.release();
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(Math.max(ms, 0));
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /** Length of the clip playing, else of the last recording (ms). */
    public int getDuration() {
        return mediaPlayer == null ? recordDuration : mediaPlayer.getDuration();
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void stopRecording() {
        handler.removeCallbacksAndMessages(null);
        MediaRecorder r = recorder;
        recorder = null;
        if (r != null) {
            try {
                r.stop();
            } catch (Exception ignored) {
            }
            r.release();
        }
    }

    /** Ends a recording: measures the file and tells the listener whether the recording is kept. */
    public void resetState(boolean keep) {
        recordDuration = 0;
        if (keep && filePath != null) {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(filePath);
                mp.prepare();
                recordDuration = mp.getDuration();
            } catch (Exception e) {
                keep = false;
            } finally {
                mp.release();
            }
        }
        if (listener != null) {
            listener.onResult(keep);
        }
    }

    public void release() {
        stopRecording();
        stopPlay();
    }
}
