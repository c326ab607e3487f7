package props;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A property read and written through the container's getter and setter ("getName"/"isName",
 * "setName"), else through its public field of that name.
 */
final class ReflectiveProperty<T, V> extends Property<T, V> {
    private Method getter;
    private Method setter;
    private Field field;

    ReflectiveProperty(Class<T> container, Class<V> type, String name) {
        super(type, name);
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                getter = container.getMethod(prefix + suffix);
                break;
            } catch (NoSuchMethodException ignored) {
            }
        }
        try {
            setter = container.getMethod("set" + suffix, getter != null ? getter.getReturnType() : type);
        } catch (NoSuchMethodException ignored) {
        }
        if (getter == null) {
            try {
                field = container.getField(name);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("No accessor for property " + name + " in " + container, e);
            }
        }
    }

    @Override
    public boolean isReadOnly() {
        return setter == null && field == null;
    }

    @Override
    public void set(T object, V value) {
        try {
            if (setter != null) {
                setter.invoke(object, value);
            } else if (field != null) {
                field.set(object, value);
            } else {
                throw new UnsupportedOperationException("Property " + getName() + " is read-only");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(T object) {
        try {
            return (V) (getter != null ? getter.invoke(object) : field.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
