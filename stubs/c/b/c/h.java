// Stand-in for the support library's activity base, built on android.app.Activity.
package c.b.c;

import android.app.Activity;

public class h extends Activity {

    public a p() {
        return new a(getActionBar());
    }

    public void b(int requestCode) {
        if ((requestCode & -65536) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
