// Stand-in for the request builder of the HTTP helper library the app bundles (request.*): a POST of a text body with headers.
package request;

import java.util.LinkedHashMap;
import java.util.Map;

import call.HttpCall;

public final class PostRequest {
    public String url;
    public String body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public HttpCall build() {
        return new HttpCall(new y5.d_2(url, null, headers, body));
    }
}
