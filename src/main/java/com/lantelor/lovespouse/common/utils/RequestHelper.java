package com.lantelor.lovespouse.common.utils;

import android.os.Handler;
import android.os.Looper;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.http.model.BeanResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The app's request helper: sends a request to the server (paths relative to ApiUrls.baseUrl),
 * off the main thread, and hands the response text to the callback on the main thread.
 */
public class RequestHelper {

    public interface ResultCallback {
        void onFailure(String errorMessage);

        void onSuccess(String result);
    }

    public interface RequestCallback extends ResultCallback {
    }

    public interface ResponseListener extends ResultCallback {
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected RequestHelper() {
    }

    /** GET of url. */
    public static void postRequest(String tag, String url, boolean isPostHead, ResultCallback callback) {
        execute(tag, "GET", url, null, null, null, callback);
    }

    public static void getRequest(String tag, String url, boolean isPostHead, ResultCallback callback) {
        postRequest(tag, url, isPostHead, callback);
    }

    /** POST of a JSON body (a JSONObject, a map, a JSON text or null for "{}"), encrypted as HttpClient does. */
    public static void postJsonRequest(String tag, String url, boolean isPostHead, Object body, ResultCallback callback) {
        String json = body == null ? "{}" : body instanceof Map ? new JSONObject((Map) body).toString() : body.toString();
        execute(tag, "POST", url, AesCipher.encrypt(json), null, null, callback);
    }

    public static void postJson(String tag, String url, boolean isPostHead, Object body, ResultCallback callback) {
        postJsonRequest(tag, url, isPostHead, body, callback);
    }

    public static void post(String tag, String url, boolean isPostHead, Object body, ResultCallback callback) {
        postJsonRequest(tag, url, isPostHead, body, callback);
    }

    public static void request(String tag, String url, boolean isPostHead, Object body, ResultCallback callback) {
        postJsonRequest(tag, url, isPostHead, body, callback);
    }

    public static void request(String tag, String url, boolean isPostHead, ResultCallback callback) {
        postRequest(tag, url, isPostHead, callback);
    }

    public static void sendRequest(String tag, String url, boolean isPostHead, Object body, ResultCallback callback) {
        postJsonRequest(tag, url, isPostHead, body, callback);
    }

    /** Multipart POST of the files (form field "file") and the form fields. */
    public static void uploadFiles(ArrayList<File> files, String url, HashMap<String, String> fields, ResultCallback callback) {
        execute("upload", "POST", url, null, files, fields == null ? new HashMap<>() : fields, callback);
    }

    /** The same system information as HttpClient (whose property name and escape pattern are hidden strings). */
    public static String getSystemInfo() {
        return HttpClient.getSystemInfo();
    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    private static void execute(String tag, String method, String url, String json, ArrayList<File> files,
                                Map<String, String> fields, ResultCallback callback) {
        final String target = url.startsWith("http") ? url : ApiUrls.baseUrl + url;
        if (callback instanceof BeanResponseHandler) {
            ((BeanResponseHandler) callback).tag = tag;
        }
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setRequestMethod(method);
                conn.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
                if (json != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                } else if (files != null) {
                    writeMultipart(conn, files, fields);
                }
                int code = conn.getResponseCode();
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                String text = in == null ? "" : read(in);
                conn.disconnect();
                if (code >= 400 || text.isEmpty()) {
                    deliverFailure(callback, code >= 400 ? "HTTP " + code : "empty response");
                } else {
                    MAIN.post(() -> callback.onSuccess(text));
                }
            } catch (Exception e) {
                deliverFailure(callback, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    private static void deliverFailure(ResultCallback callback, String message) {
        MAIN.post(() -> callback.onFailure(message));
    }

    private static void writeMultipart(HttpURLConnection conn, ArrayList<File> files, Map<String, String> fields) throws Exception {
        String boundary = UUID.randomUUID().toString();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            for (File file : files) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
