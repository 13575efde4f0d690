// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The listener told when initialisation ends.
package c.b.b.a.a.q;

public interface c_2 {
}
