package a.b.k;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base (not served here): hands on to the framework's Activity.
 */
public class h extends Activity {

    /** Runs the activity's default back action, past any onBackPressed override. */
    public final d f = new d();

    public a p() {
        return new a(getActionBar());
    }

    public class d {
        public void a() {
            h.super.onBackPressed();
        }
    }
}
