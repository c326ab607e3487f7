// Stand-in for Google's datatransport runtime uploader: there is no backend here; an upload attempt is recorded and
// its callback run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {
    public TransportContext lastContext;
    public int attempts;

    public static void a(Uploader uploader, TransportContext context, int attemptNumber, Runnable callback) {
        uploader.lastContext = context;
        uploader.attempts = attemptNumber;
        if (callback != null) callback.run();
    }

    public final java.util.Map<TransportContext, java.util.List<Object>> pending = new java.util.HashMap<>();
    public java.util.Map<?, ?> lastMetrics;

    /** Whether events wait for the given context. */
    public static Object b(Uploader uploader, TransportContext context) {
        java.util.List<Object> events = uploader.pending.get(context);
        return events != null && !events.isEmpty();
    }

    /** Records the client metrics of an upload. */
    public static Object c(Uploader uploader, java.util.Map<?, ?> metrics) {
        uploader.lastMetrics = metrics;
        return null;
    }

    /** The events waiting for the given context. */
    public static Object d(Uploader uploader, TransportContext context) {
        java.util.List<Object> events = uploader.pending.get(context);
        return events != null ? events : new java.util.ArrayList<>();
    }

    /** The recorded client metrics. */
    public static Object i(Uploader uploader) {
        return uploader.lastMetrics;
    }
}
