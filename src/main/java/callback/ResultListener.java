package callback;

/** Told the outcome of a check or an action as a boolean. */
public interface ResultListener {
    void onResult(Boolean ok);
}
