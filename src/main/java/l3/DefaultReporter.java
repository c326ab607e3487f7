package l3;

import android.util.Log;

/**
 * Writes the statistics events to the log.
 */
public final class DefaultReporter {
    public final void report(String event) {
        Log.d("Stats", event);
    }
}
