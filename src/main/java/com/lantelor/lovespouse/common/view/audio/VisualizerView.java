/*
 * A View that builds audio visuals in an offscreen bitmap instead of clearing each frame. On every
 * draw, each renderer in the renderers set paints the latest waveform into the buffer; then the
 * whole buffer is dimmed with a multiply paint and copied to the screen, so older frames fade out
 * over successive draws. setWaveform stores data and requests a redraw. When fftData is set, each
 * renderer's FFT point array is sized before renderFft runs.
 */
package com.lantelor.lovespouse.common.view.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.r_2;

import java.util.HashSet;
import java.util.Iterator;

import waveform.WaveformData;

import renderer.VisualizerRenderer;

public class VisualizerView extends View {

    public byte[] waveformData = null;

    public Bitmap buffer;
    public Canvas bufferCanvas;
    public final Paint fadePaint;
    public final Rect clipRect = new Rect();

    public HashSet renderers;


    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint bgPaint = new Paint();
        fadePaint = new Paint();

        bgPaint.setColor(Color.argb(2, 255, 255, 255));
        // MULTIPLY with white at alpha 0x96 scales the buffer's pixels by about 0x96/255, roughly
        // 0.59, on each draw.
        fadePaint.setColor(Color.argb(0x96, 255, 255, 255));
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        renderers = new HashSet<VisualizerRenderer>();
    }

    public byte[] fftData = null;


    public final void setWaveform(byte[] waveform) {
        waveformData = waveform;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        clipRect.set(0, 0, width, height);

        // Created once at the first canvas size and not recreated afterwards; the buffer canvas is
        // bound to this bitmap.
        if (buffer == null) {
            buffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        }

        if (bufferCanvas == null) {
            bufferCanvas = new Canvas(buffer);
        }

        if (fftData != null) {
            r_2 audioData = new r_2(fftData);
            Iterator iterator = renderers.iterator();
            while (iterator.hasNext()) {
                VisualizerRenderer renderer = (VisualizerRenderer) iterator.next();
                // 点缓存不足时按数据长度重新分配
                float[] points = renderer.fftPoints;
                // Allows four floats per data byte. The array is only reallocated when too short,
                // so a later, shorter frame reuses the larger array.
                if (points == null || points.length < ((byte[]) audioData.a).length * 4) {
                    renderer.fftPoints = new float[((byte[]) audioData.a).length * 4];
                }
                renderer.renderFft();
            }
        }

        if (waveformData != null) {
            WaveformData audioData = new WaveformData(waveformData);
            Iterator iterator = renderers.iterator();
            while (iterator.hasNext()) {
                VisualizerRenderer renderer = (VisualizerRenderer) iterator.next();
                float[] points = renderer.waveformPoints;
                Object data = audioData.data;
                if (points == null || points.length < ((byte[]) data).length * 4) {
                    renderer.waveformPoints = new float[((byte[]) data).length * 4];
                }
                renderer.renderWaveform(bufferCanvas, audioData, clipRect);
            }
        }
        // The fade runs after rendering, so the frame just drawn is also dimmed before it is
        // shown.
        bufferCanvas.drawPaint(fadePaint);
        // An identity matrix draws the buffer at the origin, unscaled.
        canvas.drawBitmap(buffer, new Matrix(), null);
    }
}
