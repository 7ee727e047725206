// Stand-in for the B4A runtime's Common keywords (not the original): only the members that the
// modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 in this stub, whereas B4A reports the device's screen density.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Runnable mark = new Runnable() {
		public void run() {
		}
	};
	private static Method next;

	/** Dispatches the main thread's messages that are due, then lets a millisecond pass. */
	public static void DoEvents() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			MessageQueue queue = Looper.myQueue();
			// An asynchronous end mark is due now and passes a layout barrier, so next() never
			// waits: every message due before it is dispatched first.
			Message end = Message.obtain(BA.handler, mark);
			end.setAsynchronous(true);
			BA.handler.sendMessage(end);
			for (Message m = (Message) next.invoke(queue); m != end; m = (Message) next.invoke(queue))
				m.getTarget().dispatchMessage(m);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		SystemClock.sleep(1);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns at once in this stub, whereas B4A's Msgbox waits for the answer before returning.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void ProgressDialogHide() {
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}
}
