// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The SDK's handler on the main thread.
package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class gj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
