// Stand-in for the HTTP library the app bundles (events.*): the call whose events a listener hears.
package events;

public interface Source {
}
