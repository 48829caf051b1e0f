/*
 * Asserts how a behaves when built with a ConstraintTrackingWorker and an inner future. With
 * constraints met, the worker's mFuture waits for the inner future and then takes its value. With
 * mAreConstraintsUnmet set, mFuture holds RETRY straight after run.
 */
package c.z.r.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class aTest {

    @Test
    public void outerFutureTakesInnerResultOrRetriesWhenConstraintsUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = new SettableFuture<>();
        new a(worker, inner).run();
        // Still pending because the inner future has not been set yet.
        assertFalse(worker.mFuture.isDone());
        inner.set("done");
        assertEquals("done", worker.mFuture.get());

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // Here the inner future is never completed, so RETRY can only come from the flag.
        unmet.mAreConstraintsUnmet = true;
        new a(unmet, new SettableFuture<>()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.mFuture.get());
    }
}
