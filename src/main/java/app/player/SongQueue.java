/*
 * Holds songs in a mutable, untyped ArrayList exposed directly as a public field.
 */
package app.player;

import java.util.ArrayList;

public final class SongQueue {

    public final ArrayList songs = new ArrayList<>();
}
