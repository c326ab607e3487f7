/*
 * Gives each holder one empty inner Session, created together with it.
 */
package app.base;

public final class SessionHolder {
    public final Session session = new Session();

    public final class Session {
    }
}
