package b.b.b.a.a.b0;

import b.b.b.a.e.a.xg;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. Hears the
 * rewarded video: x0 loaded, y0 rewarded, l0 closed, d0 failed to load.
 */
public interface c_2 {
    void x0();

    void y0(xg reward);

    void l0();

    void o0();

    void d0(int error);

    void n0();

    void D();

    void G();
}
