// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The request configuration as handed to the ads service.
package c.b.b.a.e.a;

import com.google.android.gms.ads.RequestConfiguration;

public class zy1 {
    public zy1(RequestConfiguration configuration) {
    }
}
