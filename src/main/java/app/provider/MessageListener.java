package app.provider;

/**
 * A list of chat messages that a chat view shows.
 */
public interface MessageListener {
}
