// Stand-in for Google's datatransport runtime (not on the class path): only the members the app's dispatchers use.
package com.google.android.datatransport.runtime.synchronization;

/** Runs a piece of work under the store's lock. */
public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
