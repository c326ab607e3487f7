// Stand-in for the HTTP helper library the app bundles under the names app.net.* / app.request.* (a form-post request, its builder and its call): only the members the app calls.
package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the url, form parameters, headers and tag of a form POST. */
public final class RequestBuilder {
    public String url;
    public Map<String, String> params;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Object tag;

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
