package app.ui;

import java.util.ArrayList;

/**
 * The chat message listeners made so far.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public final ArrayList listeners = new ArrayList();
}
