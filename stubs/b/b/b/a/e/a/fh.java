package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.b0.b_2;
import b.b.b.a.a.b0.c_2;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The
 * rewarded video: c its lock, d the holder of its listener, a_5 the ad service, b its context.
 */
public class fh implements b_2 {
    public final Object c = new Object();
    public final Listener d = new Listener();
    public qg a_5 = new qg();
    public final Context b;

    public fh(Context b) {
        this.b = b;
    }

    /** Destroys the video: the ad service is let go. */
    public void a(Context context) {
        synchronized (c) {
            a_5 = null;
        }
    }

    public static class Listener {
        public c_2 b;
    }
}
