/*
 * Generic type whose only member, describe(), returns a String.
 */
package app.model;

public interface Labeled<T> {

    String describe();

}
