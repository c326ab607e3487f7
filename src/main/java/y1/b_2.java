package y1;

/** A reader of JSON values (animation data): the value parsers read numbers from it. */
public interface b_2 {
    double nextDouble() throws a_2;
}
