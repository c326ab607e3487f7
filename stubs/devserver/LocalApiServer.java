// Stand-in for the app's own server (not available): a small HTTP server on this machine that
// answers the app's API paths (app.base2.ApiUrls, under "api/") with the JSON envelope the
// response parsers read: {"response":{"result":..,"msg":..,"errorCode":..}, "data":..}.
// A GET or POST of a path answers what is stored for it (put): the stored object's fields are the
// answer's top-level fields ("data", a list the callback reads by its own name, ...), with the
// "response" header added when the stored answer has none; a path with nothing stored is not found
// (HTTP 404). It keeps the JSON body of each POST (sent encrypted with the app's key, read back with
// it) for the tests to read (get); an upload keeps the files and answers their addresses, which it
// then serves under "files/".
// Started by the tests and by the start command; its address is the "lovespouse.api" setting.
package devserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalApiServer {
    private final HttpServer server;
    private final Map<String, Object> store = new ConcurrentHashMap<>();
    private final Map<String, Object> posted = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every request seen, as "METHOD path", for the tests. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** The body of the last request, as text (decrypted), and as it came over the wire. */
    public volatile String lastBody;
    public volatile String lastWireBody;

    private LocalApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port of the "lovespouse.api" setting (default 8765). */
    public static LocalApiServer start() throws IOException {
        String base = System.getProperty("lovespouse.api", "http://127.0.0.1:8765/");
        LocalApiServer s = new LocalApiServer(URI.create(base).getPort());
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Stores the answer for the path (e.g. "api/user_info"): a JSONObject's fields are the answer's top-level
     * fields (put {"data": ..} for a callback that reads "data"); any other value is answered under "data".
     */
    public void put(String path, Object answer) {
        store.put(path, answer);
    }

    /** The same as put, for a JSONObject of top-level fields (e.g. a "list"). */
    public void answer(String path, JSONObject fields) {
        put(path, fields);
    }

    /** The JSON body last posted to the path. */
    public Object get(String path) {
        return posted.get(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        String method = ex.getRequestMethod();
        byte[] body = read(ex.getRequestBody());
        lastBody = lastWireBody = new String(body, StandardCharsets.UTF_8);
        if (!lastBody.trim().isEmpty() && !lastBody.trim().startsWith("{") && !lastBody.trim().startsWith("[")
                && !String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
            // The app encrypts its JSON bodies with its key (AesCipher); the server reads them with the same key.
            String plain = com.lantelor.lovespouse.common.utils.AesCipher.decrypt(lastBody.trim());
            lastBody = plain == null ? lastBody : plain;
        }
        requests.add(method + " " + path);
        if (path.startsWith("files/")) {
            byte[] file = files.get(path);
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        try {
            JSONObject answer;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                answer = envelope(true, "ok", upload(type, body));
                answer.put("url", answer.get("data")); // the app reads the addresses under "url" (ImageListResponse)
            } else {
                if ("POST".equals(method)) {
                    posted.put(path, parse(lastBody));
                }
                Object stored = store.get(path);
                if (stored == null) {
                    send(ex, 404, envelope(false, "not found: " + path, null).toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = stored instanceof JSONObject ? new JSONObject(stored.toString()) : envelope(true, "ok", stored);
                if (!answer.has("response")) {
                    answer.put("response", envelope(true, "ok", null).get("response"));
                }
            }
            send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(ex, 200, envelope(false, "bad request: " + e.getMessage(), null).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object parse(String text) throws JSONException {
        String t = text.trim();
        if (t.isEmpty()) {
            return new JSONObject();
        }
        return t.startsWith("[") ? new JSONArray(t) : new JSONObject(t);
    }

    private static JSONObject envelope(boolean result, String msg, Object data) {
        try {
            JSONObject response = new JSONObject().put("result", result).put("msg", msg).put("errorCode", result ? 0 : 1);
            JSONObject o = new JSONObject().put("response", response);
            if (data != null) {
                o.put("data", data);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps a file to serve under "files/" and returns its address. */
    public String putFile(String name, byte[] content) {
        files.put("files/" + name, content);
        return System.getProperty("lovespouse.api", "http://127.0.0.1:8765/") + "files/" + name;
    }

    /** Keeps the file parts of a multipart body and returns their addresses. */
    private JSONArray upload(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JSONArray urls = new JSONArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int nameAt = part.indexOf("filename=\"");
            int head = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || head < 0) {
                continue;
            }
            String name = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
            String content = part.substring(head + 4, part.length() - 2);
            String key = "files/" + files.size() + "_" + name;
            files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            urls.put(System.getProperty("lovespouse.api", "http://127.0.0.1:8765/") + key);
        }
        return urls;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
