// Stand-in for the ad SDK's banner view: a plain empty view that takes the ad request and shows
// no ads (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is a plain View, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the ad request; no ad is loaded. */
    public void loadAd(AdRequest request) {
    }
}
