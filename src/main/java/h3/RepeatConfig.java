package h3;

/**
 * How the play queue repeats: repeatMode 100 plays through, 200 repeats one song, 300 shuffles; loop wraps the
 * queue around at its ends.
 */
public final class RepeatConfig {
    public static final Companion Companion = new Companion();

    public int repeatMode = 100;
    public boolean loop;

    public static final class Companion {
        private final RepeatConfig instance = new RepeatConfig();

        public RepeatConfig getInstance() {
            return instance;
        }
    }
}
