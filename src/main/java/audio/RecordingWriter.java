/*
 * Streams raw audio from the recorder's AudioRecord into a file on the thread that calls run,
 * until another thread moves the recorder's status away from RECORDING. It chooses a file name
 * from recorder.fileName and adds that name to recorder.segments. When segmented, it first appends
 * the current segment count to the name. It resolves the path through StorageUtils.buildFilePath,
 * sets status to RECORDING, and loops reading bufferSize chunks. It shares status, segments,
 * fileName, bufferSize and audioRecord with Recorder.
 */
package audio;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class RecordingWriter implements Runnable {

    public final Recorder recorder;

    public RecordingWriter(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        FileOutputStream fos;
        final byte[] data = new byte[this.recorder.bufferSize];
        try {
            final int p;
            String v = recorder.fileName;
            // The suffix is the count before this add, so with two names already stored the new
            // file is fileName plus "2".
            if(recorder.status == Recorder.Status.SEGMENTED){
                p = recorder.segments.size();
                v += Integer.toString(p);
            }
            // The name is recorded even if opening the stream fails below.
            recorder.segments.add(v);
            File file = new File(StorageUtils.buildFilePath(v));
            if(file.exists()) file.delete();
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // With a null stream the loop still reads audio but discards it.
            fos = null;
            Log.e(Recorder.decode(Recorder.decode(Recorder.decode(""))), e.getMessage());
        } catch (IllegalStateException e) {
            Log.e(Recorder.decode(Recorder.decode(Recorder.decode(""))), e.getMessage());
            // buildFilePath throws this when storage is not mounted, so run ends before status is
            // ever set to RECORDING.
            throw new IllegalStateException(e.getMessage());
        }
        recorder.status = Recorder.Status.RECORDING;
        while (recorder.status == Recorder.Status.RECORDING) {
            // Only positive counts are written; negative error codes from read are skipped and the
            // loop keeps polling.
            int len = recorder.audioRecord.read(data, 0, recorder.bufferSize);
            if (len > 0 && fos != null) {
                try {
                    fos.write(data, 0, len);
                } catch (IOException io) {
                    // A failed write is only logged; recording continues with the next chunk.
                    Log.e(Recorder.decode(Recorder.decode(Recorder.decode(""))), io.getMessage());
                }
            }
        }
        if(fos != null) {
            try {
                fos.close();
            } catch (IOException io) {
                Log.e(Recorder.decode(Recorder.decode(Recorder.decode(""))), io.getMessage());
            }
        }
    }
}
