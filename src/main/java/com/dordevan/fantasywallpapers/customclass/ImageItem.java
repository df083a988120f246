/*
 * Holds one parsed feed record: the app's title, its version text in description, its icon URL in
 * imagePath, and its store ID.
 */
package com.dordevan.fantasywallpapers.customclass;

import android.graphics.Bitmap;

/**
 * One app of the more-apps feed: a record "title##version##iconURL##appID".
 */
public class ImageItem {

	private Bitmap image;
	private String title;
	private String description;
	private String imagePath;
	private String appID;

	/**
	 * Stores each reference exactly as given, with no checks, so any field may be null or empty.
	 */
	public ImageItem(Bitmap image, String title, String description,
			String imagePath, String appID) {
		this.image = image;
		this.title = title;
		this.description = description;
		this.imagePath = imagePath;
		this.appID = appID;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getAppID() {
		return appID;
	}
}
