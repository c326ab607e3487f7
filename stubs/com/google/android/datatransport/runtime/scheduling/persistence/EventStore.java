// Stand-in for Google's datatransport runtime (not on the class path): only the members the app's dispatchers use.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** The stored transport events. */
public interface EventStore {
    /** Drops the expired events and returns how many were dropped. */
    int cleanUp();
}
