// Stand-in for the support library's action bar, over the platform's one.
package c.b.c;

import android.app.ActionBar;

public class a {

    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void c() {
        bar.hide();
    }
}
