// Stand-in for Google's datatransport runtime (not on the class path): only the members the app's dispatchers use.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Keeps the client's health metrics; there are none to report here. */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
