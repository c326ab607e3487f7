package work;

/**
 * Stand-in for WorkManager's NetworkType (outside code, minified into the app): the network a work
 * item requires.
 */
public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
