/*
 * Draws a circle of radius 300 px and then one ray per amplitudes entry, spaced evenly around it,
 * with each ray's length set by that entry; the rays' outer ends are then joined into a single
 * outline. All geometry and drawing state comes from LayoutListener, and updateData and release do
 * nothing here.
 */
package com.lantelor.lovespouse.common.visualize.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import visualizer.LayoutListener;

/**
 * 圆形放射状可视化：沿圆周按幅值绘制射线，并将射线端点连成路径
 */
public class NetVisualizeView extends LayoutListener {

    public NetVisualizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void updateData(byte[] modelByte) {

    }

    @Override
    public final void drawContent(Canvas canvas) {

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawCircle(centerX, centerY, 300, paint);

        paint.setStrokeWidth(unitSize);
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(0, centerY);

        for (int i = 0; i < pointCount; i++) {
            // The angle in degrees is (i + 1) * 360 / pointCount, so with pointCount 4 the rays
            // sit at 90, 180, 270 and 360, and the last one lands where 0 would.
            double startA = 360d / (double) pointCount * 1 * (double) (i + 1);
            // x uses sin and y uses cos, so 0° points down the screen and 90° points right. Each
            // ray starts half a stroke width outside the circle.
            double startX = centerX + (300f + unitSize / 2f) * Math.sin(Math.toRadians(startA));
            double startY = centerY + (300f + unitSize / 2f) * Math.cos(Math.toRadians(startA));
            // The ray extends amplitudes[i] * amplitudeScale beyond its start, e.g. 10 * 1.5 = 15
            // px; amplitudes must hold at least pointCount entries or this index throws.
            double stopX = centerX + (300f + unitSize / 2f + this.amplitudes[i] * amplitudeScale) * Math.sin(Math.toRadians(startA));
            double stopY = centerY + (300f + unitSize / 2f + this.amplitudes[i] * amplitudeScale) * Math.cos(Math.toRadians(startA));

            canvas.drawLine((float) startX, (float) startY, (float) stopX, (float) stopY, paint);
            if (i == 0)
                path.moveTo((float) startX, (float) startY);
            path.lineTo((float) stopX, (float) stopY);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // path is a shared field, so resetting it stops the next frame from appending to this
        // outline.
        path.reset();
    }

    /**
     * 释放资源
     */
    @Override
    public final void release() {
    }
}
