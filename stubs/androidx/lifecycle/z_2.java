// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A saved-state handle: its values, saved as parallel key and value lists. */
public class z_2 {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static Bundle a(z_2 handle) {
        ArrayList<String> keys = new ArrayList<>(handle.values.keySet());
        ArrayList<Object> list = new ArrayList<>(handle.values.values());
        Bundle state = new Bundle();
        state.putStringArrayList("keys", keys);
        state.putSerializable("values", list);
        return state;
    }
}
