package b.b.b.a.a.w;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The
 * initialisation status.
 */
public class b_2 {
}
