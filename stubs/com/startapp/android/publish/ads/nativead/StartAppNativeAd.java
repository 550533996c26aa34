// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Native ads made on the device: no network is used, but a load fails as the real one would when
 * the SDK is not initialized or the device has no active connection.
 */
public class StartAppNativeAd extends Ad {

	private ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
		super(context);
	}

	/** Answers later on the main thread, never inside this call. */
	public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				nativeAds = new ArrayList<NativeAdDetails>();
				if (!StartAppSDK.isInitialized() || !isConnected()) {
					listener.onFailedToReceiveAd(StartAppNativeAd.this);
					return;
				}
				for (int i = 1; i <= preferences.adsNumber; i++) {
					Bitmap image = null;
					if (preferences.autoBitmapDownload) {
						image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
						image.eraseColor(Color.rgb(255, 160, 0));
					}
					nativeAds.add(new NativeAdDetails("Sample ad " + i, image));
				}
				listener.onReceiveAd(StartAppNativeAd.this);
			}
		});
	}

	/** The ads of the last load. */
	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}

	private boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
