// Stand-in for the GET request builder of a minified HTTP helper library.
package w5;

public final class a_2 extends b_2 {
}
