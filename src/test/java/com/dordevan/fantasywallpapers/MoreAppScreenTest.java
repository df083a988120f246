/*
 * Robolectric tests of MoreAppScreen against the feed StartApp serves from stubs/feed: the rows
 * and icons it shows, the store page a tap opens, and an empty list when no server runs.
 */
package com.dordevan.fantasywallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ListView;

import com.dordevan.fantasywallpapers.customclass.Resource;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppScreenTest {

	private HttpServer server;

	@Before
	public void clear() {
		// arrMoreApp is a static list, so rows loaded by an earlier test would otherwise still be
		// there.
		Resource.arrMoreApp.clear();
	}

	@After
	public void stop() {
		// One test starts no server, so server stays null.
		if (server != null) server.stop(0);
	}

	@Test
	public void showsEachAppOfTheFeedWithItsIcon() throws Exception {
		server = StartApp.serveFeed();
		ListView lv = StartApp.launch().lv;
		assertEquals(3, lv.getChildCount());
		String[][] rows = {{"Ocean Wallpapers", "Version 1.0"}, {"Forest Wallpapers", "Version 2.1"},
				{"Sunset Wallpapers", "Version 3.4"}};
		// The expected pixel sizes of the three icons in the feed, in row order.
		int[] sizes = {48, 64, 96};
		// Runs pending UI work for 100 ms so the views are laid out again after their bitmaps are
		// set, before their heights are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		for (int i = 0; i < 3; i++) {
			assertEquals(rows[i][0], StartApp.text(lv, i, R.id.txtappName));
			assertEquals(rows[i][1], StartApp.text(lv, i, R.id.txtappVersion));
			BitmapDrawable d = (BitmapDrawable) StartApp.icon(lv, i).getDrawable();
			assertEquals(sizes[i], d.getBitmap().getWidth());
			assertEquals(sizes[i], d.getBitmap().getHeight());
			// Each square icon is scaled to its 64 dp wide view, keeping its shape.
			assertEquals(64, StartApp.icon(lv, i).getHeight());
		}
	}

	@Test
	public void tapOpensTheTappedAppsStorePage() throws Exception {
		server = StartApp.serveFeed();
		MoreAppScreen screen = StartApp.launch();
		// Row 1 is the second record, so its intent must carry the forest app's ID.
		screen.lv.performItemClick(screen.lv.getChildAt(1), 1, 1);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith("?id=com.example.forestwallpapers"));
	}

	@Test
	public void feedServerDownLeavesTheListEmpty() throws Exception {
		// With no server running the fetch fails, and launch waits its full 500 rounds of 20 ms,
		// about ten seconds, because an empty list never counts as done.
		MoreAppScreen screen = StartApp.launch();
		assertEquals(0, screen.lv.getCount());
	}
}
