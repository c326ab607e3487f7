package app.expr;

/** A JSON value (of animation data) that can't be read. */
public class EvalException extends Exception {
    public EvalException(String message) {
        super(message);
    }
}
