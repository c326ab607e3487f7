/*
 * Draws one of two round icons, size by size. Type 1 is a filled disc with a stroked outline
 * (line, half-circle arc, line) and a small filled triangle. Type 2 is a filled disc with a
 * stroked, closed four-point outline. Any other type draws nothing. All geometry is derived from
 * size, so the icon scales uniformly.
 */
package app.capture.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class StatusIconView extends View {
   public final float arcRadius;
   public final RectF arcRect;
   public final float centerX;
   public final float centerY;
   public final Paint paint;
   public final Path path;
   public final float radius;
   public final int size;
   public final float strokeWidth;
   public final int type;

   public StatusIconView(Context context, int type, int size) {
      super(context);
      this.type = type;
      this.size = size;
      // radius and both centre coordinates are size/2. For size 120 that gives a stroke of 2.4 and
      // an arcRadius of 10.
      this.radius = (float)size / 2.0F;
      this.centerX = this.radius;
      this.centerY = this.centerX;
      this.paint = new Paint();
      this.path = new Path();
      this.strokeWidth = (float)size / 50.0F;
      this.arcRadius = (float)size / 12.0F;
      // The arc box is a circle of radius arcRadius whose left edge sits on the centre. For size
      // 120 it spans (60,50) to (80,70).
      this.arcRect = new RectF(this.centerX, this.centerY - this.arcRadius, (float)2 * this.arcRadius + this.centerX, this.centerY + this.arcRadius);
   }

   @Override
   public final void onDraw(final Canvas canvas) {
      super.onDraw(canvas);
      final float stroke = this.strokeWidth;
      final float circleRadius = this.radius;
      final float cy = this.centerY;
      final float cx = this.centerX;
      final Path iconPath = this.path;
      final Paint iconPaint = this.paint;
      if (this.type == 1) {
         iconPaint.setAntiAlias(true);
         iconPaint.setColor(-287515428);
         iconPaint.setStyle(Paint.Style.FILL);
         canvas.drawCircle(cx, cy, circleRadius, iconPaint);
         iconPaint.setColor(-16777216);
         iconPaint.setStyle(Paint.Style.STROKE);
         iconPaint.setStrokeWidth(stroke);
         // Size 120 traced: start near (58.6,70), go right to (70,70), then arcTo from 90° with
         // sweep −180°. The arc bulges out through (80,60) and ends at (70,50), and a final line
         // reaches (50,50).
         iconPath.moveTo(cx - this.arcRadius / (float)7, cy + this.arcRadius);
         iconPath.lineTo(cx + this.arcRadius, cy + this.arcRadius);
         iconPath.arcTo(this.arcRect, 90.0F, -180.0F);
         iconPath.lineTo(cx - this.arcRadius, cy - this.arcRadius);
         canvas.drawPath(iconPath, iconPaint);
         iconPaint.setStyle(Paint.Style.FILL);
         // Reset before the triangle so the filled triangle does not include the stroked outline.
         // For size 120 its points are (50,45), about (50,55.7) and (44,50), sitting at the left
         // end of the top line.
         iconPath.reset();
         iconPath.moveTo(cx - this.arcRadius, (float)(cy - this.arcRadius * 1.5));
         iconPath.lineTo(cx - this.arcRadius, (float)(cy - this.arcRadius / 2.3));
         iconPath.lineTo((float)(cx - this.arcRadius * 1.6), cy - this.arcRadius);
         iconPath.close();
         canvas.drawPath(iconPath, iconPaint);
      }

      if (this.type == 2) {
         iconPaint.setAntiAlias(true);
         iconPaint.setColor(-1);
         iconPaint.setStyle(Paint.Style.FILL);
         canvas.drawCircle(cx, cy, circleRadius, iconPaint);
         iconPaint.setAntiAlias(true);
         iconPaint.setStyle(Paint.Style.STROKE);
         iconPaint.setColor(-16724992);
         iconPaint.setStrokeWidth(stroke);
         // For size 120 the outline points are (40,60), about (54.3,75.6), (90,45.9) and
         // (54.3,72.8). close() joins the last back to the first, giving a narrow check-mark
         // shape.
         iconPath.moveTo(cx - (float)this.size / (float)6, cy);
         iconPath.lineTo(cx - (float)this.size / 21.2F, cy + (float)this.size / 7.7F);
         iconPath.lineTo(cx + (float)this.size / (float)4, cy - (float)this.size / 8.5F);
         iconPath.lineTo(cx - (float)this.size / 21.2F, cy + (float)this.size / 9.4F);
         iconPath.close();
         canvas.drawPath(iconPath, iconPaint);
      }

   }

   @Override
   public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // super.onMeasure runs, but its result is overwritten; the view is always size by size.
      this.setMeasuredDimension(this.size, this.size);
   }
}
