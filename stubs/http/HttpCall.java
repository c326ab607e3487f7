// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** One request, run on a background thread by enqueue. */
public class HttpCall {
    public final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(HttpCallback callback) {
        new Thread(() -> {
            HttpResponse response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code);
                }
                response = new HttpResponse(code, new HttpResponseBody(connection.getInputStream(), connection.getContentLengthLong()));
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        }).start();
    }
}
