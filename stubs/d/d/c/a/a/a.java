// Stand-in for the minified ListenableFuture.
package d.d.c.a.a;

import com.google.common.util.concurrent.ListenableFuture;

public interface a<V> extends ListenableFuture<V> {
}
