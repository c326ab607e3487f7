// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

/** Makes the calls of requests. */
public class HttpClient {
    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(request);
    }
}
