/*
 * Holds two objects and a type code so one Runnable class can later make any of three static
 * calls, with run casting the stored pair to the chosen call's parameter types.
 */
package com.google.android.exoplayer2.offline;

import java.io.IOException;

public final class DownloadRunnable implements Runnable {
    public final Object first;
    public final Object second;
    // Selects which action run() performs.
    public final int type;

    public DownloadRunnable(Object one, Object two, int type) {
        this.type = type;
        this.first = one;
        this.second = two;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object two = this.second;
        Object one = this.first;
        // Type 0 passes a helper and a service, 1 a helper and an IOException, and any other value
        // a helper and a callback; a mismatched pair throws ClassCastException only when run
        // executes.
        switch (i) {
            case 0:
                DownloadService.DownloadManagerHelper.a((DownloadService.DownloadManagerHelper) one, (DownloadService) two);
                return;
            case 1:
                DownloadHelper.c((DownloadHelper) one, (IOException) two);
                return;
            default:
                DownloadHelper.f((DownloadHelper) one, (DownloadHelper.Callback) two);
                return;
        }
    }
}
