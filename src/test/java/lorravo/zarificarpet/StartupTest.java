/*
 * Checks the first launch. Missing settings files get defaults: mostly "0", "1" for lay and
 * goyesh, and empty info, speed and colorlist. Files that already exist are kept, and the player
 * that opens shows their values.
 */
package lorravo.zarificarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class StartupTest extends Host {
	@Test
	public void launchOnAFreshInstallWritesTheDefaultsAndOpensThePlayer() throws Exception {
		Activity player = launch();
		assertTrue(player instanceof code_play);
		for (String zero : new String[] {"gesmat", "gesmatplay", "rang", "gereh", "sadgan", "tavagof_lay", "tavagof_rang", "roshan", "andnoy"})
			assertEquals(zero, "0", read(zero + ".txt"));
		assertEquals("1", read("lay.txt"));
		assertEquals("1", read("goyesh.txt"));
		for (String empty : new String[] {"info", "speed", "colorlist"})
			assertEquals(empty, "", read(empty + ".txt"));
		assertEquals("1", text(player, "edittext1"));
		assertFalse(view(player, "edittext4").isShown());
	}

	@Test
	public void launchKeepsTheSettingsThatAreThere() throws Exception {
		// Only lay.txt exists beforehand; its 7 survives the defaults and reaches edittext1.
		write("lay.txt", "7");
		Activity player = launch();
		assertEquals("7", read("lay.txt"));
		assertEquals("7", text(player, "edittext1"));
	}
}
