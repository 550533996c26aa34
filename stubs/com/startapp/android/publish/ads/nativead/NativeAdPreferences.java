// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.ads.nativead;

/** What a native ad load asks for; each setter returns the preferences, so calls chain. */
public class NativeAdPreferences {

	int adsNumber = 1;
	boolean autoBitmapDownload;
	/** Kept only: the stand-in draws every image at one size. */
	int primaryImageSize;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		this.autoBitmapDownload = autoBitmapDownload;
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		this.primaryImageSize = primaryImageSize;
		return this;
	}
}
