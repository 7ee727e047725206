/*
 * Activity that stores the chosen voice: each of its four buttons writes its number, 1 to 4, to
 * goyesh.txt in internal storage, then closes this screen and starts tanzimat. On the first
 * creation in the process, onCreate builds processBA; on later creations it finishes a
 * still-living earlier instance. It then installs a full-screen layout, and WaitForLayout polls
 * every 5 ms until that layout has a width. Then afterFirstLayout builds the per-activity state,
 * runs process globals through main and this module's own globals, and raises create, then resume.
 * The static handlers reach the screen only through mostCurrent, which onCreate and onResume set
 * and onPause clears.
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

public class goyesh extends Activity implements B4AActivity{
	/**
	 * The static handlers below, such as _save, reach the views and the activity only through this
	 * field, so they rely on it being set while the screen is in front.
	 */
	public static goyesh mostCurrent;
	/**
	 * Reset to false on every onCreate and set true once WaitForLayout has run afterFirstLayout,
	 * so a runnable that is still queued stops after the first success.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout has raised activity_create, so that handler sees
	 * true exactly once per process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a paused screen can still be collected; set in onPause when the screen is not
     * finishing, read by the next onCreate and cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Later creations reuse processBA; an earlier instance that paused without finishing and
		// is still reachable is finished, so one copy of the screen remains.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorravo.zarificarpet", "lorravo.zarificarpet.goyesh");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (goyesh).");
				p.finish();
			}
		}
		// requestFeature has to run before setContentView below, or Android throws.
		if (!includeTitle) {
			this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		}
		if (fullScreen) {
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		mostCurrent = this;
		// Stays null until afterFirstLayout stores a weak reference to this instance's activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl goes to startFromActivity, and when that call returns true it is also posted to run 5
		// ms later.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms until the current layout is measured, then runs afterFirstLayout
	 * once; it quits without reposting when that is already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet; a layout measured on the third
			// poll starts the screen after about 15 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, e.g. a measured 720 by 1280 becomes
			// fixed params of 720 by 1280.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Another instance may have become current during the wait; only the current one builds
		// its state.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorravo.zarificarpet", "lorravo.zarificarpet.goyesh");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Process globals run before this module's globals and before create, so the handlers find
		// them ready; main runs them only once per process.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (goyesh) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after create, so resume is raised only for an instance that is still
		// current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (goyesh) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return goyesh.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// _activity is still null when the screen pauses before its first layout, so no pause
		// event is raised for a screen that was never created.
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (goyesh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		// isFinishing is passed as the UserClosed flag: true when the screen is closing, false
		// when it is only put in the background.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only a screen that is not finishing is remembered, so a later onCreate can finish it.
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
	try {
		// Looks up main by the package name at run time and calls its initializeProcessGlobals;
		// any failure is rethrown unchecked.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public lorravo.zarificarpet.tanzimat _tanzimat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// _firsttime is not read, so the layout loads on every creation.
mostCurrent._activity.LoadLayout("Goyesh",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
// Each click handler passes its own button's number, e.g. button 3 stores "3".
_save((int) (1));
return "";
}
public static String  _button2_click() throws Exception{
_save((int) (2));
return "";
}
public static String  _button3_click() throws Exception{
_save((int) (3));
return "";
}
public static String  _button4_click() throws Exception{
_save((int) (4));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Saves the chosen voice (1 m-t, 2 m-f, 3 w-t, 4 w-f) and goes back to the settings
public static String  _save(int _voice) throws Exception{
// Overwrites goyesh.txt with the number as text, e.g. 2 becomes "2"; main only seeds "1" when the
// file is missing.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"goyesh.txt",BA.NumberToString(_voice));
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._tanzimat.getObject()));
return "";
}
}
