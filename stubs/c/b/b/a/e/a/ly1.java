// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The initialisation listener handed to the ads service.
package c.b.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ly1 {
    public ly1(dy1 manager, OnInitializationCompleteListener listener, String unused) {
    }
}
