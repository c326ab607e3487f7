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
}
