package x4;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A window laid over the app's pages, built from the builder's layout.
 */
public final class FloatWindow {
    public final VideoManager.Builder builder;
    public final VideoPlayHolder holder;
    public boolean showing;
    public boolean added;

    public FloatWindow(VideoManager.Builder builder) {
        this.builder = builder;
        this.holder = new VideoPlayHolder(builder.context);
    }

    public final View getContentView() {
        if (holder.rootView == null && builder.layoutId != 0) {
            holder.rootView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        }
        return holder.rootView;
    }

    public final void show() {
        View view = getContentView();
        if (view == null || added) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager().addView(view, params);
        added = true;
        showing = true;
    }

    public final void dismiss() {
        if (added) {
            windowManager().removeView(holder.rootView);
            added = false;
        }
        showing = false;
    }

    private WindowManager windowManager() {
        return (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
    }
}
