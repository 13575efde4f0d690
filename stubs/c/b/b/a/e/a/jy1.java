// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The initialisation status kept when the service cannot report it.
package c.b.b.a.e.a;

public class jy1 {
    public jy1(dy1 manager) {
    }
}
