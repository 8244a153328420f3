package b.b.b.a.a;

import b.b.b.a.e.a.gk2;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. An ad
 * request and its builder.
 */
public class e {
    public final gk2 a = new gk2();

    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
