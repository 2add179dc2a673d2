/* Stand-in for the interstitial-ad service: there is no ad server here, so no ad ever loads. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
