// Stand-in for a class of the ad SDK: no network, no ads.
// The listener told when initialisation ends.
package com.google.android.gms.ads.initialization;

/**
 * This declares no onInitializationComplete method, unlike the SDK's interface.
 */
public interface OnInitializationCompleteListener {
}
