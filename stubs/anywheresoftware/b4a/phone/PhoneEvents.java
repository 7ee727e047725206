// Stand-in for the B4A Phone library's PhoneEvents (not the original): raises
// <event>_phonestatechanged(state, incomingNumber) on each phone state broadcast.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
	public void Initialize(final BA ba, final String eventName) {
		// Only phone state broadcasts are listened for, while B4A's PhoneEvents also raises others
		// such as _batterychanged.
		ba.context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				ba.raiseEvent(this, eventName.toLowerCase(BA.cul) + "_phonestatechanged", intent.getStringExtra(TelephonyManager.EXTRA_STATE), String.valueOf(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)));
			}
		}, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
	}
}
