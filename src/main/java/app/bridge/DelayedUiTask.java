/*
 * Timer task that moves to the UI thread and removes an adapter selection for the stored index and
 * delay, because Android views may only be changed on the main thread.
 */
package app.bridge;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {

    public final DeviceStatusListener owner;
    public final int index;
    public final int delayMs;

    public DelayedUiTask(DeviceStatusListener owner, int index, int delayMs) {
        this.owner = owner;
        this.index = index;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        owner.host.getActivity().runOnUiThread(() -> owner.host.adapter.removeSelection(index, delayMs));
    }
}
