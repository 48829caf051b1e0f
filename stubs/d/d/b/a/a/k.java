// Stand-in for the ads SDK's interstitial ad. There is no ad network here: every load fails and
// reaches the listener's u(l) on the main thread, so nothing is ever loaded or shown.
package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {

    public c_2 listener;

    public k(Context context) {
    }

    public void d(String unitId) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.u(new l());
                }
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
