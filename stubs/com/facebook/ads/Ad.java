// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.Ad): an ad, as passed to the
// listeners. The served SDK is a shell that loads its code from a DEX at run time, which a JVM
// (Robolectric) cannot load: its loads then never call back.
package com.facebook.ads;

/**
 * Unlike the SDK's interface, this stub declares no methods.
 */
public interface Ad {
}
