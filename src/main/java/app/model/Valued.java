package app.model;

/** Holds a V; Completable extends it and its callers use no member of it. */
public interface Valued<V> {
}
