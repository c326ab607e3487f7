package app.expr;

/** A reader of JSON values (animation data); peek() answers 1 at the start of an array. */
public interface Expression {
    int peek() throws EvalException;

    void beginArray() throws EvalException;

    void endArray() throws EvalException;

    double nextDouble() throws EvalException;

    boolean hasNext() throws EvalException;

    void skipValue() throws EvalException;
}
