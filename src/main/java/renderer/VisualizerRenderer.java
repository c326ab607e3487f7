package renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

import waveform.WaveformData;

/**
 * Draws audio frames onto the visualizer's canvas; the view keeps the point buffers sized to the frame.
 */
public abstract class VisualizerRenderer {
    public float[] fftPoints;
    public float[] waveformPoints;

    /** FFT frames: drawn by renderers that show a spectrum. */
    public void renderFft() {
    }

    public abstract void renderWaveform(Canvas canvas, WaveformData data, Rect rect);
}
