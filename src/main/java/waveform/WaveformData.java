package waveform;

/**
 * One captured waveform frame (unsigned 8-bit samples).
 */
public final class WaveformData {
    public final Object data;

    public WaveformData(byte[] data) {
        this.data = data;
    }
}
