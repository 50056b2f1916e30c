// Stand-in for the ad service's SDK, which can't be had here: no network, no ads.
package com.google.android.gms.ads;

public class AdSize {

	/** The full width of the banner's parent, 50 dp high. */
	public static final AdSize SMART_BANNER = new AdSize();
}
