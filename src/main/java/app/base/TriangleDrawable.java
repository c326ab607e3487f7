/*
 * Drawable that fills a triangle whose base runs along the top edge and whose tip points down to
 * the middle of the bottom edge, sized by the width and height given at construction.
 */
package app.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public final class TriangleDrawable extends Drawable {
    /**
     * ARGB int 0xCC000000: black at alpha 204 of 255.
     */
    public final int color = -872415232;
    public final float width;
    public final float height;

    public TriangleDrawable(float width, float height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A new Path and Paint are built on each draw, and points are in canvas coordinates from
        // the origin rather than getBounds. Width 20 and height 10 give corners (0,0), (20,0) and
        // (10,10).
        Path path = new Path();
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(0.0f, 0.0f);
        float w = width;
        path.lineTo(w, 0.0f);
        path.lineTo(w / 2.0f, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The float size is truncated toward zero, so a height of 10.7 reports 10.
     */
    @Override
    public final int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int) width;
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, matching the partly transparent fill color.
     */
    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }
}
