// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

/** A request: url and method. */
public final class HttpRequest {
    public final String url;
    public final String method;

    HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
    }

    public static final class Builder {
        String url;
        String method = "GET";

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, Object body) {
            this.method = method;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
