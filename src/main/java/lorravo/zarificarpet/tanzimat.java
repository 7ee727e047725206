/*
 * Runs a settings screen that loads numeric settings from small text files in the app's internal
 * folder into input fields, lets the user edit them, and writes them back before opening
 * code_play. It also looks up a row and knot in the encoded code.txt map and plays audio clips
 * from the assets that speak the stored color number. It can also import a map package from a
 * chosen zip file or a downloaded zip, unzipping it only after checking every entry stays inside
 * the internal folder. Control follows the B4A lifecycle: onCreate, then WaitForLayout polling,
 * then afterFirstLayout, which raises globals, then activity_create, then activity_resume. The
 * static fields and mostCurrent are shared by every handler, and _tmp is shared scratch text for
 * file reads and decoding.
 */
package lorravo.zarificarpet;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.AB.ABZipUnzip.ABZipUnzip;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Only one instance is meant to be visible at a time. Static settings fields persist for the whole
 * process, while _globals recreates the view wrappers for each new instance.
 */
public class tanzimat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set back to null in onPause. Every static handler below
	 * reaches its views and helpers through this reference.
	 */
	public static tanzimat mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero layout width, and stops further polling once
	 * set.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create is raised. It decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by later instances, so events
	 * still have a target after the activity is recreated.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Applied in onCreate together with includeTitle before setContentView, because Android
	 * requires window features to be requested before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so the next onCreate can finish it
     * if it still exists.
     */
    public static WeakReference<Activity> previousOne;
    	public Common __c = null;
	public stringfunctions _sf = null;
	/**
	 * Static, so one player serves the whole process. It is created in _process_globals and
	 * initialized again on each lookup in _button4_click.
	 */
	public static MediaPlayerWrapper _mediaplayer1 = null;
	/**
	 * Section count read from gesmat.txt. A value of 0 hides the section field and its label.
	 */
	public static int _tx_gesmat_tedad = 0;
	/**
	 * Stored section number from gesmatplay.txt. _button1_click compares the edited section
	 * against it.
	 */
	public static int _tx_gesmatplay = 0;
	public ButtonWrapper _button1 = null;
	/**
	 * Row read from lay.txt. _row receives the same value and is what _button1_click writes back
	 * when nothing was edited.
	 */
	public static int _tx_lay = 0;
	public static int _tx_rang = 0;
	public EditTextWrapper _edittext1 = null;
	public EditTextWrapper _edittext3 = null;
	public EditTextWrapper _edittext4 = null;
	/**
	 * Knot number from gereh.txt, copied into _shomareh for the unchanged-save path.
	 */
	public static int _tx_gereh = 0;
	public ButtonWrapper _button2 = null;
	public ButtonWrapper _button3 = null;
	/**
	 * Value from sadgan.txt. Zero shows button3 and anything else shows button2; the visible
	 * button is then the stored form of this setting.
	 */
	public static int _tx_sadgan = 0;
	/**
	 * Voice choice from goyesh.txt. Values 1 to 4 pick an asset folder prefix, and any other value
	 * leaves the prefix empty.
	 */
	public static int _tx_goyesh = 0;
	public ButtonWrapper _button8 = null;
	public ButtonWrapper _button9 = null;
	public static int _row = 0;
	public static int _color = 0;
	public static int _shomareh = 0;
	public EditTextWrapper _edittext2 = null;
	public ButtonWrapper _button4 = null;
	/**
	 * Scratch text reused by every file read and by the decoding loop. It is cleared after each
	 * use.
	 */
	public static String _tmp = "";
	public static String _path_voice = "";
	public ButtonWrapper _button5 = null;
	public ButtonWrapper _button6 = null;
	public ButtonWrapper _button7 = null;
	public ABZipUnzip _ab_zip = null;
	public LabelWrapper _label6 = null;
	public EditTextWrapper _edittext5 = null;
	public EditTextWrapper _edittext6 = null;
	/**
	 * Mode from andnoy.txt. A value of 1 fills the color spinner, and 2 hides the lookup controls
	 * and changes how _button1_click writes the color.
	 */
	public static int _andnoy = 0;
	public LabelWrapper _label5 = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label3 = null;
	public LabelWrapper _label4 = null;
	public List _list1 = null;
	public SpinnerWrapper _spinner1 = null;
	public httpjob _j = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public code_play _code_play = null;
	public goyesh _goyesh = null;
	public pnservice _pnservice = null;
	public speed _speed = null;
	public starter _starter = null;


    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorravo.zarificarpet", "lorravo.zarificarpet.tanzimat");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tanzimat).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
		// Cleared here and set again in afterFirstLayout, so nothing uses a stale activity context
		// while the layout is pending.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts 5 ms later, and only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. Once a size exists, it pins the
	 * layout params to the measured pixels and runs afterFirstLayout exactly once, guarded by the
	 * afterFirstLayout flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				// Fixing the params to the measured size lets layouts loaded later in
				// activity_create see final dimensions.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Builds the activity-level BA, resets the view id counter and raises globals before
	 * activity_create, so the wrappers exist before the layout binds to them. It then raises
	 * activity_resume, because onResume ran before this point.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorravo.zarificarpet", "lorravo.zarificarpet.tanzimat");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting ids at 0 makes views loaded by this instance get ids from a fresh sequence.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lorravo.zarificarpet.tanzimat", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals live in the main module and are run by reflection before this activity's
        // own globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tanzimat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance, so the resume step is
		// skipped when this is no longer the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tanzimat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from API 11, so menu items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch(Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Items wait here until onCreateOptionsMenu builds the real menu. The list is created on first
	 * use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises that name followed by
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick instead of the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
	public static Class<?> getObject() {
		return tanzimat.class;
	}
	/**
	 * Both flags stay null until the first key event, then cache whether the key handlers exist.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handed to the handler queue and consumed at once, so
			// the key handler runs after the current key dispatch finishes.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity, and any other key falls through to the system.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Consumed when activity_keyup returns null or true. Otherwise the system handles the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the first layout is pending, so a pause that early raises
        // no event.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing becomes the UserClosed flag: true when the activity is closing, false when
        // it is only covered.
        BA.LogInfo("** Activity (tanzimat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that will come back is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns, and drops the event if another instance
     * became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tanzimat) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, then to any registered hook with the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Looks up the main module by package name and calls its initializeProcessGlobals. Any reflection
 * failure becomes a RuntimeException, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads the layout, then reads gesmat, gesmatplay, lay, rang, gereh, sadgan, andnoy and goyesh
 * from internal text files in that order. Each value is parsed as a double and truncated to int,
 * so "7" becomes 7 and "7.0" becomes 7.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
mostCurrent._activity.LoadLayout("Tanzimat",mostCurrent.activityBA);
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"gesmat.txt");
_tx_gesmat_tedad = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
if (_tx_gesmat_tedad>0) { 
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setText((Object)(" تعداد قسمت ها:"+BA.NumberToString(_tx_gesmat_tedad)));
 }else {
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5.setText((Object)(0));
 };
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"gesmatplay.txt");
_tx_gesmatplay = (int)(Double.parseDouble(mostCurrent._tmp));
// This runs after the branch above, so the section field always ends up showing the stored
// section, even when that branch set it to 0 and hid it.
mostCurrent._edittext5.setText((Object)(_tx_gesmatplay));
mostCurrent._tmp = "";
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"lay.txt");
_tx_lay = (int)(Double.parseDouble(mostCurrent._tmp));
_row = _tx_lay;
mostCurrent._edittext1.setText((Object)(_tx_lay));
// The same row goes into edittext1, used for saving, and edittext2, used for the knot lookup.
mostCurrent._edittext2.setText((Object)(_tx_lay));
mostCurrent._tmp = "";
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"rang.txt");
_tx_rang = (int)(Double.parseDouble(mostCurrent._tmp));
_color = _tx_rang;
mostCurrent._edittext4.setText((Object)(_tx_rang));
mostCurrent._tmp = "";
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"gereh.txt");
_tx_gereh = (int)(Double.parseDouble(mostCurrent._tmp));
_shomareh = _tx_gereh;
mostCurrent._edittext3.setText((Object)(_tx_gereh));
mostCurrent._tmp = "";
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"sadgan.txt");
_tx_sadgan = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// A stored 0 shows button3. This must run before the andnoy check below, which can hide button3
// again.
if (_tx_sadgan==0) { 
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._tmp = "";
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"andnoy.txt");
_andnoy = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// Mode 2 hides the lookup controls and button3, overriding the visibility set just above.
if (_andnoy==2) { 
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"goyesh.txt");
_tx_goyesh = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// The string helper is initialized here, before any handler below calls its methods.
mostCurrent._sf._initialize(processBA);
if (_andnoy==1) { 
mostCurrent._spinner1.setColor(((int)0x1c4a1c));
mostCurrent._list1 = File.ReadList(File.getDirInternal(),"colorlist.txt");
if (mostCurrent._list1.getSize()>0) { 
mostCurrent._spinner1.Add(BA.NumberToString(0));
mostCurrent._spinner1.AddAll(mostCurrent._list1);
 };
 // the spinner holds a leading "0" item and the list, or nothing when the list is empty
final int limit154 = mostCurrent._spinner1.getSize()-1;
// Keeps the last spinner index whose text equals the stored color. With items "0", "3", "5" and
// color 5, _i becomes 2; with no match _i stays 0.
for (int _i1 = 0; _i1 <= limit154; _i1++) {
if ((mostCurrent._spinner1.GetItem(_i1)).equals(BA.NumberToString(_tx_rang))) { 
_i = _i1;
 };
 }
mostCurrent._spinner1.setSelectedIndex(_i);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Saves the settings after checking that the row and color fields are filled and the row is not
 * "0". If row, color and section all equal the loaded values, the values read at create are
 * written back, which keeps the stored knot. Otherwise the new row, color and section are saved
 * and the knot is reset to 0; for example, loaded row 7 with knot 40 changed to row 8 stores row 8
 * and knot 0.
 */
public static String  _button1_click() throws Exception{
int _txlay = 0;
int _txrang = 0;
int _txgesmat = 0;
if ((mostCurrent._edittext1.getText()).equals("") == false && (mostCurrent._edittext4.getText()).equals("") == false && (mostCurrent._edittext1.getText()).equals("0") == false) { 
_txlay = (int)(Double.parseDouble(mostCurrent._edittext1.getText()));
_txrang = (int)(Double.parseDouble(mostCurrent._edittext4.getText()));
// The section field is parsed even when hidden; activity_create, _button5_click and _button7_click
// all leave a number in it.
_txgesmat = (int)(Double.parseDouble(mostCurrent._edittext5.getText()));
if (_txlay==_tx_lay && _txrang==_tx_rang && _txgesmat==_tx_gesmatplay) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt",BA.NumberToString(_row));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt",BA.NumberToString(_color));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gereh.txt",BA.NumberToString(_shomareh));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gesmatplay.txt",BA.NumberToString(_tx_gesmatplay));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تغییر در اطلاعات",anywheresoftware.b4a.keywords.Common.False);
// A section past the count is refused before any file is written, and the activity remains open.
if (_txgesmat>_tx_gesmat_tedad) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("قسمت بیش از حد است",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt",BA.NumberToString(_txlay));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt",BA.NumberToString(_txrang));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gereh.txt",BA.NumberToString(0));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gesmatplay.txt",BA.NumberToString(_txgesmat));
 };
// In mode 2 a changed row also stores color 0, overwriting the color written just above. For
// example, row 7 changed to 8 with color 3 stores row 8 and color 0.
if (_txlay!=_tx_lay && _andnoy==2) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt",BA.NumberToString(_txlay));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt",BA.NumberToString(0));
 };
// The toggle is saved from button visibility: 1 when button2 shows, 0 when button3 shows. When
// mode 2 has hidden both buttons, sadgan.txt is left as it was.
if (mostCurrent._button2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt",BA.NumberToString(1));
 };
if (mostCurrent._button3.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt",BA.NumberToString(0));
 };
mostCurrent._activity.Finish();
// getObject is static, so this call reaches code_play even though the _code_play field is never
// assigned here.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._code_play.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا اطلاعات رج و رنگ را درست وارد کنید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * button2 and button3 swap visibility with each other; _button1_click later saves which one is
 * showing.
 */
public static String  _button2_click() throws Exception{
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button3_click() throws Exception{
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Finds the color in effect at the row in edittext2 and the knot in edittext3 by scanning the
 * decoded records of code.txt, then plays rang.mp3 followed by the spoken color number.
 */
public static String  _button4_click() throws Exception{
// An empty field or the literal text "0" is rejected in either field. The two parses below still
// need both fields to hold numbers.
if ((mostCurrent._edittext2.getText()).equals("") == false && (mostCurrent._edittext3.getText()).equals("") == false && (mostCurrent._edittext2.getText()).equals("0") == false && (mostCurrent._edittext3.getText()).equals("0") == false) { 
int _find_lay = 0;
int _txlay = (int)(Double.parseDouble(mostCurrent._edittext2.getText()));
int _txgereh = (int)(Double.parseDouble(mostCurrent._edittext3.getText()));
int _rang = 0;
String _code = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"code.txt");
 // the decode key is built from the 9th and 17th characters of the code file
String _ramz_asl = mostCurrent._sf._vvvv5(_code,(int) (9),(int) (1))+mostCurrent._sf._vvvv5(_code,(int) (17),(int) (1));
// The first record read starts at position 21, just past a 20-character header, and each pass
// moves on 5 characters: 21, 26, 31 and so on.
double _file_pos = 20;
 // walk the 5-character records after the header until the requested knot is found
while (true) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(_code,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
// The decoded record is one type letter followed by four digits, and the digits are read below as
// a number.
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,_ramz_asl);
String _tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
// The I record ends the map, so the knot is not there.
if ((_tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("چنین گره ای وجود ندارد",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// _find_lay latches to 1 at the first J record whose value equals the number from _edittext2. H
// and F records are only tested after that point, so a knot number that also occurs under an
// earlier J is not matched there.
if ((_tashkhis).equals("J") && _find_lay==0) { 
// The digits after the letter become the row number, so a record decoding to "J0007" matches row
// 7.
if ((int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))))==_txlay) { 
_find_lay = (int)(1);
 };
 };
// C records update _rang whether or not _find_lay is set, so the value spoken is the last C seen
// before the matching H or F record.
if ((_tashkhis).equals("C")) { 
// A record decoding to "C0012" sets _rang to 12.
_rang = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
 };
if ((_tashkhis).equals("H") && _find_lay==1) { 
if ((int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))))==_txgereh) { 
_file_pos = _file_pos-5;
if (true) break;
 };
 };
// An F record starts a knot range. The range end comes from the next record's digits, whatever its
// letter, and that record is consumed here.
if ((_tashkhis).equals("F") && _find_lay==1) { 
 // an "F" record is followed by a record holding the end of the range
int _first_gereh = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(_code,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,_ramz_asl);
int _last_gereh = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
// The range is inclusive: with _first_gereh = 10 and _last_gereh = 14, knots 10 through 14 all
// match.
if (_txgereh>=_first_gereh && _txgereh<=_last_gereh) { 
_file_pos = _file_pos-5;
if (true) break;
 };
 };
 }
// The voice folder prefix selects which set of recordings is played. With a voice value outside 1
// to 4, clips are loaded from the asset root.
mostCurrent._path_voice = "";
if (_tx_goyesh==1) { 
mostCurrent._path_voice = "m-t/";
 };
if (_tx_goyesh==2) { 
mostCurrent._path_voice = "m-f/";
 };
if (_tx_goyesh==3) { 
mostCurrent._path_voice = "w-t/";
 };
if (_tx_goyesh==4) { 
mostCurrent._path_voice = "w-f/";
 };
// The player is initialized on each click under the event name MediaPlayer1, then loaded with the
// lead-in clip.
_mediaplayer1.Initialize2(processBA,"MediaPlayer1");
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"rang.mp3");
_mediaplayer1.Play();
// A one-second pause lets the lead-in clip play before _khandan loads the next clip into the same
// player.
_sleep((long) (1000));
_khandan(_rang);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا رج را وارد کنید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies a chosen file from external storage into the internal test.zip and unzips it only when
 * zipEntriesInside accepts every entry. Whether or not it unzipped, OK resets row and color and
 * re-reads the section count. An empty chosen name changes nothing.
 */
public static String  _button5_click() throws Exception{
InputDialog.FileDialog _fd = new InputDialog.FileDialog();
_fd.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
_fd.setFilePath(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
_fd.Show("انتخاب فایل","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null));
String _rtnfile = _fd.getChosenName();
String _rtnpath = _fd.getFilePath();
if ((_rtnfile).equals("") == false) { 
// The file is copied only when OK was chosen.
if (_fd.getResponse()==android.content.DialogInterface.BUTTON_POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_rtnpath,_rtnfile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test.zip");
if (zipEntriesInside(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test.zip"),anywheresoftware.b4a.keywords.Common.File.getDirInternal())) { 
mostCurrent._ab_zip.ABUnzip(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test.zip"),anywheresoftware.b4a.keywords.Common.File.getDirInternal());
 };
// Row 1 and color 0 differ from most stored values, so the next save through _button1_click
// usually takes the changed path and resets the knot.
mostCurrent._edittext1.setText((Object)(1));
mostCurrent._edittext4.setText((Object)(0));
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"gesmat.txt");
_tx_gesmat_tedad = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
if (_tx_gesmat_tedad>0) { 
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setText((Object)(" تعداد قسمت ها:"+BA.NumberToString(_tx_gesmat_tedad)));
 }else {
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5.setText((Object)(0));
 };
 };
 };
return "";
}
/**
 * Starts a download of the map named in edittext6, unless a file with exactly that name, without
 * .zip, already exists internally. The request is the server text, then the name, then .zip; with
 * name map1 it ends in map1.zip. The result arrives in _jobdone.
 */
public static String  _button6_click() throws Exception{
if ((mostCurrent._edittext6.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("نام نقشه خالی است",anywheresoftware.b4a.keywords.Common.False);
 }else {
String _text = mostCurrent._edittext6.getText();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_text)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._j._initialize(processBA,"",tanzimat.getObject());
// server.txt in the internal folder, when present, holds the maps server's address instead.
String _server = "https://downloads.example/images/";
// Trimming drops spaces and line breaks around the stored address, so the name is joined directly
// after it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server.txt")) { 
_server = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server.txt").trim();
 };
mostCurrent._j._download(_server+_text+".zip");
 };
 };
return "";
}
/**
 * Unzips the downloaded abc.zip into the internal folder when every entry stays inside it. It then
 * resets row and color, appends the color list to the spinner and refreshes the section display.
 */
public static String  _button7_click() throws Exception{
if (zipEntriesInside(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"abc.zip"),anywheresoftware.b4a.keywords.Common.File.getDirInternal())) { 
mostCurrent._ab_zip.ABUnzip(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"abc.zip"),anywheresoftware.b4a.keywords.Common.File.getDirInternal());
 };
mostCurrent._edittext1.setText((Object)(1));
mostCurrent._edittext4.setText((Object)(0));
mostCurrent._list1 = File.ReadList(File.getDirInternal(),"colorlist.txt");
if (mostCurrent._list1.getSize()>0) { 
mostCurrent._spinner1.Add(BA.NumberToString(0));
mostCurrent._spinner1.AddAll(mostCurrent._list1);
 };
mostCurrent._tmp = File.ReadString(File.getDirInternal(),"gesmat.txt");
_tx_gesmat_tedad = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
if (_tx_gesmat_tedad>0) { 
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setText((Object)(" تعداد قسمت ها:"+BA.NumberToString(_tx_gesmat_tedad)));
 }else {
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5.setText((Object)(0));
 };
return "";
}
/**
 * Closes this screen before opening goyesh. _button9_click does the same for speed.
 */
public static String  _button8_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._goyesh.getObject()));
return "";
}
public static String  _button9_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._speed.getObject()));
return "";
}
/**
 * Any real change of the section text resets the row to 1 and the color to 0.
 */
public static String  _edittext5_textchanged(String _oldtext,String _newtext) throws Exception{
if ((_oldtext).equals(_newtext) == false) { 
mostCurrent._edittext1.setText((Object)(1));
mostCurrent._edittext4.setText((Object)(0));
 };
return "";
}
/**
 * Raised from afterFirstLayout before activity_create. It resets every static setting to 0 and
 * gives this instance new wrappers for its layout to bind.
 */
public static String  _globals() throws Exception{
mostCurrent._sf = new stringfunctions();
_tx_gesmat_tedad = 0;
_tx_gesmatplay = 0;
mostCurrent._button1 = new ButtonWrapper();
_tx_lay = 0;
_tx_rang = 0;
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._edittext3 = new EditTextWrapper();
mostCurrent._edittext4 = new EditTextWrapper();
_tx_gereh = 0;
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
_tx_sadgan = 0;
_tx_goyesh = 0;
mostCurrent._button8 = new ButtonWrapper();
mostCurrent._button9 = new ButtonWrapper();
_row = 0;
_color = 0;
_shomareh = 0;
mostCurrent._edittext2 = new EditTextWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._tmp = "";
mostCurrent._path_voice = "";
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._button6 = new ButtonWrapper();
mostCurrent._button7 = new ButtonWrapper();
mostCurrent._ab_zip = new ABZipUnzip();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._edittext5 = new EditTextWrapper();
mostCurrent._edittext6 = new EditTextWrapper();
_andnoy = 0;
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._list1 = new List();
mostCurrent._spinner1 = new SpinnerWrapper();
mostCurrent._j = new httpjob();
return "";
}
/**
 * Hides the progress dialog. On success it writes the response body over abc.zip and enables
 * button7, which unzips it; on failure it only shows a toast. The job is released in both cases.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_j._success) { 
File.OutputStreamWrapper _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"abc.zip",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("فایل کپی شد",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("متاسفانه فایل کپی نشد",anywheresoftware.b4a.keywords.Common.False);
 };
_j._release();
return "";
}
/**
 * Speaks a number through asset clips, with a one-second pause after each so clips do not cut each
 * other off. A number whose text is under three characters plays one clip named after it; a
 * three-character multiple of 100, such as 500, plays 500.mp3. Any other three-character number
 * plays the hundreds clip with an "o" suffix, then the remainder clip. Longer text plays nothing.
 */
public static String  _khandan(int _num) throws Exception{
String _nn = "";
String _nn2 = "";
int _i1 = 0;
int _i2 = 0;
_nn = BA.NumberToString(_num);
_nn2 = mostCurrent._sf._vvvvvvv4(_nn);
_i1 = (int)(Double.parseDouble(_nn2));
if ((mostCurrent._sf._vvv7(_nn2)<3)) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+_nn2+".mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
 };
if ((mostCurrent._sf._vvv7(_nn2)==3)) { 
if ((_i1%100)==0) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+_nn2+".mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
 }else {
 // a three-digit number is spoken as its hundreds followed by the remainder
String _sad = mostCurrent._sf._vvv6(_nn2,(long) (1));
String _baghi = mostCurrent._sf._vvvvv7(_nn2,(long) (2));
_i1 = (int)(Double.parseDouble(_sad));
_i2 = (int)(Double.parseDouble(_baghi));
// When _sad parses to 3, the first clip is 300o.mp3.
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString((_i1*100))+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_i2)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
 };
 };
return "";
}
/**
 * Runs once per process, so the single player is shared by every instance.
 */
public static String  _process_globals() throws Exception{
_mediaplayer1 = new MediaPlayerWrapper();
return "";
}
/**
 * Waits by looping until the current time passes start plus _msec; with 1000 that is just over one
 * second. DoEvents lets queued UI events run, so other handlers can run during the wait.
 */
public static String  _sleep(long _msec) throws Exception{
long _start = 0L;
_start = DateTime.getNow();
 // busy-wait while still processing UI events
while (!(DateTime.getNow()>_start+_msec)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Resolves each entry's target path canonically inside the folder and returns false as soon as one
 * lands outside it; an entry named ../x, for example, is rejected. An empty archive returns true.
 * Any read error returns false, so that archive is not unzipped. The finally block closes the
 * stream on every path.
 */
private static boolean zipEntriesInside(String _zipfile,String _dir) {
try {
String _base = new java.io.File(_dir).getCanonicalPath();
java.util.zip.ZipInputStream _zin = new java.util.zip.ZipInputStream(new java.io.FileInputStream(_zipfile));
try {
java.util.zip.ZipEntry _entry;
while ((_entry = _zin.getNextEntry()) != null) {
String _target = new java.io.File(_dir,_entry.getName()).getCanonicalPath();
if (!_target.equals(_base) && !_target.startsWith(_base + java.io.File.separator)) {
return false;
}
}
} finally {
_zin.close();
}
return true;
} catch (java.io.IOException _e) {
return false;
}
}
/**
 * Copies the chosen spinner value into the color field, where _button1_click reads it.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
mostCurrent._edittext4.setText(_value);
return "";
}
/**
 * Turns a 5-character record into a type letter and four digits using the 2-character key. The
 * first character picks the letter through a fixed digit table, and any other character leaves the
 * letter empty. The key characters are parsed as digits k1 and k2.
 */
public static String  _zarifi_decode(String _num_hex,String _ramz) throws Exception{
String[] _line = new String[6];
Arrays.fill(_line, "");
String[] _ramz_str = new String[3];
Arrays.fill(_ramz_str, "");
int _k1 = 0;
int _k2 = 0;
int _n1 = 0;
int _n2 = 0;
int _n3 = 0;
int _n4 = 0;
String _tashkhis = "";
_line[(int) (1)] = mostCurrent._sf._vvvv5(_num_hex,(int) (1),(int) (1));
_line[(int) (2)] = mostCurrent._sf._vvvv5(_num_hex,(int) (2),(int) (1));
_line[(int) (3)] = mostCurrent._sf._vvvv5(_num_hex,(int) (3),(int) (1));
_line[(int) (4)] = mostCurrent._sf._vvvv5(_num_hex,(int) (4),(int) (1));
_line[(int) (5)] = mostCurrent._sf._vvvv5(_num_hex,(int) (5),(int) (1));
_ramz_str[(int) (1)] = mostCurrent._sf._vvvv5(_ramz,(int) (1),(int) (1));
_ramz_str[(int) (2)] = mostCurrent._sf._vvvv5(_ramz,(int) (2),(int) (1));
 // the first digit selects the record type letter
if (_line[(int) (1)].equals("0")) { 
_tashkhis = "A";}
else if (_line[(int) (1)].equals("1")) { 
_tashkhis = "B";}
else if (_line[(int) (1)].equals("2")) { 
_tashkhis = "G";}
else if (_line[(int) (1)].equals("3")) { 
_tashkhis = "J";}
else if (_line[(int) (1)].equals("4")) { 
_tashkhis = "D";}
else if (_line[(int) (1)].equals("5")) { 
_tashkhis = "C";}
else if (_line[(int) (1)].equals("6")) { 
_tashkhis = "E";}
else if (_line[(int) (1)].equals("7")) { 
_tashkhis = "F";}
else if (_line[(int) (1)].equals("8")) { 
_tashkhis = "H";}
else if (_line[(int) (1)].equals("9")) { 
_tashkhis = "I";};
// Both key characters must be digits, or the parse fails before any record digit is produced.
_k1 = (int)(Double.parseDouble(_ramz_str[(int) (1)]));
_k2 = (int)(Double.parseDouble(_ramz_str[(int) (2)]));
 // the second and fourth characters are shifted back by fixed offsets and the key digits
_line[(int) (2)] = BA.ObjectToString(Common.Chr(Common.Asc(BA.ObjectToChar(_line[(int) (2)]))-18-_k1));
_line[(int) (4)] = BA.ObjectToString(Common.Chr(Common.Asc(BA.ObjectToChar(_line[(int) (4)]))-21-_k2));
// After the shifts each character must be a digit. With k1 = 2, a character with code 70 drops by
// 20 to code 50, which is the digit 2.
_n1 = (int)(Double.parseDouble(_line[(int) (2)]));
_n2 = (int)(Double.parseDouble(_line[(int) (3)]));
_n3 = (int)(Double.parseDouble(_line[(int) (4)]));
_n4 = (int)(Double.parseDouble(_line[(int) (5)]));
 // each digit has its lowest bit flipped
if ((_n1%2)==1) { 
_n1 = (int) (_n1-1);}
else {
_n1 = (int) (_n1+1);};
if ((_n2%2)==1) { 
_n2 = (int) (_n2-1);}
else {
_n2 = (int) (_n2+1);};
if ((_n3%2)==1) { 
_n3 = (int) (_n3-1);}
else {
_n3 = (int) (_n3+1);};
// The flip pairs 0 with 1, 2 with 3 and so on up to 8 with 9, so every result stays a single
// digit.
if ((_n4%2)==1) { 
_n4 = (int) (_n4-1);}
else {
_n4 = (int) (_n4+1);};
// Letter and digits are joined, for example "C" with 0, 0, 1, 2 giving "C0012".
return _tashkhis+BA.NumberToString(_n1)+BA.NumberToString(_n2)+BA.NumberToString(_n3)+BA.NumberToString(_n4);
}
}
