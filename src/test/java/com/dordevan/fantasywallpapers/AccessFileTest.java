/*
 * Tests AccessFile against a local HTTP server that serves files written into a temporary folder:
 * fetching and trimming text, parsing "##" app records, storing fetched text in slots
 * synchronously and on a thread, and splitting "#" lists.
 */
package com.dordevan.fantasywallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dordevan.fantasywallpapers.customclass.AccessFile;
import com.dordevan.fantasywallpapers.customclass.ImageItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessFileTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private HttpServer server;
	private AccessFile file = new AccessFile();

	@Before
	public void serve() throws Exception {
		// Port 0 gives each test a fresh server on a free port.
		server = StartApp.serve(0, dir.getRoot());
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Writes body to a file in the served folder and returns the URL that fetches it.
	 */
	private String url(String name, String body) throws Exception {
		Files.write(new File(dir.getRoot(), name).toPath(), body.getBytes("UTF-8"));
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}

	@Test
	public void getmoreAppInfoTrimsAndJoinsLines() throws Exception {
		// Each line is trimmed and the lines are joined with no separator, so "  a " and "\tb c  "
		// give "ab c".
		assertEquals("ab c", file.getmoreAppInfo(url("t.txt", "  a \n\tb c  \n")));
		try {
			file.getmoreAppInfo("not a url at all");
			fail();
		} catch (Exception expected) {
		}
	}

	@Test
	public void slitInfoParsesRecordsUntilAShortOne() throws Exception {
		// Once the lines are joined, "###" separates records and "##" separates their four fields.
		ArrayList<ImageItem> two = file.slitInfo(url("f.txt", "A##1.0##http://i/a.png##a.id###\nB##2##http://i/b.png##b.id"));
		assertEquals(2, two.size());
		ImageItem b = two.get(1);
		assertEquals(Arrays.asList("B", "2", "http://i/b.png", "b.id"),
				Arrays.asList(b.getTitle(), b.getDescription(), b.getImagePath(), b.getAppID()));
		// "B##2##i" has only three fields, so parsing stops there and C is never read.
		ArrayList<ImageItem> cut = file.slitInfo(url("g.txt", "A##1##i##a###B##2##i###C##3##i##c"));
		assertEquals(1, cut.size());
		assertEquals("a", cut.get(0).getAppID());
	}

	@Test
	public void slotCallsStoreTheFetchedText() throws Exception {
		file.initImgPathContent(new String[] {"old", "old"});
		file.readTextFileFromURL_NotThread(url("s.txt", " u1#u2 \n"), 0);
		assertEquals("u1#u2", file.textContent(0));
		// The threaded fetch returns at once, so the loop polls up to 250 times 20 ms, five
		// seconds in all, while slot 1 reads empty.
		file.readTextFileFromURL(url("s.txt", "later"), 1);
		for (int i = 0; i < 250 && file.textContent(1).isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals("later", file.textContent(1));
		// With the server stopped, the fetch must throw and leave slot 0 empty rather than keeping
		// "u1#u2".
		server.stop(0);
		try {
			file.readTextFileFromURL_NotThread(url("s.txt", "gone"), 0);
			fail();
		} catch (Exception expected) {
		}
		assertEquals("", file.textContent(0));
	}

	@Test
	public void getArrURLGalleryfromStringSplitsTheListWithoutFetching() throws Exception {
		// The spaces around each "#" are trimmed.
		assertEquals(Arrays.asList("u1", "u2", "u3"), file.getArrURLGalleryfromString(" u1 # u2 # u3 "));
	}

	@Test
	public void getImageArrDropsTrailingEmptyEntries() {
		// The empty entry after the last "#" is dropped.
		assertArrayEquals(new String[] {"a", "b"}, file.getImageArr("a#b#"));
	}
}
