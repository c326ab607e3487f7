/*
 * Turns a raw PCM recording into a WAV file. It reads the first path in files and writes a 44-byte
 * header through WavHeaderWriter to a path built from recorder.fileName. It then copies the audio
 * in chunks sized by the shared WavHeaderWriter buffer. On success it clears recorder.fileName;
 * after an IOException it logs and throws IllegalStateException.
 */
package audio;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class WavExporter implements Runnable {

    public final Recorder recorder;
    /**
     * Untyped list; only element 0 is read and cast to String, and an empty list fails at get(0).
     */
    public final List files;

    public WavExporter(Recorder recorder, ArrayList files) {
        this.recorder = recorder;
        this.files = files;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void run() {
        boolean result = false;
        String input  = (String) files.get(0);
        String output = StorageUtils.buildFilePathStrict(recorder.fileName);
        final long longSampleRate = 44100;
        // 44100 samples per second × 2 channels × 2 bytes = 176400 bytes per second, matching the
        // header's stereo 16-bit layout.
        final long byteRate = 176400;
        final byte[] data = new byte[WavHeaderWriter.SingletonHolder.INSTANCE.bufferSize];
        try {
            FileInputStream in = new FileInputStream(input);
            FileOutputStream out = new FileOutputStream(output);
            final long audioLength = in.getChannel().size();
            // The RIFF size counts everything after its first 8 bytes, so 1000 audio bytes give
            // 1036.
            final long dataLength = audioLength + (44 - 8);
            WavHeaderWriter.writeWavHeader(out, audioLength, dataLength, longSampleRate, byteRate);
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            in.close();
            out.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        String tag = decode(decode(decode("")));
        if(result) {
            Log.e(tag, decode(decode(decode(""))));
            // The output path was already derived from fileName above, so clearing it here is safe
            // for this run.
            recorder.fileName = null;
        } else {
            Log.e(tag, decode(decode(decode(""))));
            // Failure becomes an unchecked exception, which ends run on whatever thread executes
            // it.
            throw new IllegalStateException(decode(decode(decode(""))));
        }
    }
}
