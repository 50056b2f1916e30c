// Stand-in for the ad service's SDK, which can't be had here: no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
