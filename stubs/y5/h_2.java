// Stand-in for the request call of a minified HTTP helper library: runs the request on a worker
// thread, converts the response there and hands the result or the error on on the main thread.
package y5;

import android.os.Handler;
import android.os.Looper;

import converters.ResponseConverter;
import network.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class h_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final c_2 request;

    public h_2(c_2 request) {
        this.request = request;
    }

    public void a(ResponseConverter callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = request.open(v5.d_2.client.readTimeout);
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    conn.disconnect();
                    throw new IOException("request failed, response's code is: " + code);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        bytes.write(buf, 0, n);
                    }
                }
                conn.disconnect();
                Object result = callback.convert(new HttpResponse(code, bytes.toByteArray()));
                main.post(() -> callback.b(result));
            } catch (Exception e) {
                main.post(() -> callback.a(e));
            }
        });
    }
}
