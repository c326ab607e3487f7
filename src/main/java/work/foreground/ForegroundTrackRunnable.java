/*
 * Looks up one work item by id through the database's n() store. If the item exists and
 * needsTracking returns true, it puts the item under its id in g, appends it to h, and passes h to
 * i.b.
 */
package work.foreground;

import androidx.work.impl.WorkDatabase;

import model.WorkItem;
import model.WorkItemStore;

public final class ForegroundTrackRunnable implements Runnable {
    public final WorkDatabase activity;
    public final androidx.work.impl.foreground.a_2 thiz;
    public final String work;

    public ForegroundTrackRunnable(androidx.work.impl.foreground.a_2 dispatcher, WorkDatabase workDatabase, String workId) {
        this.thiz = dispatcher;
        this.activity = workDatabase;
        this.work = workId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkItem workSpec1 = ((WorkItemStore) this.activity.n()).find(this.work);
        // A missing item or one that needs no tracking leaves the dispatcher untouched.
        if (workSpec1 != null && workSpec1.needsTracking()) {
            // Holding the lock on c keeps the put, the add and the hand-off to i.b together for
            // any other code that also synchronizes on c.
            synchronized (this.thiz.c) {
                this.thiz.g.put(this.work, workSpec1);
                this.thiz.h.add(workSpec1);
                this.thiz.i.b(this.thiz.h);
            }
        }
    }
}
