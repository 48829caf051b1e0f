// Stand-in for the work library's constraint-tracking worker, with only the members that
// c.z.r.q.a uses.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object g = new Object();
    public boolean h_2;
    public final SettableFuture<Object> i_2 = new SettableFuture<>();

    public void b() {
        i_2.set(RETRY);
    }
}
