package audio;

import android.media.audiofx.Visualizer;

/**
 * Captures the audio of a session (0 is the output mix) with a Visualizer and hands the frames to the listener,
 * captureRate frames a second at most.
 */
public final class AudioCapture {
    public AudioDataListener listener;
    public int captureRate;
    public Visualizer visualizer;

    public final void start(int audioSessionId) {
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        int rate = Math.min(captureRate * 1000, Visualizer.getMaxCaptureRate());
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                if (listener != null) {
                    listener.onWaveform(waveform);
                }
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                if (listener != null) {
                    listener.onFftData(fft);
                }
            }
        }, rate, true, true);
        visualizer.setEnabled(true);
    }
}
