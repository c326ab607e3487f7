package p3;

import android.content.Context;

/**
 * The statistics module's client; it becomes ready once connected.
 */
public final class SdkClient {
    public interface Listener {
        void onReady(SdkClient client);
    }

    public final Context context;
    public boolean ready;
    public String token;
    public String appKey;
    public long interval;
    public Listener listener;

    public SdkClient(Context context) {
        this.context = context;
    }

    public final void connect() {
        ready = true;
        if (listener != null) {
            listener.onReady(this);
        }
    }
}
