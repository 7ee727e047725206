// Stand-in for the B4A runtime's BALayout (not the original): the activity's root view.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}

	/**
	 * Empty in this stub; the scale is not stored.
	 */
	public static void setDeviceScale(float scale) {
	}
}
