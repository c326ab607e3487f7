// Stand-in for a minified Kotlin runtime class (the base of compiled lambdas); hands on to the
// real Kotlin runtime.
package v6;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda<Object> {

    public i_2(int arity) {
        super(arity);
    }
}
