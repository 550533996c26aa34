// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Initialization and the user's consent; no network is used. */
public class StartAppSDK {

	/** Where the consent given is recorded, one boolean per consent type. */
	public static final String CONSENT_PREFS = "ad_sdk_consent";

	private static boolean initialized;

	public static void init(Context context, String appId, boolean returnAds) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setUserConsent(Context context, String consentType, long timestamp, boolean consent) {
		context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(consentType, consent).commit();
	}
}
