// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

import java.io.IOException;

/** Hears the result of a call run in the background. */
public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
