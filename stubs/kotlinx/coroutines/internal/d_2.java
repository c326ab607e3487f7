// Stand-in for a minified coroutines library class (a continuation bound to a dispatcher);
// n6.e_2 names it in a signature and no member of it is called.
package kotlinx.coroutines.internal;

public abstract class d_2 {
}
