// Stand-in for the connection interface of the download library the app bundles (net.Connection): the members its connection implements.
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface Connection {
    void execute() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String key);

    Map<String, List<String>> getRequestHeaderFields();

    void addHeader(String key, String value);

    void ending();

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getResponseHeaderFields();

    boolean dispatchAddResumeOffset(String etag, long offset);

    boolean setRequestMethod(String method) throws ProtocolException;
}
