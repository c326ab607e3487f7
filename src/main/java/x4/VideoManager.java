package x4;

import android.content.Context;

/**
 * Holds the floating call window that the app shows over every page.
 */
public final class VideoManager {
    public static Builder builder;

    public static FloatWindow get() {
        return builder == null ? null : builder.window;
    }

    public static final class Builder {
        public final Context context;
        public int layoutId;
        public FloatWindow window;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
