package network;

import com.lantelor.lovespouse.common.utils.ResultCallbackWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A POST of a JSON body with its own headers, sent off the main thread. */
public final class PostRequest {
    public String url;
    public String body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public PostRequest build() {
        return this;
    }

    public void enqueue(ResultCallbackWrapper callback) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (!header.getKey().isEmpty()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write((body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
                }
                int code = conn.getResponseCode();
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = in.read(chunk)) > 0; ) {
                        buffer.write(chunk, 0, n);
                    }
                    in.close();
                }
                String text = buffer.toString("UTF-8");
                if (code < 400) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(text);
                }
            } catch (Exception e) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
