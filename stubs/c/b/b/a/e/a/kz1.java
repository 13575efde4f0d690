// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// A flag of the SDK with its value.
package c.b.b.a.e.a;

public class kz1<T> {
    final T value;

    kz1(T value) {
        this.value = value;
    }
}
