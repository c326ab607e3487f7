// Stand-in for a minified HTTP client (an OkHttp build) under the names g7.*: only the members the app calls.
package g7;

import java.io.Closeable;

import r7.f_2;

/** The body of a response: its length d(), its media type o() and its source q(). */
public abstract class f0_2 implements Closeable {
    public abstract long d();

    public abstract u_2 o();

    public abstract f_2 q();

    public final f_2 source() {
        return q();
    }

    @Override
    public abstract void close();
}
