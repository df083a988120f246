/*
 * Each DisplayImage call starts a new thread that downloads and decodes the image, then posts the
 * bitmap to the main looper so the view is updated on the UI thread.
 */
package com.dordevan.fantasywallpapers.customclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image off the UI thread and sets it on its view on the UI thread.
 */
public class ImageLoader {

	private Handler handler;

	public ImageLoader(Context context) {
		// Binding to the main looper makes posted runnables run on the UI thread, whichever thread
		// posts them.
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						// Closing in finally frees the connection even when decoding throws.
						in.close();
					}
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// Any thrown failure (a bad URL, a network error, a closed server) is only
					// logged, and the view keeps whatever it showed.
					Log.v("ImageLoader", url + ": " + e);
				}
			}
		}).start();
	}
}
