package props;

public abstract class FloatProperty<T> extends Property {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    final public void set(Object object, Object value) {
        setFloat((T) object, (Float) value);
    }

    /**
     * Set the property to a float value
     *
     * @param object The object that the property should be set on.
     * @param value  The value to which the property should be set.
     */
    abstract public void setFloat(T object, float value);
}
