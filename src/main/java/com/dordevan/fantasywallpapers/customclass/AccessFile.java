/*
 * Fetches text over HTTP with Apache HttpClient and turns it into app entries or URL arrays. Each
 * fetch reads the whole body line by line, trims every line and joins the lines with no separator.
 * Downloaded page texts go into the imgPathContent slots, which initImgPathContent must set before
 * either readTextFileFromURL method runs. The threaded variant writes a slot under the object's
 * lock, and textContent reads it under the same lock.
 */
package com.dordevan.fantasywallpapers.customclass;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AccessFile {

	int[] index;
	String urlPath = "";
	String[] imgPathContent = null;

	public void initImgPathContent(String[] arr) {
		imgPathContent = arr;
	}

	/**
	 * Blocking GET that returns the trimmed, line-joined body. Any failure propagates to the
	 * caller, and the finally block closes the reader even on error.
	 */
	public String getmoreAppInfo(String url) throws Exception {
		BufferedReader in = null;
		String page;
		try {

			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet();
			request.setURI(new URI(url));
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));

			StringBuffer sb = new StringBuffer("");
			String line = "";

			while ((line = in.readLine()) != null) {
				sb.append(line.trim());
			}

			in.close();

			page = sb.toString();

			return page.trim();

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void readTextFileFromURL_NotThread(final String URLpath,
			final int positon) throws URISyntaxException,
			ClientProtocolException, IOException {
		// The slot is cleared first, so if the request throws, it is left empty rather than
		// holding an older page.
		imgPathContent[positon] = "";
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet();
		request.setURI(new URI(URLpath));
		HttpResponse response = client.execute(request);
		BufferedReader in = new BufferedReader(new InputStreamReader(response
				.getEntity().getContent()));

		StringBuffer sb = new StringBuffer("");
		String line = "";

		try {
			while ((line = in.readLine()) != null) {
				sb.append(line.trim());
			}
		} finally {
			in.close();
		}

		String page = sb.toString();
		Log.v("posssss", positon+"="+urlPath);
		imgPathContent[positon] = page.trim();
	}

	public void readTextFileFromURL(final String URLpath, final int positon) {
		// The slot is cleared before the thread starts, so textContent returns an empty string
		// until the download finishes. It stays empty if the download fails, since the exception
		// is only printed.
		imgPathContent[positon] = "";
		Thread thread = new Thread(new Runnable() {
			public void run() {

				try {

					BufferedReader in = null;
					try {
						HttpClient client = new DefaultHttpClient();
						HttpGet request = new HttpGet();
						request.setURI(new URI(URLpath));
						HttpResponse response = client.execute(request);
						in = new BufferedReader(new InputStreamReader(response
								.getEntity().getContent()));

						StringBuffer sb = new StringBuffer("");
						String line = "";

						while ((line = in.readLine()) != null) {
							sb.append(line.trim());
						}

						in.close();

						String page = sb.toString();
						Log.v("posssss", positon+"="+urlPath);
						synchronized (AccessFile.this) {
							imgPathContent[positon] = page.trim();
						}

					} finally {
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	public synchronized String textContent(int positon) {
		return imgPathContent[positon];
	}

	/**
	 * Expects entries separated by ### with four fields each, separated by ##. For example,
	 * "a##b##c##d###e##f##g##h" yields two items. An entry with fewer than four fields throws, and
	 * the catch then returns only the items parsed before it. A network failure returns an empty
	 * list.
	 */
	public ArrayList<ImageItem> slitInfo(String url) {
		ArrayList<ImageItem> arrMoreapp = new ArrayList<ImageItem>();
		try {
			String fullinfo = getmoreAppInfo(url);
			String[] allapp = fullinfo.split("###");
			for (int i = 0; i < allapp.length; i++) {
				String[] iteminfo = allapp[i].split("##");
				ImageItem f = new ImageItem(null, iteminfo[0], iteminfo[1],
						iteminfo[2], iteminfo[3]);
				arrMoreapp.add(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrMoreapp;
	}
	
	/**
	 * Splits on a single # and trims each piece, so "x # y" gives [x, y].
	 */
	public ArrayList<String> getArrURLGalleryfromString(final String filepath) throws Exception{
		ArrayList<String> arr = new ArrayList<String>();
		String[] listUrl = filepath.trim().split("#");
		for (int i = 0; i < listUrl.length; i++) {
			arr.add(listUrl[i].trim());
		}
		return arr;
	}
	
	/**
	 * Unlike getArrURLGalleryfromString, this does not trim the individual pieces.
	 */
	public String[] getImageArr(String imagepath)  {
		return imagepath.trim().split("#");
	}
}
