/*
 * Writes the fixed 44-byte header of a 16-bit stereo PCM WAV file. It also holds the minimum
 * AudioRecord buffer size that WavExporter uses as its copy chunk size. SingletonHolder creates
 * the single instance lazily, on first access.
 */
package audio;

import android.media.AudioRecord;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WavHeaderWriter {

    /**
     * getMinBufferSize returns a negative error code when it cannot give a size, and allocating an
     * array of that size would then throw.
     */
    public final int bufferSize = AudioRecord.getMinBufferSize(44100, 12, 2);

    public static final class SingletonHolder {
        public static final WavHeaderWriter INSTANCE = new WavHeaderWriter();
    }

    /**
     * The long sizes are narrowed to int, so lengths above 2^31−1 wrap. Block align 4 is 2
     * channels × 2 bytes per sample.
     */
    public static void writeWavHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, long byteRate) throws IOException {
        // The 44-byte RIFF/WAVE header of 16-bit stereo PCM, little-endian
        byte[] header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) totalDataLen).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 2).putInt((int) longSampleRate).putInt((int) byteRate)
                .putShort((short) 4).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) totalAudioLen).array();
        out.write(header, 0, 44);
    }
}
