package y1;

/** A JSON value that can't be read. */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
