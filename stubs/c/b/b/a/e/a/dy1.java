// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The settings manager: one instance, whose service (a) is set once, under the lock f.
package c.b.b.a.e.a;

import com.google.android.gms.ads.RequestConfiguration;

public class dy1 {
    public static final Object f = new Object();
    private static dy1 instance;
    public dx1 a;
    public final RequestConfiguration c = new RequestConfiguration();
    public jy1 d;

    public static dy1 a() {
        synchronized (f) {
            if (instance == null) {
                instance = new dy1();
            }
            return instance;
        }
    }
}
