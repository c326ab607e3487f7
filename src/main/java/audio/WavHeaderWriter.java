package audio;

import android.media.AudioRecord;

import java.io.FileOutputStream;
import java.io.IOException;

public final class WavHeaderWriter {

    public final int bufferSize = AudioRecord.getMinBufferSize(44100, 12, 2);

    public static final class SingletonHolder {
        public static final WavHeaderWriter INSTANCE = new WavHeaderWriter();
    }

    public static void writeWavHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, long byteRate) throws IOException {
        byte[] header = new byte[]{};
        out.write(header, 0, 44);
    }
}
