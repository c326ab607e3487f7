// Stand-in for a minified Kotlin runtime class (the two-argument function type); only the member
// the coroutine-context pieces of n6 call.
package u6;

public interface p_2<P1, P2, R> {

    R c(P1 first, P2 second);
}
