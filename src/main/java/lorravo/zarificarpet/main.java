/*
 * Launcher activity with the same lifecycle scaffolding as the other screens. It also owns the
 * single run of every module's _process_globals, which the other modules reach by looking up this
 * class at run time. Its create handler fills in any settings file that is missing from internal
 * storage, then starts code_play and finishes itself, so it never stays on screen.
 */
package lorravo.zarificarpet;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	/**
	 * Static, so it holds for the whole process; it is set to true before any _process_globals
	 * call, so if one of them throws, the RuntimeException propagates and later calls do not try
	 * again.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation builds processBA; later ones finish an earlier instance that is
		// still reachable.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorravo.zarificarpet", "lorravo.zarificarpet.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
			this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		}
		if (fullScreen) {
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout runs afterFirstLayout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the layout has a width, then fixes the layout params to the
			// measured size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorravo.zarificarpet", "lorravo.zarificarpet.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Runs the guarded block below directly; the other modules reach it by looking this class
		// up at run time.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler below finishes this screen, so resume is raised only if this instance
		// is still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Cleared so a queued WaitForLayout stops and the static handlers no longer reach this
		// screen.
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
	// Every module's process globals run once per process, whichever activity starts first.
	if (main.processGlobalsRun == false) {
		main.processGlobalsRun = true;
		try {
			// The order is fixed with main first; pnservice's step is the one that does work here,
			// creating _pe, which its service_create then initializes.
			main._process_globals();
			code_play._process_globals();
			pnservice._process_globals();
			starter._process_globals();
			tanzimat._process_globals();
			goyesh._process_globals();
			speed._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public lorravo.zarificarpet.code_play _code_play = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Each settings file that the screens read is put in place with its default when it is missing,
// then the player opens.
_makefile("gesmat.txt","0");
_makefile("gesmatplay.txt","0");
_makefile("lay.txt","1");
_makefile("rang.txt","0");
_makefile("gereh.txt","0");
_makefile("sadgan.txt","0");
_makefile("tavagof_lay.txt","0");
_makefile("tavagof_rang.txt","0");
_makefile("roshan.txt","0");
_makefile("andnoy.txt","0");
_makefile("goyesh.txt","1");
_makefile("info.txt","");
_makefile("speed.txt","");
_makefile("colorlist.txt","");
// code_play is started before this screen finishes, so the launcher is not left under the player.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._code_play.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _makefile(String _name,String _value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name,_value);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
