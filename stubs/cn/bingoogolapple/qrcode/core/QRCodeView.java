// Stand-in for the BGA QR code library (not served): scanning views with no camera here; decoding and encoding hand on to zxing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Map;

/** A scanning view. There is no camera here: a code reaches the delegate through decodeQRCode. */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate delegate;
    protected final ScanBoxView scanBoxView;
    protected BarcodeType barcodeType = BarcodeType.HIGH_FREQUENCY;
    protected boolean cameraOn;
    protected boolean spotting;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setType(BarcodeType type, Map hintMap) {
        barcodeType = type;
    }

    public void changeToScanQRCodeStyle() {
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return spotting;
    }

    /** Decodes the picture at the path and hands the text (null when none is found) to the delegate. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
        String result = bitmap == null ? null : processBitmapData(bitmap);
        handler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        });
    }

    protected abstract String processBitmapData(Bitmap bitmap);
}
