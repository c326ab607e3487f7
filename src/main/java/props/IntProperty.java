package props;

public abstract class IntProperty<T> extends Property {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    final public void set(Object object, Object value) {
        setInt((Integer) value);
    }

    // The unboxed value is boxed again and passed back into this same method
    public static void setInt(Integer value) {
        setInt(value.intValue());
    }
}
