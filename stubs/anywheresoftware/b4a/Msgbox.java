// Stand-in for the B4A runtime's Msgbox state (not the original): Common.Msgbox shows a plain
// message box that stays until it is answered.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean addToWaitingList) {
	}
}
