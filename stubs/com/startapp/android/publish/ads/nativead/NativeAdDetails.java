// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** One native ad: a title and an image. */
public class NativeAdDetails {

	private final String title;
	private final Bitmap imageBitmap;

	NativeAdDetails(String title, Bitmap imageBitmap) {
		this.title = title;
		this.imageBitmap = imageBitmap;
	}

	public String getTitle() {
		return title;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	/** The stand-in opens nothing on a tap, so the view is not kept. */
	public void registerViewForInteraction(View view) {
	}
}
