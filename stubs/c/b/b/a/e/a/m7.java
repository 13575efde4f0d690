// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The SDK's adapter loader: one instance (b), started by b().
package c.b.b.a.e.a;

import android.content.Context;

public class m7 {
    public static m7 b;

    public void b(Context context, String applicationCode) {
    }
}
