/*
 * Combines Valued and Mapper and adds one call, complete().
 */
package app.model;

import function.Mapper;

public interface Completable<T, V> extends Valued<V>, Mapper<T, V> {

    void complete();

}
