package props;

public abstract class IntProperty<T> extends Property {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    final public void set(Object object, Object value) {
        setInt((T) object, (Integer) value);
    }

    // Sets the property on the given object to an int value
    abstract public void setInt(T object, int value);
}
