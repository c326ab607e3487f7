// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

/** The answer of a call: its status code and body. */
public final class HttpResponse {
    public final int code;
    public final HttpResponseBody body;

    public HttpResponse(int code, HttpResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
