/*
 * Tests for loading maps in the settings screen: a zip picked in a file dialog from external
 * storage, and a zip downloaded by name from a local HTTP server. Helpers build zips from given
 * entries, answer the dialog as soon as it shows, and start a download and wait for its toast.
 * Each test checks which files reach internal storage, what the unpacked info and settings hold,
 * and what the screen shows afterwards.
 */
package lorravo.zarificarpet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MapsTest extends Host {
	/** Writes a zip of the given entries, name then text. */
	static File zip(File f, String... entries) throws Exception {
		f.getParentFile().mkdirs();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
			for (int i = 0; i < entries.length; i += 2) {
				z.putNextEntry(new ZipEntry(entries[i]));
				z.write(entries[i + 1].getBytes("UTF-8"));
			}
		}
		return f;
	}

	static File map(File f) throws Exception {
		// The values the tests check afterwards come from these entries: info.txt's two lines,
		// gesmat.txt's 2 and colorlist.txt's two lines.
		return zip(f, "code.txt", "x", "gesmat.txt", "2", "info.txt", "Garden\nTabriz", "colorlist.txt", "3\n5", "andnoy.txt", "1");
	}

	/** Answers the file dialog once it shows: picks the file and presses the button. */
	static void answer(String file, int button) {
		// Queued before the click so it fires once the click has shown the dialog; it picks the
		// list index of the file's name, then presses the given button.
		when(() -> ShadowAlertDialog.getLatestAlertDialog() != null, () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(file));
			d.getButton(button).performClick();
		});
	}

	@Test
	public void loadsAMapChosenInTheFileDialog() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		map(new File(root, "garden.zip"));
		zip(new File(root, "other.zip"), "gesmat.txt", "7");
		write("lay.txt", "4");
		Activity s = SettingsTest.settings();
		answer("garden.zip", DialogInterface.BUTTON_POSITIVE);
		click(s, "button5");
		// The picked zip is first copied, byte for byte, to test.zip in internal storage.
		assertArrayEquals(Files.readAllBytes(new File(root, "garden.zip").toPath()), Files.readAllBytes(file("test.zip").toPath()));
		assertEquals("Garden\nTabriz", read("info.txt"));
		assertEquals("1", text(s, "edittext1"));
		assertEquals("0", text(s, "edittext4"));
		assertTrue(view(s, "label6").isShown());
		assertEquals(" تعداد قسمت ها:2", text(s, "label6"));
	}

	@Test
	public void cancelOrAZipThatClimbsOutUnpacksNothing() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		map(new File(root, "garden.zip"));
		zip(new File(root, "climb.zip"), "../x", "y", "gesmat.txt", "5");
		Activity s = SettingsTest.settings();
		// The neutral button gives up: no test.zip is made and gesmat.txt keeps main's default
		// "0".
		answer("garden.zip", DialogInterface.BUTTON_NEUTRAL);
		click(s, "button5");
		assertFalse(file("test.zip").exists());
		assertEquals("0", read("gesmat.txt"));
		// climb.zip is copied, but neither its "../x" entry, which would land one level above the
		// files folder, nor its gesmat.txt value of 5 is unpacked.
		answer("climb.zip", DialogInterface.BUTTON_POSITIVE);
		click(s, "button5");
		assertTrue(file("test.zip").exists());
		assertFalse(new File(file("").getParentFile(), "x").exists());
		assertEquals("0", read("gesmat.txt"));
	}

	/** Serves the folder's files on 127.0.0.1 and points server.txt at it. */
	static HttpServer serve(File folder) throws Exception {
		// Port 0 lets the system pick a free port; server.txt then gives the app that base
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			File f = new File(folder, x.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// A missing file gets 404 with length -1, which HttpServer sends as no body.
			x.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		write("server.txt", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		return server;
	}

	static String download(Activity s, String name) throws Exception {
		ShadowToast.reset();
		SettingsTest.type(s, "edittext6", name);
		click(s, "button6");
		// Waits for the first toast for up to 500 rounds of 10 ms sleep plus a looper idle; it
		// returns null if none comes.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void downloadsAMapByNameAndUnpacksIt() throws Exception {
		File maps = Files.createTempDirectory("maps").toFile();
		HttpServer server = serve(maps);
		try {
			map(new File(maps, "garden.zip"));
			Activity s = SettingsTest.settings();
			assertEquals("فایل کپی شد", download(s, "garden"));
			// A download is saved as abc.zip and is only unpacked once button7 is pressed.
			assertArrayEquals(Files.readAllBytes(new File(maps, "garden.zip").toPath()), Files.readAllBytes(file("abc.zip").toPath()));
			assertTrue(view(s, "button7").isEnabled());
			click(s, "button7");
			assertEquals("Garden\nTabriz", read("info.txt"));
			assertEquals("1", text(s, "edittext1"));
			assertEquals("0", text(s, "edittext4"));
			// The two colorlist lines leave the spinner with three items.
			assertEquals(3, ((Spinner) view(s, "spinner1")).getCount());
			assertEquals(" تعداد قسمت ها:2", text(s, "label6"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadToastsAMissingMapOrAnEmptyName() throws Exception {
		HttpServer server = serve(Files.createTempDirectory("maps").toFile());
		try {
			Activity s = SettingsTest.settings();
			// A missing map toasts, leaves no abc.zip and keeps button7 disabled; an empty name
			// gets its own toast.
			assertEquals("متاسفانه فایل کپی نشد", download(s, "none"));
			assertFalse(file("abc.zip").exists());
			assertFalse(view(s, "button7").isEnabled());
			assertEquals("نام نقشه خالی است", download(s, ""));
		} finally {
			server.stop(0);
		}
	}
}
