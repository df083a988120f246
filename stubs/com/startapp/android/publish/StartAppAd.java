package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: init does nothing and shows
 * no ads.
 */
public class StartAppAd {

	/**
	 * All three arguments are ignored.
	 */
	public static void init(Context context, String developerId, String appId) {
	}
}
