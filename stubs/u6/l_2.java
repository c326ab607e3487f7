// Stand-in for a minified Kotlin runtime class (the one-argument function type); only the member
// n6.b_2 calls.
package u6;

public interface l_2<P1, R> {

    R invoke(P1 value);
}
