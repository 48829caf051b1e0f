// Stand-in for the work library's settable future, on Guava's AbstractFuture.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;

public final class SettableFuture<V> extends AbstractFuture<V> implements d.d.c.a.a.a<V> {

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    public boolean l(d.d.c.a.a.a<? extends V> future) {
        return setFuture(future);
    }
}
