package audio;

import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice recorder: one AudioRecord whose PCM goes to a file; each segment of a recording is one file.
 */
public final class Recorder {

    public enum Status {
        NOT_READY, READY, RECORDING, SEGMENTED, STOPPED
    }

    public static final class Holder {
        public static final Recorder INSTANCE = new Recorder();
    }

    public int bufferSize;
    public AudioRecord audioRecord;
    public String fileName;
    public Status status = Status.NOT_READY;
    public final List<String> segments = new ArrayList<>();

    public static String decode(String s) {
        return s;
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.NOT_READY;
    }
}
