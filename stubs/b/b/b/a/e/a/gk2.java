package b.b.b.a.e.a;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The data of
 * an ad request.
 */
public class gk2 {
}
