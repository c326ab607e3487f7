/*
 * A factory that ignores the Source passed to get and always returns the single listener given to
 * its constructor.
 */
package net.evsarix;

import events.Listener;
import events.Source;

public final class ConstantProvider implements Listener.Factory {
    public final Listener factory;

    @Override // events.Listener.Factory
    public final Listener get(Source source) {
        return this.factory;
    }

    public ConstantProvider(Listener.Default listener) {
        this.factory = listener;
    }
}
