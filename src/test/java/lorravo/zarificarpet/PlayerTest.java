/*
 * Drives the player screen (code_play) under Robolectric through the Host helpers. Each test
 * writes some .txt settings files, launches, then checks what the player did with them: which
 * views show which values, that it holds a wake lock and starts pnservice, how the back key and
 * button1 differ, and that button6 hands the saved values to tanzimat.
 */
package lorravo.zarificarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends Host {
	@Test
	public void opensWithTheSavedMapInfoPositionAndOptions() throws Exception {
		// The two lines of info.txt land in label5 and label8, in that order.
		write("info.txt", "Garden\nTabriz\n");
		write("gesmat.txt", "3");
		write("gesmatplay.txt", "2");
		write("lay.txt", "4");
		write("rang.txt", "5");
		write("gereh.txt", "6");
		write("tavagof_rang.txt", "1");
		write("roshan.txt", "1");
		Activity player = launch();
		assertEquals("Garden", text(player, "label5"));
		assertEquals("Tabriz", text(player, "label8"));
		assertEquals("4", text(player, "edittext1"));
		assertEquals("5", text(player, "edittext2"));
		assertEquals("6", text(player, "edittext3"));
		// With gesmat at 3, edittext4 shows and carries gesmatplay's 2; StartupTest shows it
		// hidden when gesmat is at its default 0.
		assertTrue(view(player, "edittext4").isShown());
		assertEquals("2", text(player, "edittext4"));
		// Only two of the flag files are set to 1 (tavagof_lay is left to its default), so exactly
		// one of the three boxes stays clear.
		assertTrue(((CheckBox) view(player, "checkbox1")).isChecked());
		assertFalse(((CheckBox) view(player, "checkbox3")).isChecked());
		assertTrue(((CheckBox) view(player, "checkbox2")).isChecked());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// getNextStartedService pops the earliest service start the shadow application recorded,
		// so pnservice must be the first service the player starts.
		assertEquals(pnservice.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void exitClosesThePlayerAndBackOnlyToasts() {
		Activity player = launch();
		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// Back only raises a toast and leaves the activity running; button1 is the sole way out,
		// as the next assertions show.
		assertEquals("لطفا کلید خروج را بزنید", ShadowToast.getTextOfLatestToast());
		assertFalse(player.isFinishing());
		click(player, "button1");
		assertTrue(player.isFinishing());
	}

	@Test
	public void settingsButtonOpensTheSettingsWithTheSavedValues() throws Exception {
		write("lay.txt", "4");
		write("rang.txt", "5");
		write("gereh.txt", "6");
		Activity player = launch();
		click(player, "button6");
		assertTrue(player.isFinishing());
		Activity settings = next();
		assertTrue(settings instanceof tanzimat);
		// The same values move to other fields on this screen: rang's 5 is in edittext4 here but
		// in edittext2 on the player.
		assertEquals("4", text(settings, "edittext1"));
		assertEquals("5", text(settings, "edittext4"));
		assertEquals("6", text(settings, "edittext3"));
		// gesmat is left at its default 0, so edittext5 stays hidden; button3 showing and button2
		// hidden is the off state of the sadgan toggle.
		assertFalse(view(settings, "edittext5").isShown());
		assertTrue(view(settings, "button3").isShown());
		assertFalse(view(settings, "button2").isShown());
	}
}
