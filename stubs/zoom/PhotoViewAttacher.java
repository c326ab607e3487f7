// Stand-in for the zoomable-image library (PhotoView) that the app carries as package "zoom": not served.
// Keeps the image fitted to its view by the scale type, applies an extra display matrix, double tap zooms in and
// out, a tap is handed to the view's click listener and a long press to its long-click listener.
package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public final Matrix imageMatrix = new Matrix();
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;
    public OnPhotoTapListener onPhotoTapListener;
    public OnOutsidePhotoTapListener onOutsidePhotoTapListener;
    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) onClickListener.onClick(PhotoViewAttacher.this.imageView);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float[] values = new float[9];
                displayMatrix.getValues(values);
                if (values[Matrix.MSCALE_X] > 1.01f) {
                    displayMatrix.reset();
                } else {
                    displayMatrix.setScale(2f, 2f, e.getX(), e.getY());
                }
                applyDisplayMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) onLongClickListener.onLongClick(PhotoViewAttacher.this.imageView);
            }
        });
    }

    public static String decode(String s) {
        return s;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Fits the drawable into the view again and keeps the display matrix on top. */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            switch (scaleType) {
                case CENTER:
                    baseMatrix.postTranslate((vw - src.width()) / 2f, (vh - src.height()) / 2f);
                    break;
                case CENTER_CROP: {
                    float scale = Math.max(vw / src.width(), vh / src.height());
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((vw - src.width() * scale) / 2f, (vh - src.height() * scale) / 2f);
                    break;
                }
                case FIT_START:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        applyDisplayMatrix();
    }

    public void applyDisplayMatrix() {
        imageMatrix.set(baseMatrix);
        imageMatrix.postConcat(displayMatrix);
        imageView.setImageMatrix(imageMatrix);
    }
}
