// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity uses.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** An ad of the SDK; it only keeps the context that it was made with. */
public class Ad {

	protected final Context context;

	public Ad(Context context) {
		this.context = context;
	}
}
