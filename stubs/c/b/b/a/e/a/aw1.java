// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The SDK's holder of its client factory (b) and its flags (f).
package c.b.b.a.e.a;

public class aw1 {
    public static final aw1 i = new aw1();
    public final sv1 b = new sv1();
    public final uz1 f = new uz1();
}
