/*
 * Clears the holder's loading flag. It is posted after a delay so that video taps are accepted
 * again.
 */
package app.chat.holder;

public final class ResetFlagRunnable implements Runnable {
    public final MediaMessageHolder adapter;

    public ResetFlagRunnable(MediaMessageHolder holder) {
        this.adapter = holder;
    }

    @Override
    public final void run() {
        adapter.loading = false;
    }
}
