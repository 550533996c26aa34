// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/** Told on the main thread how an ad load ended. */
public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
