package function;

/** Maps a T to a V; app.model.Completable extends it and its callers use no member of it. */
public interface Mapper<T, V> {
}
