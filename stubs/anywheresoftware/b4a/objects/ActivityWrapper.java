// Stand-in for the B4A runtime's ActivityWrapper (not the original). LoadLayout inflates
// res/layout/<name in lower case> and binds each view with an id to the activity's _<id> field.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class ActivityWrapper {
	private final BA ba;

	/**
	 * eventName is not stored in this stub, unlike the B4A wrapper, which raises the activity's
	 * events under it.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		int id = ba.activity.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.activity.getPackageName());
		bind(LayoutInflater.from(ba.activity).inflate(id, ba.vg, false), ba);
	}

	private void bind(View v, BA ba) throws Exception {
		if (v.getParent() == null)
			ba.vg.addView(v);
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			Field f = ba.activity.getClass().getField("_" + name);
			ViewWrapper<?> w = (ViewWrapper<?>) f.get(ba.activity);
			if (w == null)
				f.set(ba.activity, w = (ViewWrapper<?>) f.getType().newInstance());
			w.setObject(v);
			w.innerInitialize(ba, name);
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
		}
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}
}
