// Stand-in for a minified Kotlin runtime class (a continuation of a suspending call); n6.e_2 names
// it in a signature and no member of it is called.
package p6;

public abstract class c_2 {
}
