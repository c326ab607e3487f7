package base;

/** Keys of values kept in the preferences. */
public final class PrefKeys {
    /** Whether a result screen after a call is showing. */
    public static final String RESULT_SHOWING = "result_showing";

    private PrefKeys() {
    }
}
