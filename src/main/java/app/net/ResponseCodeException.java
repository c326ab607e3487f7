/*
 * IOException that carries an HTTP response code, with a message holding the code and both header
 * maps. copyHeaders builds a new HashMap whose values are new ArrayLists of each header's values.
 */
package app.net;

import app.text.StringFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ResponseCodeException extends IOException {
    public final int responseCode;

    public ResponseCodeException(Map requestHeaders, Map responseHeaders, int responseCode) {
        super(StringFormatter.format("response code error: %d, \n request headers: %s \n response headers: %s", Integer.valueOf(responseCode), requestHeaders, responseHeaders));
        this.responseCode = responseCode;
        copyHeaders(requestHeaders);
        copyHeaders(requestHeaders);
    }

    public static HashMap copyHeaders(Map map) {
        HashMap copy = new HashMap();
        // Keys must be Strings and values Collections, or the casts throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            copy.put((String) entry.getKey(), new ArrayList((Collection) entry.getValue()));
        }
        return copy;
    }
}
