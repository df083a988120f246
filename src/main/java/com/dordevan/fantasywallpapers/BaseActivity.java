/*
 * Base activity whose subclasses can open an app's store page by passing its package ID into a
 * view intent.
 */
package com.dordevan.fantasywallpapers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BaseActivity extends Activity {

	/**
	 * Opens the app's store page, so the user can rate it.
	 */
	public void ratingthisAPPwithID(String appID) {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + appID)));
	}
}
