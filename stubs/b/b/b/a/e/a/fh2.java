package b.b.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. An ad
 * request made ready for the ad service.
 */
public class fh2 {
    public final Context context;
    public final gk2 request;

    public fh2(Context context, gk2 request) {
        this.context = context;
        this.request = request;
    }
}
