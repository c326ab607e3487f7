// Stand-in for the POST (text body) request builder of a minified HTTP helper library.
package w5;

public final class d_2 extends b_2 {
    public String d;

    public y5.h_2 b() {
        return new y5.h_2(new y5.d_2(a, c, b, d));
    }
}
