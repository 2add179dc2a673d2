/* Stand-in for the interstitial-ad service: there is no ad server here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad; with no ad server a request never loads one, so there is none to show. */
public class InterstitialAd {
	public InterstitialAd(final Context pContext) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
