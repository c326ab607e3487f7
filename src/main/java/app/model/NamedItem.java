/*
 * Generic type whose only member returns a name as a String.
 */
package app.model;

public interface NamedItem<R> {

    String getName();

}
