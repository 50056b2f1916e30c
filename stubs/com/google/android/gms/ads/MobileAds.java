// Stand-in for the ad service's SDK, which can't be had here: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/** The real SDK connects to the ad service; the stand-in has nothing to set up. */
	public static void initialize(Context context, String appId) {
	}
}
