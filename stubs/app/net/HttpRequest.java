// Stand-in for the HTTP helper library the app bundles under the names app.net.* / app.request.* (a form-post request, its builder and its call): only the members the app calls.
package app.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A POST of url-encoded form parameters. */
public final class HttpRequest extends y5.c_2 {
    public final Object tag;

    public HttpRequest(String url, Map<String, String> params, Map<String, String> headers, Object tag) {
        super(url, params, headers);
        this.tag = tag;
    }

    @Override
    protected void writeBody(HttpURLConnection conn) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
