// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The factory of the SDK's clients.
package c.b.b.a.e.a;

public class sv1 {
}
