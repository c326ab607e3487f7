// Stand-in for Google's datatransport runtime (not on the class path): only the members the app's dispatchers use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Schedules the upload work of every transport context; here it counts the scheduling runs. */
public class WorkInitializer {
    public int scheduled;

    public static Object a(WorkInitializer initializer) {
        initializer.scheduled++;
        return null;
    }

    public static void b(WorkInitializer initializer) {
        a(initializer);
    }
}
