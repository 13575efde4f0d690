// Stand-in for a class of the ad SDK, under the name the app's files use: no network, no ads.
// The ad request, built by its builder a_2.
package c.b.b.a.a;

public class d {
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
