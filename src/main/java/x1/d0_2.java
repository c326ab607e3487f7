package x1;

/** Parses one value of an animation from JSON, scaled by the screen density. */
public interface d0_2 {
    Object b(y1.b_2 reader, float scale) throws y1.a_2;
}
