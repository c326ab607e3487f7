package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import constraints.NetworkState;

import executor.TaskExecutor;

/**
 * Stand-in for WorkManager's set of constraint trackers (outside code, minified into the app): one
 * tracker each for charging, battery not low, storage not low and the network, shared by all
 * controllers.
 */
public final class Trackers {
    /** Below this share of a full charge the battery counts as low. */
    private static final float BATTERY_LOW = 0.15f;
    private static Trackers instance;

    public final ConstraintTracker<Boolean> batteryChargingTracker;
    public final ConstraintTracker<Boolean> batteryNotLowTracker;
    public final ConstraintTracker<Boolean> storageNotLowTracker;
    public final ConstraintTracker<NetworkState> networkStateTracker;

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context.getApplicationContext());
        }
        return instance;
    }

    private Trackers(Context context) {
        IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryChargingTracker = new BroadcastTracker<Boolean>(context, battery) {
            @Override
            protected Boolean read(Intent intent) {
                return intent == null ? null : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            }
        };
        batteryNotLowTracker = new BroadcastTracker<Boolean>(context, battery) {
            @Override
            protected Boolean read(Intent intent) {
                if (intent == null) {
                    return null;
                }
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                return status == BatteryManager.BATTERY_STATUS_UNKNOWN || scale <= 0 || level / (float) scale > BATTERY_LOW;
            }
        };
        IntentFilter storage = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        storage.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        storageNotLowTracker = new BroadcastTracker<Boolean>(context, storage) {
            @Override
            protected Boolean read(Intent intent) {
                return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
            }
        };
        final ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkStateTracker = new BroadcastTracker<NetworkState>(context,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) {
            @Override
            protected NetworkState read(Intent intent) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                NetworkCapabilities caps = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
                return new NetworkState(info != null && info.isConnected(),
                        caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        connectivity.isActiveNetworkMetered(), info != null && !info.isRoaming());
            }
        };
    }
}
