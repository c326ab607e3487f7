package f3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import l3.DefaultReporter;
import p3.SdkClient;
import s1.EventStore;

/**
 * State of the app's usage-statistics module: the application, whether it is on, its event store and its client.
 * It counts the pages the user opens; nothing leaves the device.
 */
public final class SdkCore {
    public static Application application;
    public static boolean enabled;
    public static boolean initialized;
    public static EventStore store;
    public static SdkClient client;
    public static String appKey;
    public static long interval;
    public static SdkClient.Listener listener;

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (enabled && store != null) {
                store.record(activity.getClass().getName());
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void start() {
        if (store != null && store.reporter == null) {
            store.reporter = new DefaultReporter();
        }
    }
}
