// Stand-in for the BGA QR code library (not served): scanning views with no camera here; decoding and encoding hand on to zxing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;

public final class BGAQRCodeUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
