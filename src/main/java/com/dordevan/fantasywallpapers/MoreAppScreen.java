/*
 * Shows the shared more-apps list in a ListView and, while that list is still empty, fills it from
 * a remote feed on a background thread, then refreshes the adapter on the UI thread. Tapping a row
 * passes that entry's app ID to the inherited rating method.
 */
package com.dordevan.fantasywallpapers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dordevan.fantasywallpapers.customclass.ImageItem;
import com.dordevan.fantasywallpapers.customclass.Resource;
import com.dordevan.fantasywallpapers.customcontrol.MoreAppAdapter;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class MoreAppScreen extends BaseActivity implements AdapterView.OnItemClickListener {
	ListView lv;
	private MoreAppAdapter customAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, getString(R.string.startapp_developerid), getString(R.string.startapp_appid));
		setContentView(R.layout.ac_moreapp);

		lv = findViewById(R.id.lvmoreapp);
		Log.v("tttt", Resource.arrMoreApp.size()+"");
		customAdapter = new MoreAppAdapter(this, R.layout.item_moreapp,
				Resource.arrMoreApp);
		lv.setAdapter(customAdapter);
		customAdapter.notifyDataSetChanged();
		lv.setOnItemClickListener(this);
		// The adapter wraps this same static list, so items added here appear without rebuilding
		// it. The fetch runs only while the list is empty, so later visits reuse the entries
		// already loaded.
		if (Resource.arrMoreApp.isEmpty()) {
			new Thread(new Runnable() {
				public void run() {
					final ArrayList<ImageItem> items = Resource.ac_file.slitInfo(getString(R.string.moreapp_url));
					runOnUiThread(new Runnable() {
						public void run() {
							Resource.arrMoreApp.addAll(items);
							customAdapter.notifyDataSetChanged();
						}
					});
				}
			}).start();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ratingthisAPPwithID(Resource.arrMoreApp.get(position).getAppID());
	}
}
