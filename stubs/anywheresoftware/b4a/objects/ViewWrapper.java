// Stand-in for the B4A runtime's ViewWrapper (not the original): a view bound by LoadLayout, raising
// <event>_click when the module has that sub.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object view) {
		this.view = (T) view;
	}

	public void innerInitialize(final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}
}
