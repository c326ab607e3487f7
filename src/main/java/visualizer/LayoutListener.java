package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the sound visualizer views: keeps the latest amplitudes (one per point, from the data
 * bytes), the view's centre and a paint and path to draw with; a subclass draws the shape.
 */
public abstract class LayoutListener extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float unitSize = 6f;
    public float amplitudeScale = 1f;
    public float centerX;
    public float centerY;
    public int pointCount;
    public float[] amplitudes = new float[0];

    public LayoutListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Takes new data: one amplitude per byte (0..255), then redraws. */
    public void setData(byte[] data) {
        float[] values = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            values[i] = data[i] & 0xff;
        }
        amplitudes = values;
        pointCount = values.length;
        updateData(data);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    public abstract void updateData(byte[] data);

    public abstract void drawContent(Canvas canvas);

    public abstract void release();
}
