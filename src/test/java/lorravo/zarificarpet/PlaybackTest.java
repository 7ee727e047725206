/*
 * Tests of the player that launch opens. Each test writes a map with Host.map, sets saved-progress
 * files, presses button2 and compares the clips heard, in order, with the names under m-t, the
 * voice that main seeds as 1. The assertions come straight after the click, because the playback
 * has ended by then. Mid-playback actions go through when: pausing and resuming with button3,
 * stepping back with button7, exiting with button1, the option checkboxes, and a ringing broadcast
 * through pnservice. Other checks cover the error dialog for a saved position the map lacks, the
 * progress files written as the player advances, and the wake lock.
 */
package lorravo.zarificarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class PlaybackTest extends Host {
	final List<String> seen = new ArrayList<>();

	List<String> voice(String... names) {
		List<String> l = new ArrayList<>();
		for (String n : names)
			l.add("m-t/" + n + ".mp3");
		return l;
	}

	static boolean paused(Activity player) {
		// While paused, button3 carries the resume label.
		return text(player, "button3").equals("ادامه");
	}

	/** Once playback pauses, notes the clips so far and exits, which ends the playback loop. */
	void noteAndExitWhenPaused(Activity player) {
		// Copies clips at the moment of the pause, so clips heard later do not count, then exits.
		when(() -> paused(player), () -> {
			seen.addAll(clips);
			click(player, "button1");
		});
	}

	@Test
	public void playsAMapFromTheStart() throws Exception {
		// Each record gives its announcement: J0001 says raj 1, D0002 gesmat 2, C0005 rang 5,
		// E0003 tedad 3, the F pair says 10 ela 12, H0013 the knot 13, and I0000 payan.
		map("J0001", "D0002", "C0005", "E0003", "F0010", "F0012", "H0013", "I0000");
		Activity player = launch();
		click(player, "button2");
		assertEquals(voice("raj", "1", "gesmat", "2", "rang", "5", "tedad", "3", "10", "ela", "12", "13", "payan"), clips);
		assertEquals("2", text(player, "edittext4"));
		assertEquals("5", text(player, "edittext2"));
		assertEquals("3", text(player, "edittext5"));
		assertEquals("13", text(player, "edittext3"));
		// At the end, the row, colour and last knot reached are saved.
		assertEquals("1", read("lay.txt"));
		assertEquals("5", read("rang.txt"));
		assertEquals("13", read("gereh.txt"));
		assertEquals("تمام شد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resumesAtTheSavedKnotColourOrRowAlsoInASection() throws Exception {
		map("J0001", "C0005", "H0001", "H0002", "J0002", "C0006", "H0004", "I0000");
		// Each case is lay, rang, gereh: row 1, colour 5, knot 2 has nothing left in row 1, so row
		// 2 is announced in full; row 2, colour 6 starts at that colour without the row
		// announcement; colour 0 starts row 2 from its announcement.
		String[][] cases = {
			{"1", "5", "2", "0"}, {"2", "6", "0", "0"}, {"2", "0", "0", "0"}};
		List<List<String>> heard = new ArrayList<>();
		for (String[] c : cases) {
			write("lay.txt", c[0]);
			write("rang.txt", c[1]);
			write("gereh.txt", c[2]);
			clips.clear();
			click(launch(), "button2");
			heard.add(new ArrayList<>(clips));
		}
		assertEquals(voice("raj", "2", "rang", "6", "4", "payan"), heard.get(0));
		assertEquals(voice("rang", "6", "4", "payan"), heard.get(1));
		assertEquals(voice("raj", "2", "rang", "6", "4", "payan"), heard.get(2));
		// With gesmat.txt and gesmatplay.txt at 2, only the second D section is played, resuming
		// at its row 1, colour 6, so its knot 7 is heard.
		map("D0001", "J0001", "C0006", "H0001", "D0002", "J0001", "C0006", "H0007", "I0000");
		write("gesmat.txt", "2");
		write("gesmatplay.txt", "2");
		write("lay.txt", "1");
		write("rang.txt", "6");
		write("gereh.txt", "0");
		clips.clear();
		click(launch(), "button2");
		assertEquals(voice("rang", "6", "7", "payan"), clips);
		// A saved knot 5 inside the span of F0002 and F0005 resumes at the next knot, 6.
		map("J0001", "C0005", "F0002", "F0005", "H0006", "I0000");
		write("gesmatplay.txt", "0");
		write("rang.txt", "5");
		write("gereh.txt", "5");
		clips.clear();
		click(launch(), "button2");
		assertEquals(voice("6", "payan"), clips);
	}

	@Test
	public void hundredsAreShortenedAfterTheFirstKnotOfEachHundred() throws Exception {
		map("J0001", "H0198", "H0203", "H0207", "I0000");
		// With sadgan.txt at 1, the first knot in each hundred is read as the hundred clip plus
		// the rest: 198 is 100o then 98, 203 is 200o then 3, and 207 is just 7.
		write("sadgan.txt", "1");
		click(launch(), "button2");
		assertEquals(voice("raj", "1", "100o", "98", "200o", "3", "7", "payan"), clips);
	}

	@Test
	public void aSavedRowColourOrKnotThatTheMapLacksGivesAnErrorAndPauses() throws Exception {
		map("J0001", "C0005", "H0001", "I0000");
		// Row 5 is not in the map: an error dialog shows, the player pauses and nothing is played.
		write("lay.txt", "5");
		Activity player = launch();
		click(player, "button2");
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERRORR", shadowOf(box).getTitle());
		assertEquals("چنین رجی وجود ندارد", shadowOf(box).getMessage());
		assertTrue(paused(player));
		write("lay.txt", "1");
		write("rang.txt", "9");
		player = launch();
		click(player, "button2");
		assertEquals("چنین رج و رنگی وجود ندارد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(paused(player));
		// A missing knot gives the same pause both without a section (0) and within section 1.
		for (String section : new String[] {"0", "1"}) {
			write("gesmatplay.txt", section);
			write("rang.txt", "5");
			write("gereh.txt", "9");
			player = launch();
			click(player, "button2");
			assertEquals("چنین گره ای وجود ندارد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertTrue(paused(player));
		}
		assertTrue(clips.isEmpty());
	}

	@Test
	public void pauseStopsTheReadingAndResumeGoesOn() throws Exception {
		map("J0001", "C0005", "H0001", "H0002", "I0000");
		Activity player = launch();
		// Pauses when knot 1 shows and resumes 500 ms later; seen stops at knot 1 while clips runs
		// on to payan.
		when(() -> text(player, "edittext3").equals("1"), () -> click(player, "button3"));
		long[] pausedAt = {0};
		when(() -> paused(player), () -> pausedAt[0] = System.currentTimeMillis());
		when(() -> pausedAt[0] > 0 && System.currentTimeMillis() > pausedAt[0] + 500, () -> {
			seen.addAll(clips);
			click(player, "button3");
		});
		click(player, "button2");
		assertEquals(voice("raj", "1", "rang", "5", "1"), seen);
		assertEquals(voice("raj", "1", "rang", "5", "1", "2", "payan"), clips);
	}

	@Test
	public void stepBackWhilePausedReplaysTheKnots() throws Exception {
		map("J0001", "C0005", "H0001", "H0002", "H0003", "I0000");
		Activity player = launch();
		// Paused at knot 2, two steps back show knot 1, and resuming replays from there.
		when(() -> text(player, "edittext3").equals("2"), () -> click(player, "button3"));
		when(() -> paused(player), () -> {
			click(player, "button7");
			click(player, "button7");
			seen.add(text(player, "edittext3"));
			clips.clear();
			click(player, "button3");
		});
		click(player, "button2");
		assertEquals(Arrays.asList("1"), seen);
		assertEquals(voice("1", "2", "3", "payan"), clips);
	}

	@Test
	public void optionsPauseAfterAColourOrAfterARow() throws Exception {
		map("J0001", "C0005", "H0001", "I0000");
		Activity player = launch();
		// checkbox1 pauses after each colour, so playback stops after rang 5; with it off and
		// checkbox3 on, playback stops after the row announcement, raj 1.
		click(player, "checkbox1");
		assertEquals("1", read("tavagof_rang.txt"));
		noteAndExitWhenPaused(player);
		click(player, "button2");
		assertEquals(voice("raj", "1", "rang", "5"), seen);
		player = launch();
		click(player, "checkbox1");
		click(player, "checkbox3");
		assertEquals("0", read("tavagof_rang.txt"));
		assertEquals("1", read("tavagof_lay.txt"));
		seen.clear();
		clips.clear();
		noteAndExitWhenPaused(player);
		click(player, "button2");
		assertEquals(voice("raj", "1"), seen);
	}

	@Test
	public void keepScreenOnHoldsAWakeLock() throws Exception {
		Activity player = launch();
		// Each click toggles the wake lock and writes 1 or 0 to roshan.txt.
		click(player, "checkbox2");
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("1", read("roshan.txt"));
		click(player, "checkbox2");
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("0", read("roshan.txt"));
	}

	@Test
	public void anIncomingCallPausesPlayback() throws Exception {
		map("J0001", "C0005", "H0001", "H0002", "I0000");
		Activity player = launch();
		// The host's part: Android creates the service that the player started.
		Robolectric.buildService(pnservice.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		// Sends RINGING once colour 5 shows; the player pauses with a toast and plays nothing
		// after rang 5.
		when(() -> text(player, "edittext2").equals("5"), () -> RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)));
		when(() -> paused(player), () -> {
			seen.add(ShadowToast.getTextOfLatestToast());
			seen.addAll(clips);
			click(player, "button1");
		});
		click(player, "button2");
		assertEquals("تماس ورودی", seen.get(0));
		assertEquals(voice("raj", "1", "rang", "5"), seen.subList(1, seen.size()));
	}
}
