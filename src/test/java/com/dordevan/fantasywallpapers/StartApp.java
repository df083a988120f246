/*
 * Helpers shared by the Robolectric tests: a minimal file server, a wait loop that lets background
 * fetches post back to the UI thread, and lookups of a row's views; the start test chains them.
 */
package com.dordevan.fantasywallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): serves the stand-in feed of stubs/feed on the port of moreapp_url, launches
 * MoreAppScreen under Robolectric as Android would, prints each row it shows, then taps the first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Serves the files of dir on 127.0.0.1 at port, 0 for any free port; others get 404. */
	static HttpServer serve(int port, final File dir) throws Exception {
		// A backlog of 0 leaves the queue length to the system.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// The request path is resolved under dir, so "/f.txt" reads dir/f.txt.
			File f = new File(dir, exchange.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// A length of -1 tells HttpServer no body follows; an existing but empty file
			// therefore gets 200 with no body.
			exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static HttpServer serveFeed() throws Exception {
		// Fixed port 8765 and a path relative to the working directory; create throws if another
		// server still holds the port.
		return serve(8765, new File("stubs/feed"));
	}

	/** Runs the UI thread until done holds, for ten seconds at most. */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		// Real sleeps give background threads time to finish, while idling the paused main looper
		// is what runs the runnables they post.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	static ImageView icon(ListView lv, int row) {
		// getChildAt gives null for rows that are not laid out, so callers check the child first.
		return lv.getChildAt(row).findViewById(R.id.imgAppIcon);
	}

	static String text(ListView lv, int row, int id) {
		return ((TextView) lv.getChildAt(row).findViewById(id)).getText().toString();
	}

	/** Launches MoreAppScreen and waits until its rows show, each with its icon. */
	static MoreAppScreen launch() throws InterruptedException {
		// setup drives the activity through create, start and resume, as a real launch would.
		MoreAppScreen screen = Robolectric.buildActivity(MoreAppScreen.class).setup().get();
		ListView lv = screen.lv;
		runUntil(() -> {
			for (int i = 0; i < lv.getCount(); i++) {
				// Any row not yet laid out or without its icon means keep waiting.
				if (lv.getChildAt(i) == null || icon(lv, i).getDrawable() == null) return false;
			}
			return lv.getCount() > 0;
		});
		return screen;
	}

	@Test
	public void start() throws Exception {
		HttpServer server = serveFeed();
		try {
			MoreAppScreen screen = launch();
			ListView lv = screen.lv;
			for (int i = 0; i < lv.getChildCount(); i++) {
				BitmapDrawable d = (BitmapDrawable) icon(lv, i).getDrawable();
				System.out.println(text(lv, i, R.id.txtappName) + " | " + text(lv, i, R.id.txtappVersion)
						+ " | icon " + d.getBitmap().getWidth() + "x" + d.getBitmap().getHeight());
			}
			// The shadow records the started intent instead of opening a store page, so it can be
			// printed.
			lv.performItemClick(lv.getChildAt(0), 0, 0);
			System.out.println("Tap on the first row opens " + shadowOf(screen).getNextStartedActivity().getData());
		} finally {
			// Stopping in finally frees port 8765 for the other tests even when one fails.
			server.stop(0);
		}
	}
}
