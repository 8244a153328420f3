package b.b.b.a.a.w;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. Hears that
 * initialisation is done.
 */
public interface c_2 {
    void a(b_2 status);
}
