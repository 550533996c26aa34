// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.ads.nativead;

/** What a native ad load asks for; each setter returns the preferences, so calls chain. */
public class NativeAdPreferences {

	int adsNumber = 1;
	boolean autoBitmapDownload;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		this.autoBitmapDownload = autoBitmapDownload;
		return this;
	}

	/** The stand-in draws every image at one size, so the size asked for is not kept. */
	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		return this;
	}
}
