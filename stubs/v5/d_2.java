// Stand-in for the entry point of a minified HTTP helper library: holds the client the requests use.
package v5;

import g7.w_2;

public final class d_2 {
    public static w_2 client = new w_2(new w_2.a_2());

    public static void a(w_2 okHttpClient) {
        client = okHttpClient;
    }
}
