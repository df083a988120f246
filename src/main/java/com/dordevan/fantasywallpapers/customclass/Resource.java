package com.dordevan.fantasywallpapers.customclass;

import java.util.ArrayList;

public class Resource {

	public static AccessFile ac_file = new AccessFile();

	public static int curentshow = 0;
	public static int nextshow = 2;
	public static String[] imageURL;
	/**
	 * Starts empty. MoreAppScreen fills it from the more-apps feed when it is created while this is
	 * empty, and shows it as it is otherwise.
	 */
	public static ArrayList<ImageItem> arrMoreApp = new ArrayList<ImageItem>();
}
