// Stand-in for a minified HTTP client (an OkHttp build) under the names g7.*: only the members the app calls.
package g7;

/** A media type, as its text. */
public final class u_2 {
    public final String value;

    public u_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
