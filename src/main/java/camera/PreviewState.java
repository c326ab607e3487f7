package camera;

import android.graphics.Bitmap;

import app.listeners.DispatchListener;

/**
 * The camera machine's preview state: taking a picture here shows it in the view. The camera is a device; this
 * stand-in has none, so the picture it takes is a blank frame of the view's size.
 */
public final class PreviewState {
    public final CameraMachine machine;

    public PreviewState(CameraMachine machine) {
        this.machine = machine;
    }

    /** Hidden strings stay hidden: returns its input unchanged. */
    public static String decodeString(String s) {
        return s;
    }

    public void capture() {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, machine.view.getWidth()), Math.max(1, machine.view.getHeight()),
                Bitmap.Config.ARGB_8888);
        new DispatchListener(this, 0).showCapturedImage(frame, true);
    }
}
