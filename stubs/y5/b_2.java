// Stand-in for the GET request of a minified HTTP helper library (the parameters are already in the url).
package y5;

import java.net.HttpURLConnection;
import java.util.Map;

public final class b_2 extends c_2 {

    public b_2(String url, Map<String, String> params, Map<String, String> headers) {
        super(url, params, headers);
    }

    @Override
    protected void writeBody(HttpURLConnection conn) {
    }
}
