/*
 * Adapts java.net.URLConnection to the download package's Connection interface. The constructor
 * opens a connection object for the URL but does not connect. Headers and the request method must
 * be set before execute() connects. HTTP-only calls check for HttpURLConnection and return 0 or
 * false for other URL schemes. HttpConnectionFactory lets a Listener create one connection per
 * URL.
 */
package net;

import download.Listener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpConnection implements Connection {

    public final URLConnection connection;

    /**
     * A malformed URL string throws MalformedURLException, which is an IOException.
     */
    public HttpConnection(String url) throws IOException {
        URL targetURL = new URL(url);
        connection = targetURL.openConnection();
    }

    @Override
    public final void execute() throws IOException {
        connection.connect();
    }

    @Override
    public final int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        // Returns 0 for connections that are not HTTP, such as file URLs.
        return 0;
    }

    @Override
    public final String getResponseHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public final Map<String, List<String>> getRequestHeaderFields() {
        return connection.getRequestProperties();
    }

    @Override
    public final void addHeader(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    @Override
    public final void ending() {
        try {
            // getInputStream connects first if needed. Any IOException, including one for an HTTP
            // error status, is dropped.
            connection.getInputStream().close();
        } catch (IOException e) {
            return;
        }
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public final boolean dispatchAddResumeOffset(String str, long j) {
        // Resume offsets are not applied here, and this call always reports false.
        return false;
    }

    @Override
    public final boolean setRequestMethod(String method) throws ProtocolException {
        // Throws ProtocolException if already connected or if the method is not supported.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    public static final class HttpConnectionFactory implements Listener.Factory {
        @Override
        public final Connection create(String url) throws IOException {
            return new HttpConnection(url);
        }
    }
}
