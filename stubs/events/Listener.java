// Stand-in for the HTTP library the app bundles (events.*): the listener of a call's events, its factory and the default listener that hears nothing.
package events;

public abstract class Listener {
    public interface Factory {
        Listener get(Source source);
    }

    public static class Default extends Listener {
    }
}
