/*
 * Adapts a list of ImageItem entries to list rows that each show an icon, a title and a version
 * line. Rows are inflated once and reused through a ViewHolder stored as the row's tag. Icons are
 * loaded through one ImageLoader created per adapter.
 */
package com.dordevan.fantasywallpapers.customcontrol;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordevan.fantasywallpapers.R;
import com.dordevan.fantasywallpapers.customclass.ImageItem;
import com.dordevan.fantasywallpapers.customclass.ImageLoader;
import com.dordevan.fantasywallpapers.customclass.ScaleImageView;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, not copied, so changes to the caller's list show after
	 * notifyDataSetChanged.
	 */
	private ArrayList<ImageItem> arr;
	private int layoutResourceId;
	private ImageLoader mLoader;

	public MoreAppAdapter(Context context, int layoutResourceId,
			ArrayList<ImageItem> arr) {
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.arr = arr;
		mLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public Object getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are simply positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			// The context must be an Activity, because it is cast to one to get the inflater.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			assert row != null;
			holder.imageView = row.findViewById(R.id.imgAppIcon);
			holder.titleApp = row.findViewById(R.id.txtappName);
			holder.description = row.findViewById(R.id.txtappVersion);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		ImageItem picture = arr.get(position);
		holder.titleApp.setText(arr.get(position).getTitle());
		// The item's description field is shown as its version, prefixed with "Version ".
		holder.description.setText("Version " + arr.get(position).getDescription());
		mLoader.DisplayImage(picture.getImagePath(), holder.imageView);
		return row;
	}

	class ViewHolder {
		ScaleImageView imageView;
		TextView titleApp;
		TextView description;
		ProgressBar progressBar;
	}

}
