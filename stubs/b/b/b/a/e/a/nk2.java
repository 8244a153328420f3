package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.b0.b_2;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. Gives a new
 * rewarded video for a context.
 */
public class nk2 {
    public static nk2 d() {
        return new nk2();
    }

    public b_2 a(Context context) {
        return new fh(context);
    }
}
