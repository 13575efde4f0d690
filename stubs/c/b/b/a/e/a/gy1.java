// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The initialisation task handed to the ads service.
package c.b.b.a.e.a;

import android.content.Context;

public class gy1 {
    public gy1(dy1 manager, Context context) {
    }
}
