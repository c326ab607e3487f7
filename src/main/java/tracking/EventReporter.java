package tracking;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/** Reports a page event by requesting its tracking address, off the main thread; a failed report is only logged. */
public final class EventReporter {

    public static void report(String url) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.getResponseCode();
            } catch (Exception e) {
                Log.w("EventReporter", "report failed: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "event-report") {{ setDaemon(true); }}.start();
    }
}
