package b.b.b.a.e.a;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. A rewarded
 * video request: the request and the ad unit.
 */
public class ch {
    public final fh2 request;
    public final String adUnit;

    public ch(fh2 request, String adUnit) {
        this.request = request;
        this.adUnit = adUnit;
    }
}
