/*
 * ImageView that always draws through an image matrix and hands scaling, taps and long presses to
 * a PhotoViewAttacher created in its constructor. The scale type a caller requests is kept on the
 * attacher. Every change of image, frame or scale type calls attacher.update so the attacher can
 * recompute its matrix.
 */
package com.lantelor.lovespouse.common.im.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import zoom.PhotoViewAttacher;
import zoom.StringDecoder;

public class PhotoView extends AppCompatImageView {

    public PhotoViewAttacher attacher;
    /**
     * Holds a scale type requested while attacher was still null. Because it has no initializer, a
     * value stored during the superclass constructor survives until the check below.
     */
    public ImageView.ScaleType pendingScaleType;

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, 0);

        attacher = new PhotoViewAttacher(this);

        //We always pose as a Matrix scale type, though we can change to another scale type
        //via the attacher
        super.setScaleType(ScaleType.MATRIX);

        //apply the previously applied scale type
        if (pendingScaleType != null) {
            // Goes through setScaleType again now that attacher exists, so the stored type is
            // checked and applied.
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    @Override
    public final Matrix getImageMatrix() {
        return attacher.imageMatrix;
    }

    @Override
    public final void setOnClickListener(OnClickListener listener) {
        // Listeners are given to the attacher rather than the View, so taps are detected by the
        // attacher's own handling.
        attacher.onClickListener = listener;
    }

    @Override
    public final void setOnLongClickListener(OnLongClickListener listener) {
        attacher.onLongClickListener = listener;
    }

    @Override
    public final void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            boolean supported;
            // A null type is ignored and MATRIX throws, since the view itself already uses MATRIX.
            // Any other type is applied only when it differs from the current one.
            if (scaleType == null) {
                supported = false;
            } else {
                switch (scaleType) {
                    case MATRIX:
                        throw new IllegalStateException(StringDecoder.decode(StringDecoder.decode(StringDecoder.decode(""))));
                    default:
                        supported = true;
                        break;
                }
            }
            if (supported && scaleType != attacher.scaleType) {
                attacher.scaleType = scaleType;
                attacher.update();
            }
        }
    }

    @Override
    public final ScaleType getScaleType() {
        return attacher.scaleType;
    }


    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only an actual change of bounds triggers a recompute.
        if (changed) {
            attacher.update();
        }
        return changed;
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        //setImageBitmap calls through to this method
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public final void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public final void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }
}
