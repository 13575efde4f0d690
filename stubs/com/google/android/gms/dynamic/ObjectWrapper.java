// Stand-in for a class of the ad SDK: no network, no ads.
// A wrapper that hands an object to the ads service.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    /**
     * The object is dropped here, unlike the library's wrapper, which keeps it.
     */
    public ObjectWrapper(T object) {
    }
}
