/*
 * A single-value enum used as a Disposable that already reports disposed; dispose does nothing, so
 * repeated calls change nothing.
 */
package rx.disposable;

import rx.Disposable;

public enum DisposableState implements Disposable {
    DISPOSED;

    private DisposableState() {
    }

    @Override // rx.Disposable
    public final boolean isDisposed() {
        return true;
    }

    @Override // rx.Disposable
    public final void dispose() {
    }
}
