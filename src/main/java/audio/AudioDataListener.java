package audio;

/**
 * Receives the captured audio frames: the FFT and the waveform.
 */
public interface AudioDataListener {
    void onFftData(byte[] fftData);

    void onWaveform(byte[] waveform);
}
