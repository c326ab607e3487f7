package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Shared-element transition into a page that shows a picture: the tapped view moves to the new page under the
 * given transition name.
 */
public final class ActivityOptionsHelper {

    public static final class TransitionOptions {
        public final ActivityOptionsCompat options;

        public TransitionOptions(ActivityOptionsCompat options) {
            this.options = options;
        }

        public Bundle toBundle() {
            return options.toBundle();
        }
    }

    public static TransitionOptions create(Activity activity, View view, String transitionName) {
        return new TransitionOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName));
    }

    public static TransitionOptions makeOptions(Activity activity, View view, String transitionName) {
        return create(activity, view, transitionName);
    }

    public static TransitionOptions makeSceneTransition(Activity activity, View view, String transitionName) {
        return create(activity, view, transitionName);
    }
}
