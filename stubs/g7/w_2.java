// Stand-in for the HTTP client of a minified HTTP library (the client and its builder with the
// read and write time-outs in milliseconds).
package g7;

public final class w_2 {
    public final int readTimeout;
    public final int writeTimeout;

    public w_2(a_2 builder) {
        this.readTimeout = builder.x;
        this.writeTimeout = builder.y;
    }

    public static final class a_2 {
        public int x = 10000;
        public int y = 10000;
    }
}
