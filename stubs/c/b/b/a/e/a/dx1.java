// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The ads service that initialisation talks to, across processes as on a device, so each call
// may throw RemoteException; here every call does nothing.
package c.b.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class dx1 {
    public void Z3(ly1 listener) throws RemoteException {
    }

    public void d6(w7 adapterCreator) throws RemoteException {
    }

    public void L0() throws RemoteException {
    }

    public void G4(String applicationCode, ObjectWrapper<?> task) throws RemoteException {
    }

    public void D3(zy1 configuration) throws RemoteException {
    }

    /** The service's version. */
    public String r6() throws RemoteException {
        return "0.0";
    }
}
