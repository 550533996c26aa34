// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** The interstitial ad. The stand-in shows nothing. */
public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
		super(context);
	}

	/** Answers whether an ad would show: only once the SDK is initialized. */
	public boolean showAd(Context context) {
		return StartAppSDK.isInitialized();
	}
}
