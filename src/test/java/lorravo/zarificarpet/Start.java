/*
 * A diagnostic test with no assertions: it opens the launcher's screen and walks its whole window,
 * decor included, depth-first through print.
 */
package lorravo.zarificarpet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app from its launcher under Robolectric and prints the screen that opens: each bound view's id, text, and whether it shows. */
public class Start extends Host {
	@Test
	public void start() {
		Activity screen = launch();
		System.out.println("screen " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	static void print(View v) {
		// Ids whose top byte is 0x7f belong to the app's own resources. Framework views are not
		// printed, but their children are still walked.
		if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f)
			System.out.println(v.getResources().getResourceEntryName(v.getId()) + "\t\"" + (v instanceof TextView ? ((TextView) v).getText() : "") + "\"\t" + (v.isShown() ? "shown" : "hidden"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
