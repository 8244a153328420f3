package b.b.b.a.e.a;

import android.os.RemoteException;

import b.b.b.a.c.b_2;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The ad
 * service of a rewarded video: a load is ready at once, and showing it rewards the viewer and
 * closes.
 */
public class qg {
    public fh.Listener listener;
    public boolean loaded;

    public void i0(fh.Listener listener) throws RemoteException {
        this.listener = listener;
    }

    public void P5(ch request) throws RemoteException {
        loaded = true;
        listener.b.x0();
    }

    public boolean R() throws RemoteException {
        return loaded;
    }

    public void V() throws RemoteException {
        loaded = false;
        listener.b.y0(new xg());
        listener.b.l0();
    }

    public void t3(b_2<?> activity) throws RemoteException {
    }

    public void L1(b_2<?> activity) throws RemoteException {
    }
}
