/*
 * Copies bytes from a DataSource into a DataSink on the Copier runnable, resuming at the number of
 * bytes the sink already holds, and publishes percent progress. dataLock makes each sink append
 * and the final completion check atomic with the interrupt and cancel checks. progressLock is
 * notified on every report so threads waiting on it can wake. Failures during the copy are counted
 * in errorCount rather than rethrown, and the finally block closes the source and reports once
 * more.
 */
package app.cache.proxy;

import java.util.concurrent.atomic.AtomicInteger;

public class CopyTask {

    public final DataSource source;
    public final DataSink sink;
    public final Object dataLock = new Object();
    public final Object progressLock = new Object();
    /**
     * Stays at -1 until the first report.
     */
    public volatile int progress = -1;
    public volatile boolean cancelled;
    public volatile Thread worker;
    public final AtomicInteger errorCount;

    public CopyTask(DataSource source, DataSink sink) {
        this.source = source;
        this.sink = sink;
        this.errorCount = new AtomicInteger();
    }

    // Hook for subclasses that want to receive progress changes.
    public void onProgress(int percent)  {
    }

    public final void reportProgress(long completed, long total) {
        // For example, 2048 of 8192 gives 25. A total of 0 gives 100. An unknown negative total
        // gives a meaningless value (500 of -1 is -50000) that is stored but never passed to
        // onProgress.
        int percent = total == 0 ? 100 : (int) ((float) completed / total * 100);
        boolean changed = percent != this.progress;
        boolean lengthResolved = total < 0 ? false : true;
        if (lengthResolved && changed) {
            onProgress(percent);
        }
        this.progress = percent;
        synchronized (this.progressLock) {
            this.progressLock.notifyAll();
        }
    }

    public final class Copier implements Runnable {

        @Override
        public void run() {
            long progress = 0;
            long length = -1;
            try {
                // Bytes already in the sink become the starting offset, so an interrupted copy
                // continues instead of restarting.
                progress = sink.available();
                source.reserve(progress);
                length = source.length();
                byte[] buffer = new byte[8 * 1024];
                int m;
                while ((m = source.read(buffer)) != -1) {
                    synchronized (CopyTask.this.dataLock) {
                        if (Thread.currentThread().isInterrupted() || cancelled) {
                            return;
                        }
                        sink.append(m, buffer);
                    }
                    progress += m;
                    reportProgress(progress, length);
                }
                synchronized (CopyTask.this.dataLock) {
                    // The sink is marked complete only when its size equals the source length and
                    // the copy was not interrupted or cancelled.
                    if (!Thread.currentThread().isInterrupted() && !cancelled && sink.available() == source.length()) {
                        sink.complete();
                    }
                }
                CopyTask.this.progress = 100;
                onProgress(CopyTask.this.progress);
            } catch (Throwable error) {
                CopyTask.this.errorCount.incrementAndGet();
            } finally {
                CopyTask.this.source.close();
                // This runs after success too, recomputing percent from the byte counts and
                // overwriting the 100 set above.
                reportProgress(progress, length);
            }
        }
    }
}
