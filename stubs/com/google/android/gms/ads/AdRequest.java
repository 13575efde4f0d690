// Stand-in for a class of the ad SDK: no network, no ads.
// The ad request, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * This builder has only build(), unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
