package s1;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import l3.DefaultReporter;

/**
 * The events recorded by the statistics module, handed to its reporter.
 */
public final class EventStore {
    public final Context context;
    public final List<String> events = new ArrayList<>();
    public DefaultReporter reporter;

    public EventStore(Context context) {
        this.context = context;
    }

    public final void record(String event) {
        events.add(event);
        if (reporter != null) {
            reporter.report(event);
        }
    }
}
