package q3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The statistics module's settings file and its "enabled" entry.
 */
public final class SdkPrefs {
    public static final class Store {
        public final Lazy<SharedPreferences> prefs = LazyKt.lazy(
                () -> ContextHolder.context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE));
    }

    public static final class Pref {
        public final Store store;
        public final boolean commit;

        public Pref(Store store, boolean commit) {
            this.store = store;
            this.commit = commit;
        }
    }

    public static final class Property {
        public final String name;

        public Property(String name) {
            this.name = name;
        }
    }

    public static final Store store = new Store();
    public static final Pref enabledPref = new Pref(store, false);
    public static final Property[] properties = {new Property("enabled")};
}
