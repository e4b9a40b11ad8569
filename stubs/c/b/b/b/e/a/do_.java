// Stand-in for the ad SDK's bound ad service (the SDK is not served here): it only records the
// lifecycle calls it receives.
package c.b.b.b.e.a;

import android.os.RemoteException;

public class do_ {
    public int destroyed;
    public int paused;
    public int resumed;

    public void c() throws RemoteException {
        destroyed++;
    }

    public void d() throws RemoteException {
        paused++;
    }

    public void e() throws RemoteException {
        resumed++;
    }
}
