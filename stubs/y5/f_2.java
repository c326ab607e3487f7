// Stand-in for the multipart POST request of a minified HTTP helper library.
package y5;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class f_2 extends c_2 {
    public final List<w5.c_2.a_2> files;

    public f_2(String url, Map<String, String> params, Map<String, String> headers, List<w5.c_2.a_2> files) {
        super(url, params, headers);
        this.files = files;
    }

    @Override
    protected void writeBody(HttpURLConnection conn) throws IOException {
        String boundary = UUID.randomUUID().toString();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            for (w5.c_2.a_2 part : files) {
                File file = part.b;
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.a + "\"; filename=\""
                        + part.c + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(file.toPath()));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
