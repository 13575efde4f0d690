// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The SDK's flags: T2 and U2, read through an instance.
package c.b.b.a.e.a;

import android.content.Context;

public class uz1 {
    public static final kz1<Boolean> T2 = new kz1<>(true);
    public static final kz1<Boolean> U2 = new kz1<>(false);

    /** Loads the flags; these have fixed values. */
    public static void a(Context context) {
    }

    public <T> T a(kz1<T> flag) {
        return flag.value;
    }
}
