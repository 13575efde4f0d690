// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The SDK's log.
package c.b.b.a.b.j;

import android.util.Log;

public class j {
    private static final String TAG = "Ads";

    public static void U2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void f3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void w3(String message) {
        Log.w(TAG, message);
    }
}
