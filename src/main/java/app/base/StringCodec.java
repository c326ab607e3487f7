package app.base;

public final class StringCodec {
    public static String decode(String s) {
        return s;
    }
}
