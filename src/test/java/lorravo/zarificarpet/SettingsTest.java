/*
 * Tests the tanzimat settings screen, which is always reached by launching the player and pressing
 * button6. The tests check what Save (button1) writes back to the .txt files and when it refuses,
 * how the colour spinner is filled, and how button4 speaks a knot's colour as recorded clips. They
 * also check that the goyesh and speed sub-screens save values the player then uses. settings()
 * takes the started activity with next(), while started() only peeks, so it can prove that nothing
 * was started.
 */
package lorravo.zarificarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends Host {
	/**
	 * Every call launches a fresh player, so a second settings() in one test reads the files as
	 * the last save left them.
	 */
	static Activity settings() {
		Activity player = launch();
		click(player, "button6");
		return next();
	}

	static void type(Activity a, String id, String text) {
		((EditText) view(a, id)).setText(text);
	}

	/**
	 * A peek rather than a pop: true while any activity start is still queued.
	 */
	static boolean started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
	}

	@Test
	public void colourListIsFilledAndSelectedWhenTheMapHasOne() throws Exception {
		// andnoy 1 turns the colour list on. The spinner then holds a leading "0" plus the three
		// lines ("0","3","5","8"), so 4 items, and rang 5 selects position 2.
		write("andnoy.txt", "1");
		write("colorlist.txt", "3\n5\n8");
		write("rang.txt", "5");
		Spinner list = view(settings(), "spinner1");
		assertEquals(4, list.getCount());
		assertEquals("0", list.getItemAtPosition(0));
		assertEquals(2, list.getSelectedItemPosition());
		// An empty colorlist gives no items at all, not even the leading "0".
		write("colorlist.txt", "");
		assertEquals(0, ((Spinner) view(settings(), "spinner1")).getCount());
	}

	@Test
	public void mapWithoutColoursHidesTheColourInputs() throws Exception {
		// andnoy 2 hides every colour input, and the hundreds toggle button3 with them.
		write("andnoy.txt", "2");
		Activity s = settings();
		for (String id : new String[] {"spinner1", "edittext2", "edittext3", "button4", "button3"})
			assertFalse(id, view(s, id).isShown());
	}

	@Test
	public void saveWithAChangedRowWritesItAndReturnsToThePlayer() throws Exception {
		write("gereh.txt", "6");
		Activity s = settings();
		type(s, "edittext1", "3");
		type(s, "edittext4", "2");
		click(s, "button1");
		assertEquals("تغییر در اطلاعات", ShadowToast.getTextOfLatestToast());
		assertEquals("3", read("lay.txt"));
		assertEquals("2", read("rang.txt"));
		assertEquals("0", read("gereh.txt"));
		assertEquals("0", read("gesmatplay.txt"));
		assertEquals("0", read("sadgan.txt"));
		assertTrue(s.isFinishing());
		assertTrue(next() instanceof code_play);
	}

	/**
	 * When nothing changed, Save shows no toast and writes no resets: gereh keeps 6.
	 */
	@Test
	public void saveWithNothingChangedKeepsTheProgress() throws Exception {
		write("lay.txt", "4");
		write("rang.txt", "5");
		write("gereh.txt", "6");
		click(settings(), "button1");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("4", read("lay.txt"));
		assertEquals("6", read("gereh.txt"));
		assertTrue(next() instanceof code_play);
	}

	/**
	 * Typing into edittext5 also puts 1 back into edittext1 (see
	 * changingTheSectionResetsRowAndColour). That is why the second click passes the row check and
	 * fails on section 4 > gesmat 3 instead.
	 */
	@Test
	public void saveRefusesAnEmptyRowAndASectionPastTheCount() throws Exception {
		write("gesmat.txt", "3");
		Activity s = settings();
		type(s, "edittext1", "");
		click(s, "button1");
		assertEquals("لطفا اطلاعات رج و رنگ را درست وارد کنید", ShadowToast.getTextOfLatestToast());
		type(s, "edittext5", "4");
		click(s, "button1");
		assertEquals("قسمت بیش از حد است", ShadowToast.getTextOfLatestToast());
		assertFalse(s.isFinishing());
		assertFalse(started());
	}

	@Test
	public void saveWithAChangedRowOfAMapWithoutColoursResetsTheColour() throws Exception {
		// With andnoy 2 a changed row writes rang as 0, even though rang.txt held 5.
		write("andnoy.txt", "2");
		write("rang.txt", "5");
		Activity s = settings();
		type(s, "edittext1", "3");
		click(s, "button1");
		assertEquals("3", read("lay.txt"));
		assertEquals("0", read("rang.txt"));
	}

	@Test
	public void hundredsToggleIsSavedWithTheSettings() throws Exception {
		Activity s = settings();
		// The toggle only flips the two buttons; sadgan.txt changes when button1 saves.
		click(s, "button3");
		assertTrue(view(s, "button2").isShown());
		assertFalse(view(s, "button3").isShown());
		click(s, "button1");
		assertEquals("1", read("sadgan.txt"));
		s = settings();
		click(s, "button2");
		click(s, "button1");
		assertEquals("0", read("sadgan.txt"));
	}

	@Test
	public void speaksTheColourOfAKnotInARow() throws Exception {
		// From the asserts: row 1 knot 4 speaks colour 3, row 1 knot 6 colour 7 and row 2 knot 1
		// colour 4. Each spoken colour is the rang clip followed by its number. Row 2 knot 9 only
		// toasts and adds no clip.
		map("J0001", "C0003", "H0001", "F0002", "F0005", "C0007", "H0006", "J0002", "C0004", "H0001", "I0000");
		Activity s = settings();
		type(s, "edittext2", "1");
		type(s, "edittext3", "4");
		click(s, "button4");
		type(s, "edittext3", "6");
		click(s, "button4");
		type(s, "edittext2", "2");
		type(s, "edittext3", "1");
		click(s, "button4");
		type(s, "edittext3", "9");
		click(s, "button4");
		assertEquals("چنین گره ای وجود ندارد", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("m-t/rang.mp3", "m-t/3.mp3", "m-t/rang.mp3", "m-t/7.mp3", "m-t/rang.mp3", "m-t/4.mp3"), clips);
		// Row 0 and an empty knot field get the same toast. ShadowToast.reset() clears the latest
		// one, so the last assert proves a new toast was shown.
		type(s, "edittext2", "0");
		click(s, "button4");
		assertEquals("لطفا رج را وارد کنید", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		type(s, "edittext2", "1");
		type(s, "edittext3", "");
		click(s, "button4");
		assertEquals("لطفا رج را وارد کنید", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changingTheSectionResetsRowAndColour() throws Exception {
		write("lay.txt", "4");
		write("rang.txt", "5");
		Activity s = settings();
		type(s, "edittext5", "2");
		// The section's text-changed event resets the row to 1 and the colour to 0, overriding the
		// saved 4 and 5.
		assertEquals("1", text(s, "edittext1"));
		assertEquals("0", text(s, "edittext4"));
	}

	@Test
	public void pickingAColourPutsItInTheColourField() throws Exception {
		write("andnoy.txt", "1");
		write("colorlist.txt", "3\n5\n8");
		Activity s = settings();
		((Spinner) view(s, "spinner1")).setSelection(3);
		// idle() is needed because the spinner reports a new selection through a posted callback;
		// position 3 is "8".
		idle();
		assertEquals("8", text(s, "edittext4"));
	}

	@Test
	public void voiceIsSavedAndThePlayerSpeaksWithIt() throws Exception {
		map("J0001", "I0000");
		Activity s = settings();
		click(s, "button8");
		Activity voice = next();
		assertTrue(voice instanceof goyesh);
		click(voice, "button3");
		// Pressing button3 on goyesh saves 3 and returns to tanzimat. The player's button2 then
		// speaks from w-t instead of m-t: raj, the row number 1, then payan.
		assertEquals("3", read("goyesh.txt"));
		assertTrue(next() instanceof tanzimat);
		click(launch(), "button2");
		assertEquals(Arrays.asList("w-t/raj.mp3", "w-t/1.mp3", "w-t/payan.mp3"), clips);
	}

	@Test
	public void delaysAreSavedAndThePlayerWaitsThem() throws Exception {
		map("J0001", "C0001", "H0001", "I0000");
		Activity s = settings();
		click(s, "button9");
		Activity speed = next();
		type(speed, "edittext1", "500");
		type(speed, "edittext2", "800");
		type(speed, "edittext3", "0");
		click(speed, "button1");
		// The three fields are saved as lines of speed.txt in field order.
		assertEquals("500\n800\n0", read("speed.txt"));
		assertTrue(next() instanceof tanzimat);
		write("rang.txt", "1");
		Activity player = launch();
		// The clock is read just before the click, so the check assumes that button2 plays every
		// clip and delay before it returns. The inline list sums to 500 + 1200 + 1200 + 800 + 1000
		// = 4700 ms.
		long start = System.currentTimeMillis();
		click(player, "button2");
		// rang, 500, colour 1 (1200), knot 1 (1200), 800, payan (1000)
		assertTrue(System.currentTimeMillis() - start >= 4700);
	}
}
