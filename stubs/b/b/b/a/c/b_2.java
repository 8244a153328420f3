package b.b.b.a.c;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. Wraps an
 * object handed to the ad service.
 */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
