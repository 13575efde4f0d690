// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// A wrapper that hands an object to the ads service.
package c.b.b.a.c;

public class b_2<T> {
    public b_2(T object) {
    }
}
