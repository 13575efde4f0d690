// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The task that tells the listener that initialisation has ended.
package c.b.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class fy1 implements Runnable {
    public fy1(dy1 manager, OnInitializationCompleteListener listener) {
    }

    @Override
    public void run() {
    }
}
