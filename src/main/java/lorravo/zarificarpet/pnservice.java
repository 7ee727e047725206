/*
 * Service that sets code_play._ring_test true whenever PhoneEvents reports the RINGING state. On
 * its first creation in the process it builds its own processBA and runs main's process globals,
 * which create _pe, before service_create initializes _pe with the event prefix pe. onStartCommand
 * returns START_NOT_STICKY, so Android does not restart it on its own after killing it.
 */
package lorravo.zarificarpet;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class pnservice extends Service {
	static pnservice mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return pnservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is null only on the first creation in the process; the process globals must
		// run before service_create, since _pe is created there.
		if (processBA == null) {
			processBA = new BA(this, null, null, "lorravo.zarificarpet", "lorravo.zarificarpet.pnservice");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		}
		BA.LogInfo("** Service (pnservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (pnservice) Start **");
		processBA.raiseEvent(null, "service_start");
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (pnservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static String  _pe_phonestatechanged(String _state,String _incomingnumber) throws Exception{
// A ringing phone sets the flag that the player's loop reads: it toasts and pauses.
if ((_state).equals("RINGING")) { 
// No other state touches the flag, and nothing in this service sets it back to false.
code_play._ring_test = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _process_globals() throws Exception{
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
return "";
}
public static String  _service_create() throws Exception{
// _pe is null here unless _process_globals has already run, which onCreate ensures before raising
// service_create.
_pe.Initialize(processBA,"pe");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
}
