package ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The launch screen of an activity: it stays in front while its keep condition holds.
 */
public final class SystemBarHelper {
    public interface KeepCondition {
        boolean shouldKeepOnScreen();
    }

    public final Impl impl;

    public SystemBarHelper(Activity activity) {
        impl = new Impl(activity);
    }

    public static final class Impl {
        public final Activity activity;
        public KeepCondition keepCondition;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        public final void install() {
        }

        /** Holds back drawing of the content while the condition says to keep the launch screen. */
        public final void setKeepCondition(KeepCondition condition) {
            keepCondition = condition;
            final View content = activity.findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (keepCondition.shouldKeepOnScreen()) {
                        return false;
                    }
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }
}
