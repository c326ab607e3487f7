// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import java.util.Random;

/** Selects one of the definition's tracks at random. */
public class RandomTrackSelection implements ExoTrackSelection {
    public final Definition definition;
    public final int selectedIndex;

    public RandomTrackSelection(Definition definition, Random random) {
        this.definition = definition;
        this.selectedIndex = definition.tracks.length == 0 ? -1 : random.nextInt(definition.tracks.length);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static final class Factory {
        public final Random random = new Random();

        public static ExoTrackSelection a(Factory factory, Definition definition) {
            return new RandomTrackSelection(definition, factory.random);
        }
    }
}
