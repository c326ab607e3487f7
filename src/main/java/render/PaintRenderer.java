package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import renderer.VisualizerRenderer;
import waveform.WaveformData;

/**
 * Draws the waveform as a line across the view with the given paint.
 */
public final class PaintRenderer extends VisualizerRenderer {
    public final Paint paint;

    public PaintRenderer(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void renderWaveform(Canvas canvas, WaveformData data, Rect rect) {
        byte[] bytes = (byte[]) data.data;
        for (int i = 0; i < bytes.length - 1; i++) {
            waveformPoints[i * 4] = rect.width() * i / (float) (bytes.length - 1);
            waveformPoints[i * 4 + 1] = rect.height() / 2f + ((byte) (bytes[i] + 128)) * (rect.height() / 2f) / 128;
            waveformPoints[i * 4 + 2] = rect.width() * (i + 1) / (float) (bytes.length - 1);
            waveformPoints[i * 4 + 3] = rect.height() / 2f + ((byte) (bytes[i + 1] + 128)) * (rect.height() / 2f) / 128;
        }
        canvas.drawLines(waveformPoints, paint);
    }
}
