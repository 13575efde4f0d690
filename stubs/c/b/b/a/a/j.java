// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The request configuration; -1 means a value is not set.
package c.b.b.a.a;

public class j {
    public int a = -1;
    public int b = -1;
}
