package c.z.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements Runnable {

    public final ListenableFuture<?> future;
    public final ConstraintTrackingWorker worker;

    public a(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture<?> future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override
    public void run() {
        // Checks the flag and acts under the lock on the worker's field mLock, so this decision cannot
        // interleave with other code holding the same lock.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.future);
            }
        }
    }
}
