package c.z.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {

    public final d.d.c.a.a.a b;
    public final ConstraintTrackingWorker c;

    public a(ConstraintTrackingWorker constraintTrackingWorker, d.d.c.a.a.a future) {
        this.c = constraintTrackingWorker;
        this.b = future;
    }

    @Override
    public void run() {
        // Checks the flag and acts under the lock on the worker's field g, so this decision cannot
        // interleave with other code holding the same lock.
        synchronized (this.c.g) {
            if (this.c.h_2) {
                this.c.b();
            } else {
                this.c.i_2.l(this.b);
            }
        }
    }
}
