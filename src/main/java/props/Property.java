package props;

abstract public class Property<T, V> {

    private final String mName;
    private final Class<V> mType;

    /**
     * Constructs a Property
     *
     * @param type The type of the value held by the Property
     * @param name A descriptive name for the Property
     */
    public Property(Class<V> type, String name) {
        mName = name;
        mType = type;
    }

    /**
     * Creates a {@link ReflectiveProperty} for the given container class, value type and name.
     *
     * @see ReflectiveProperty
     */
    public static <T, V> Property<T, V> of(Class<T> container, Class<V> baseType, String name) {
        return new ReflectiveProperty<>(container, baseType, name);
    }

    /**
     * Gets the name of this property.
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the base type of this property
     */
    public Class<V> getType() {
        return mType;
    }

    /**
     * Returns whether this property is read-only.
     *
     * @return false in this base implementation.
     */
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Sets the value held by this property on the specified object.
     * This base implementation always throws an {@link UnsupportedOperationException}.
     *
     * @param object The object on which the property should be set.
     * @param value  The value to which the property should be set.
     */
    public void set(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    /**
     * Gets the value held by this property on the specified object.
     *
     * @param object The object of which the property is declared.
     * @return The value held by the declared property.
     */
    abstract public V get(T object);
}
