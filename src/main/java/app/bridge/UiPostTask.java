/*
 * Clears a list selection after a delay: run executes on the Timer's own thread, so it posts the
 * adapter's removeSelection(index, value) to the fragment's UI thread.
 */
package app.bridge;


import java.util.TimerTask;

public final class UiPostTask extends TimerTask {
    public final SelectionListener owner;
    public final int index;
    public final int value;

    public UiPostTask(SelectionListener owner, int index, int value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        owner.fragment.getActivity().runOnUiThread(() -> owner.fragment.adapter.removeSelection(index, value));
    }
}
