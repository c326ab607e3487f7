package x1;

/** Reading numbers of animation JSON. */
public final class n_2 {
    public static float d(y1.b_2 reader) throws y1.a_2 {
        return (float) reader.nextDouble();
    }
}
