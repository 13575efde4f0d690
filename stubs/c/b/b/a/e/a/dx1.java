// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The ads service that initialisation talks to; here every call does nothing.
package c.b.b.a.e.a;

import com.google.android.gms.dynamic.ObjectWrapper;

public class dx1 {
    public void Z3(ly1 listener) {
    }

    public void d6(w7 adapterCreator) {
    }

    public void L0() {
    }

    public void G4(String applicationCode, ObjectWrapper<?> task) {
    }

    public void D3(zy1 configuration) {
    }

    /** The service's version. */
    public String r6() {
        return "0.0";
    }
}
