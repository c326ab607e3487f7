/*
 * Paint subclass that clamps alpha to 0..255 before applying it and applies no text locale list;
 * two constructors also install a Porter-Duff transfer mode.
 */
package graphics.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import z1.GeometryUtils;

public final class AlphaPaint extends Paint {

    public AlphaPaint() {
    }

    public AlphaPaint(int j) {
        super(j);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Passes flag value 1, Paint.ANTI_ALIAS_FLAG, to Paint before installing the transfer mode.
     */
    public AlphaPaint(PorterDuff.Mode mode, int j) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int j) {
        // Below API 30 alpha goes into the top byte of the colour and the mask 16777215 keeps RGB:
        // j=300 clamps to 255, so 0x80112233 becomes 0xFF112233.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            PointF pointF = GeometryUtils.sharedPoint;
            setColor(((Math.max(0, Math.min(255, j)) & 255) << 24) | (color & 16777215));
        } else {
            PointF pointF2 = GeometryUtils.sharedPoint;
            super.setAlpha(Math.max(0, Math.min(255, j)));
        }
    }

    /**
     * Empty override, so a locale list passed here is never applied to this paint.
     */
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }
}
