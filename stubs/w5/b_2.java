// Stand-in for the request builder of a minified HTTP helper library: url (a), headers (b),
// form or query parameters (c).
package w5;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public String a;
    public Map<String, String> b = new LinkedHashMap<>();
    public Map<String, String> c = new LinkedHashMap<>();

    /** Adds a header. */
    public b_2 a(String name, String value) {
        b.put(name, value);
        return this;
    }
}
