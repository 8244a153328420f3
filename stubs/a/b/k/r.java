package a.b.k;

import android.content.Context;
import android.util.Log;

import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c_2;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads.
 * Initialising calls the listener back at once.
 */
public class r {

    public static void x0(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static void c4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
