package b.b.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. Makes an ad
 * request ready for the ad service.
 */
public class jh2 {
    public static fh2 a(Context context, gk2 request) {
        return new fh2(context, request);
    }
}
