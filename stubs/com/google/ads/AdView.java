/*
 * Stand-in for the old AdMob SDK's AdView, which no registry serves. Ads are a service and are not
 * rebuilt here: this is an empty View that loads nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Fetches nothing, unlike the SDK's, which requests an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
