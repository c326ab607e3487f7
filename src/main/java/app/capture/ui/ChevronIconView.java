/*
 * Draws a white anti-aliased V inside a box size pixels wide and size/2 tall. The stroke width is
 * size/15, so the shape keeps its proportions at any size.
 */
package app.capture.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class ChevronIconView extends View {
   public final int centerX;
   public final int centerY;
   public final Paint paint;
   public final Path path;
   public final float strokeWidth;
   public final int width;

   public ChevronIconView(final Context context, final int size) {
      super(context);
      this.width = size;
      // The centre is size/2 on both axes, which puts the V's tip at the bottom of the half-height
      // box. For size 30 the stroke is 2 and the points are (2,1), (15,14) and (28,1).
      this.centerX = size / 2;
      this.centerY = this.centerX;
      this.strokeWidth = (float)size / 15.0F;
      Paint linePaint = new Paint();
      linePaint.setAntiAlias(true);
      linePaint.setColor(Color.WHITE);
      linePaint.setStyle(Paint.Style.STROKE);
      linePaint.setStrokeWidth(this.strokeWidth);
      this.paint = linePaint;
      this.path = new Path();
   }

   @Override
   public final void onDraw(final Canvas canvas) {
      super.onDraw(canvas);
      // Insets the ends by a full stroke horizontally and half a stroke vertically, and lifts the
      // tip by half a stroke. This keeps the thick line inside the measured bounds.
      this.path.moveTo(this.strokeWidth, this.strokeWidth / 2.0F);
      this.path.lineTo((float)this.centerX, (float)this.centerY - this.strokeWidth / 2.0F);
      this.path.lineTo((float)this.width - this.strokeWidth, this.strokeWidth / 2.0F);
      canvas.drawPath(this.path, this.paint);
   }

   @Override
   public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      // Ignores the parent's measure specs and always reports size by size/2.
      this.setMeasuredDimension(this.width, this.width / 2);
   }
}
