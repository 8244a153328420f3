package b.b.b.a.a.b0;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The
 * rewarded video, as b.b.b.a.e.a.fh.
 */
public interface b_2 {
}
