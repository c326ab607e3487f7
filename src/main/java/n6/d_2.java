/*
 * Callback type: f returns a context of type f_2, and b receives a result as a plain Object.
 */
package n6;

public interface d_2<T> {
    f_2 f();

    void b(Object result);
}
