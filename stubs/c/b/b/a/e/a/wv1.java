// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// Makes the ads service.
package c.b.b.a.e.a;

import android.content.Context;

public class wv1 {
    public wv1(sv1 clientFactory, Context context) {
    }

    public dx1 b(Context context, boolean unused) {
        return new dx1();
    }
}
