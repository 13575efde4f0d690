// Stand-in for the support library's base activity, under the name the app's files use: a plain
// Activity, since nothing more of it is called.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
