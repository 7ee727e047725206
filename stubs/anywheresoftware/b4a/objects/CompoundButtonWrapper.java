// Stand-in for the B4A runtime's CompoundButtonWrapper (not the original): a check box raising
// <event>_checkedchange(checked) when the module has that sub.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		public void innerInitialize(final BA ba, final String eventName) {
			super.innerInitialize(ba, eventName);
			if (ba.subExists(eventName + "_checkedchange")) {
				getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton b, boolean checked) {
						ba.raiseEvent(b, eventName + "_checkedchange", checked);
					}
				});
			}
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
