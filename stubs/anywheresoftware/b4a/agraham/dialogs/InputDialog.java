// Stand-in for agraham's Dialogs library (not the original): a modal FileDialog listing the files
// of FilePath. Show returns once a button is pressed, running DoEvents meanwhile.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;
import java.util.Collections;

public class InputDialog {
	public static class FileDialog {
		private String filePath = "";
		private String chosenName = "";
		private int response;
		private boolean answered;

		/**
		 * Ignored in this stub, whereas the library's dialog turns on fast scrolling of its list.
		 */
		public void setFastScroll(boolean fastScroll) {
		}

		public void setFilePath(String path) {
			filePath = path;
		}

		public String getFilePath() {
			return filePath;
		}

		public String getChosenName() {
			return chosenName;
		}

		public int getResponse() {
			return response;
		}

		/**
		 * icon is ignored in this stub and the dialog shows no icon.
		 */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final ArrayList<String> names = new ArrayList<String>();
			java.io.File[] files = new java.io.File(filePath).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].isFile())
					names.add(files[i].getName());
			}
			Collections.sort(names);
			DialogInterface.OnClickListener button = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					response = which;
				}
			};
			chosenName = "";
			response = DialogInterface.BUTTON_NEUTRAL;
			answered = false;
			AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title)
					.setSingleChoiceItems(names.toArray(new String[0]), -1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							chosenName = names.get(which);
						}
					}).setPositiveButton(positive, button).setNeutralButton(cancel, button)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface d) {
							answered = true;
						}
					});
			if (negative.length() > 0)
				b.setNegativeButton(negative, button);
			b.show();
			while (!answered)
				Common.DoEvents();
			return response;
		}
	}
}
