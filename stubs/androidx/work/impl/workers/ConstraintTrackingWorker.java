// Stand-in for the work library's constraint-tracking worker, with only the members that
// c.z.r.q.a uses.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = new SettableFuture<>();

    public void setFutureRetry() {
        // Sets a string here, where the library sets ListenableWorker.Result.retry().
        mFuture.set(RETRY);
    }
}
