package settings;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Settings of the audio player; cacheEnabled tells whether played songs are kept in the
 * player cache.
 */
public final class PlayerConfig {
    public static final PlayerConfig INSTANCE = new PlayerConfig();
    public static final KProperty[] $$delegatedProperties = new KProperty[1];
    public static final ReadWriteProperty<Object, Boolean> cacheEnabled$delegate = new ReadWriteProperty<Object, Boolean>() {
        private Boolean value = Boolean.TRUE;

        @Override
        public Boolean getValue(Object thisRef, KProperty<?> property) {
            return value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Boolean newValue) {
            value = newValue;
        }
    };

    private PlayerConfig() {
    }
}
