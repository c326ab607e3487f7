// Stand-in for the POST request with a text body of a minified HTTP helper library.
package y5;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class d_2 extends c_2 {
    public final String content;

    public d_2(String url, Map<String, String> params, Map<String, String> headers, String content) {
        super(url, params, headers);
        this.content = content;
    }

    @Override
    protected void writeBody(HttpURLConnection conn) throws IOException {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        }
    }
}
