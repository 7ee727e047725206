/*
 * Drives a playback screen that reads the encoded file code.txt from internal storage in
 * 5-character records, decodes each one with _zarifi_decode, and speaks row, section, color, count
 * and knot numbers by loading mp3 assets into one shared MediaPlayerWrapper. The Android lifecycle
 * methods create the BA runtime objects, wait for the first layout, and then raise
 * activity_create, which loads the layout and restores the saved settings from small text files.
 * Pressing button2 runs _button2_click, which seeks to a saved position and then loops. Inside
 * that loop it pumps events with DoEvents, so the pause, back-step, exit and settings buttons can
 * change shared statics such as _play_pause, _app_pause, the _agab flags and _file_pos while it
 * runs. After each spoken F or H record the position is written back to lay.txt, rang.txt and
 * gereh.txt, and a later run resumes from there.
 */
package lorravo.zarificarpet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields hold state for the whole process and survive when the instance is recreated.
 * mostCurrent points at the live instance and is null between onPause and the next onResume.
 */
public class code_play extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below reaches the
	 * views through it, so those handlers assume an instance is live.
	 */
	public static code_play mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout. This keeps the first-layout work
	 * to one run per instance, even when several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It chooses the
	 * process-setup path in onCreate and is passed on to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing, so that a newer onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to subExists: null means it has not been asked yet, so the lookup runs once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Builds the root layout and then hands control to WaitForLayout. The real create work waits until
 * the layout has been measured.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        
        // The process BA and the display density are set up once per process. Later creations take
        // the else branch and finish any leftover paused instance, so only one instance remains.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorravo.zarificarpet", "lorravo.zarificarpet.code_play");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (code_play).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below. fullScreen and
		// includeTitle are constants, so both of these branches always take the same path.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the weak activity BA link until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted 5 ms later only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout. It stops quietly if that work already ran or
	 * if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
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
	/**
	 * Builds the per-instance BA bound to the layout and raises events in a fixed order: process
	 * globals, activity globals, activity_create, then activity_resume. activity_create depends on
	 * this order, because it loads views into the wrapper fields that _globals creates. Returns at
	 * once if another instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorravo.zarificarpet", "lorravo.zarificarpet.code_play");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lorravo.zarificarpet.code_play", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
		
        BA.LogInfo("** Activity (code_play) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so recreated instances report isFirst false and onCreate
		// takes the previousOne path.
		isFirst = false;
		// activity_create may have caused another instance to become current. In that case no
		// resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (code_play) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later. A failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
                e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items in the order of the calls, and onCreateOptionsMenu adds them to the menu in
	 * that same order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only if an activity_actionbarhomeclick handler exists,
	 * and lets a hook take over the whole menu. Otherwise each collected item becomes a MenuItem
	 * whose click raises the lower-cased event name plus _click. Returns false when no item was
	 * ever added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed. Every other item falls
  * through to the framework.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
	 if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
	}
	else
		return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
	/**
	 * Raises the item's event with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return code_play.class;
	}
    /**
     * Raises activity_keypress; a null or true result consumes the key. An unconsumed back key
     * finishes the activity. kc is only used when the object is posted instead of run directly.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish(); 
				return true;
			}
		    return false;
		}
    	
    }
    /**
     * When an activity_keypress handler exists, a back key on API 18 and later is reported as
     * handled at once and the event runs on the next handler pass. Other keys are raised
     * immediately. Without a handler every key goes to the framework.
     */
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		if (keyCode == KeyEvent.KEYCODE_BACK &&
    				android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk); 
            	return true;
    		}
    		else {
    			if (new HandleKeyDelayed().runDirectly(keyCode))
    				return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }	
	/**
	 * Same pattern as onKeyDown for activity_keyup, except that no key is ever deferred.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return this new intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing beyond the super call while _activity is null, which is the case until the
     * first layout has finished. Open message boxes are dismissed before activity_pause is raised,
     * with isFinishing passed as the user-closed flag.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (code_play) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing it makes pending ResumeMessage and WaitForLayout runs for this instance return
        // without doing anything.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Resume is raised through a posted ResumeMessage only for an instance whose first layout is
     * done. For a new instance afterFirstLayout raises it instead.
     */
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
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. A pause in between therefore suppresses it.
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
            BA.LogInfo("** Activity (code_play) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	
	/**
	 * Result data goes to processBA first, then the hook receives only the two codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		 
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	

/**
 * Raises the globals event, which leads to _globals.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Finds the class named by the package plus .main through reflection and runs its static
 * initializeProcessGlobals. Any failure, including a missing class, is rethrown unchecked and
 * stops the create.
 */
public static void initializeProcessGlobals() {
    try {
    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
	throw new RuntimeException(e);
    }}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wake = null;
public adr.stringfunctions.stringfunctions _sf = null;
public lorravo.zarificarpet.main _main = null;
public lorravo.zarificarpet.pnservice _pnservice = null;
public lorravo.zarificarpet.starter _starter = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public lorravo.zarificarpet.tanzimat _tanzimat = null;
public lorravo.zarificarpet.goyesh _goyesh = null;
public lorravo.zarificarpet.speed _speed = null;
/**
 * One player carries all the speech. Each Load replaces the previous clip, so clips are spaced
 * with fixed _sleep waits rather than completion events.
 */
public static MediaPlayerWrapper _mediaplayer1 = null;
/**
 * Checked on every playback pass. If it is true while playing, playback pauses with a toast. It is
 * cleared on every pass and again at create.
 */
public static boolean _ring_test = false;
/**
 * Folder prefix for the voice assets, picked in activity_create from _tx_goyesh values 1 to 4. Any
 * other value leaves it empty, so assets load from the asset root.
 */
public static String _path_voice = "";
/**
 * True while paused, and flipped only by _button3_click. While it is true the playback loop keeps
 * pumping events but reads no records.
 */
public static boolean _play_pause = false;
/**
 * Set by the exit and settings buttons so that a running playback loop breaks on its next pass.
 * The loop clears it again on the way out.
 */
public static boolean _app_pause = false;
/**
 * _tx_gesmat_tedad and _tx_gesmatplay, read at create, decide whether section filtering applies.
 * _tx_lay, _tx_rang and _tx_gereh hold the saved position that _button2_click seeks to, where 0
 * means the value is not set.
 */
public static int _tx_gesmat_tedad = 0;
public static int _tx_gesmatplay = 0;
public static int _tx_lay = 0;
public static int _tx_rang = 0;
public static int _tx_gereh = 0;
public static int _tx_fasele = 0;
public static int _tx_goyesh = 0;
public static int _tx_sadgan = 0;
/**
 * Hundreds part of the last spoken knot number. Together with _aval_sadgan it decides whether
 * _khandan receives the full number or only the part below the hundred.
 */
public static int _num_sadgan = 0;
public static int _gesmat = 0;
public static int _row = 0;
public static int _color = 0;
public static int _tedad = 0;
public static int _shomareh = 0;
public static String _tmp = "";
public static String _file_str = "";
/**
 * Offset of the next record. Each read passes _file_pos+1 and then adds 5, and every seek error or
 * reset puts it back to 20. It is a double and is cast to int at each use.
 */
public static double _file_pos = 0.0;
/**
 * Key built once per playback from _file_str and passed to every _zarifi_decode call.
 */
public static String _ramz_asl = "";
/**
 * Type letter of the last decoded record, A to J as mapped in _zarifi_decode, or empty when the
 * leading character was not a digit.
 */
public static String _tashkhis = "";
public static int _num_num = 0;
public static boolean _aval_sadgan = false;
public static int _aval_sadgan_tmp = 0;
public static int _zaman_fasele = 0;
/**
 * Set by the C and E records that are spoken. With checkbox1 checked, the loop pauses once at the
 * end of that pass and clears the flag.
 */
public static boolean _tavagof = false;
/**
 * Back-step state for _button7_click. _agab_lay blocks further steps once a row start has been
 * reached. _agab_rang makes an H step walk back to that color's C record. Both are cleared on
 * resume.
 */
public static boolean _agab_rang = false;
public static boolean _agab_lay = false;
public static int _tavagof_lay = 0;
public static int _tavagof_rang = 0;
public static int _roshan = 0;
public static int _andnoy = 0;
/**
 * Delays in milliseconds, read from items 0 to 2 of speed.txt. They are used after a cue clip,
 * after a knot number, and once per unit of span for an F pair.
 */
public static int _speed_gesmat = 0;
public static int _speed_gereh = 0;
public static int _speed_ela = 0;
public LabelWrapper _label1 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label8 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button6 = null;
public EditTextWrapper _edittext1 = null;
public EditTextWrapper _edittext2 = null;
public EditTextWrapper _edittext3 = null;
public EditTextWrapper _edittext5 = null;
public ButtonWrapper _button7 = null;
/**
 * Lines of info.txt. Items 0 and 1 are shown in label5 and label8.
 */
public List _list1 = null;
public List _list2 = null;
public LabelWrapper _label9 = null;
public EditTextWrapper _edittext4 = null;
/**
 * Loads the layout, initializes the player, then restores each setting from its own file in
 * internal storage. Every numeric file goes through Double.parseDouble and is then truncated to an
 * int. An empty or non-numeric value therefore throws, and create stops there with the later
 * settings left unread.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Code_Play",mostCurrent.activityBA);
_mediaplayer1.Initialize2(processBA,"MediaPlayer1");
mostCurrent._list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"info.txt");
// A non-empty info.txt must hold at least two items, since index 1 is read without a check.
if (mostCurrent._list1.getSize()>0) { 
mostCurrent._label5.setText(BA.ObjectToCharSequence(mostCurrent._list1.Get((int) (0))));
mostCurrent._label8.setText(BA.ObjectToCharSequence(mostCurrent._list1.Get((int) (1))));
 };
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gesmat.txt");
_tx_gesmat_tedad = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gesmatplay.txt");
_tx_gesmatplay = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// The section label and field appear only when gesmat.txt holds a positive count. Otherwise they
// keep their layout visibility.
if (_tx_gesmat_tedad>0) { 
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_tx_gesmatplay));
 };
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt");
_tx_lay = (int)(Double.parseDouble(mostCurrent._tmp));
// _row, _color and _shomareh start at the saved values, so the gate checks during the seek and the
// first pass use them.
_row = _tx_lay;
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_tx_lay));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt");
_tx_rang = (int)(Double.parseDouble(mostCurrent._tmp));
_color = _tx_rang;
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_tx_rang));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gereh.txt");
_tx_gereh = (int)(Double.parseDouble(mostCurrent._tmp));
_shomareh = _tx_gereh;
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_tx_gereh));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"goyesh.txt");
_tx_goyesh = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt");
_tx_sadgan = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_lay.txt");
_tavagof_lay = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// Only the value 1 checks the box; any other number unchecks it. The same rule holds for
// tavagof_rang.txt and roshan.txt below.
if (_tavagof_lay==1) { 
mostCurrent._checkbox3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkbox3.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_rang.txt");
_tavagof_rang = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
if (_tavagof_rang==1) { 
mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"roshan.txt");
_roshan = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
// The saved screen-on value takes effect at once. A value of 1 keeps the device awake through
// PhoneWakeState, and anything else releases it.
if (_roshan==1) { 
mostCurrent._checkbox2.setChecked(anywheresoftware.b4a.keywords.Common.True);
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkbox2.setChecked(anywheresoftware.b4a.keywords.Common.False);
Phone.PhoneWakeState.ReleaseKeepAlive();
 };
mostCurrent._tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"andnoy.txt");
_andnoy = (int)(Double.parseDouble(mostCurrent._tmp));
mostCurrent._tmp = "";
mostCurrent._list2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"speed.txt");
// A non-empty speed.txt must hold at least three items. When it is empty, all three delays stay at
// the 0 that _globals set.
if (mostCurrent._list2.getSize()>0) { 
_speed_gesmat = (int)(BA.ObjectToNumber(mostCurrent._list2.Get((int) (0))));
_speed_gereh = (int)(BA.ObjectToNumber(mostCurrent._list2.Get((int) (1))));
_speed_ela = (int)(BA.ObjectToNumber(mostCurrent._list2.Get((int) (2))));
 };
mostCurrent._sf._initialize(processBA);
_play_pause = anywheresoftware.b4a.keywords.Common.False;
_app_pause = anywheresoftware.b4a.keywords.Common.False;
_tavagof = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tmp = "";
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
// The service is started on every create, not only on the first one.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._pnservice.getObject()));
_ring_test = anywheresoftware.b4a.keywords.Common.False;
_agab_rang = anywheresoftware.b4a.keywords.Common.False;
_agab_lay = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Consumes the back key and shows a toast, so back never finishes this screen. Other keys return
 * false and fall through to normal handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا کلید خروج را بزنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets _app_pause before finishing, so a playback loop still running inside DoEvents breaks out on
 * its next pass.
 */
public static String  _button1_click() throws Exception{
_app_pause = anywheresoftware.b4a.keywords.Common.True;
_mediaplayer1.Stop();
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs the whole playback inside this click: reset, load, seek, then a loop that decodes and
 * speaks one record per pass. The loop calls DoEvents and _sleep, both of which pump events, so
 * other click handlers run nested inside it and change the statics it reads. Every seek error
 * shows a message, resets _file_pos to 20, calls _button3_click and returns without entering the
 * loop.
 */
public static String  _button2_click() throws Exception{
// Fresh for each click. Each seek sets these as it matches records in order.
boolean _find_lay = false;
boolean _find_rang = false;
boolean _find_gereh = false;
int _search_gesmat = 0;
mostCurrent._file_str = "";
_file_pos = 0;
mostCurrent._ramz_asl = "";
mostCurrent._tashkhis = "";
_num_num = (int) (0);
_num_sadgan = (int) (0);
_aval_sadgan = anywheresoftware.b4a.keywords.Common.True;
_tavagof = anywheresoftware.b4a.keywords.Common.False;
_gesmat = (int) (0);
if (_ring_test==anywheresoftware.b4a.keywords.Common.True) { 
_ring_test = anywheresoftware.b4a.keywords.Common.False;
 };
// The start button stays hidden for the whole run while the pause/resume button is shown.
// Back-step and settings stay disabled until a pause.
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._file_str = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"code.txt");
// the key is made of the 9th and 17th characters of the file
mostCurrent._ramz_asl = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (9),1)+mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (17),1);
// Records are read from offset 20 onward.
_file_pos = 20;
// This seek runs with a saved row, color and knot and no section chosen. It matches a J record for
// the row, then a C for the color after it, then an H or F for the knot. _file_pos is left after
// that record, so playback resumes with the record that follows it. Reaching I means the knot does
// not exist.
if (_tx_gesmatplay==0 && _tx_gereh!=0 && _tx_rang!=0 && _tx_lay!=0) { 
_find_gereh = anywheresoftware.b4a.keywords.Common.False;
// Each pass reads at _file_pos+1, advances 5 and decodes. No step back is made after the knot
// matches.
while (_find_gereh==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین گره ای وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
if ((mostCurrent._tashkhis).equals("J") && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if ((mostCurrent._tashkhis).equals("C") && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_rang) { 
_find_rang = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (((mostCurrent._tashkhis).equals("H") || (mostCurrent._tashkhis).equals("F")) && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.True && _find_gereh==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_gereh) { 
_find_gereh = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
;
 };
// Seek for a saved row and color with no knot and no section. Unlike the knot seek, a J that comes
// after the row was found ends in an error, because the row held no matching color. On a match
// _file_pos moves back 5, so the C record itself plays first and announces the color.
if (_tx_gesmatplay==0 && _tx_gereh==0 && _tx_rang!=0 && _tx_lay!=0) { 
_find_rang = anywheresoftware.b4a.keywords.Common.False;
while (_find_rang==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رج و رنگی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
if ((mostCurrent._tashkhis).equals("J") && _find_lay==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رنگی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
if ((mostCurrent._tashkhis).equals("J") && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if ((mostCurrent._tashkhis).equals("C") && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_rang) { 
_find_rang = anywheresoftware.b4a.keywords.Common.True;
_file_pos = _file_pos-5;
 };
 };
}
;
if (_find_rang==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رج و رنگی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
 };
// Seek for a saved row only. On a match _file_pos steps back 5 so the J record replays. For row 1
// it restarts at 20 instead, so any records before the first J are played as well.
if (_tx_gesmatplay==0 && _tx_gereh==0 && _tx_rang==0 && _tx_lay!=0) { 
while (_find_lay==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("J")) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
_file_pos = _file_pos-5;
if (_tx_lay==1) { 
_file_pos = 20;
 };
 };
 };
if ((mostCurrent._tashkhis).equals("I") && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رجی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
 }
;
 };
// Section-aware seeks. A D record sets _search_gesmat, and J, C, H or F records count only while
// it equals the saved section, so a row number repeated across sections is matched in the chosen
// one. Each seek also sets _gesmat, which the playback gate compares with _tx_gesmatplay. With no
// row saved, no seek runs and _gesmat waits for the first D.
if (_tx_gesmatplay!=0) { 
if (_tx_gereh!=0 && _tx_rang!=0 && _tx_lay!=0) { 
_search_gesmat = (int) (0);
while (_find_gereh==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین گره ای وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
// D records are tracked whether or not anything has matched yet, so _search_gesmat always names
// the section the current record lies in.
if ((mostCurrent._tashkhis).equals("D")) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_search_gesmat = _num_num;
 };
if ((mostCurrent._tashkhis).equals("J") && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if ((mostCurrent._tashkhis).equals("C") && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_rang) { 
_find_rang = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (((mostCurrent._tashkhis).equals("H") || (mostCurrent._tashkhis).equals("F")) && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.True && _find_gereh==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_gereh) { 
_find_gereh = anywheresoftware.b4a.keywords.Common.True;
_gesmat = _search_gesmat;
 };
 };
}
;
 };
// Row and color inside the chosen section. On a match _file_pos steps back 5 so the C record
// replays.
if (_tx_gereh==0 && _tx_rang!=0 && _tx_lay!=0) { 
while (_find_rang==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("D")) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_search_gesmat = _num_num;
 };
if ((mostCurrent._tashkhis).equals("J") && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if ((mostCurrent._tashkhis).equals("C") && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.True && _find_rang==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_rang) { 
_find_rang = anywheresoftware.b4a.keywords.Common.True;
_file_pos = _file_pos-5;
_gesmat = _search_gesmat;
 };
 };
if ((mostCurrent._tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رج و رنگی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
}
;
 };
// Row inside the chosen section. On a match _file_pos steps back 5 so the J record replays. Unlike
// the seek without sections, row 1 gets no special restart at 20.
if (_tx_gereh==0 && _tx_rang==0 && _tx_lay!=0) { 
while (_find_lay==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._tmp = "";
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("D")) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_search_gesmat = _num_num;
 };
if ((mostCurrent._tashkhis).equals("J") && _search_gesmat==_tx_gesmatplay && _find_lay==anywheresoftware.b4a.keywords.Common.False) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
if (_num_num==_tx_lay) { 
_find_lay = anywheresoftware.b4a.keywords.Common.True;
_file_pos = _file_pos-5;
_gesmat = _search_gesmat;
 };
 };
if ((mostCurrent._tashkhis).equals("I")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("چنین رجی وجود ندارد"),BA.ObjectToCharSequence("ERRORR"),mostCurrent.activityBA);
_file_pos = 20;
_button3_click();
if (true) return "";
 };
}
;
 };
 };
while (mostCurrent._tmp!= null) {
// Queued clicks run here. This is how pause, exit and back-step take effect between records.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_app_pause==anywheresoftware.b4a.keywords.Common.True) { 
_app_pause = anywheresoftware.b4a.keywords.Common.False;
if (true) break; }
;
// An incoming-call flag pauses playback only while it is running. Whether it acted or not, the
// flag is cleared on this pass.
if (_ring_test==anywheresoftware.b4a.keywords.Common.True && _play_pause==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تماس ورودی"),anywheresoftware.b4a.keywords.Common.True);
_button3_click();
_ring_test = anywheresoftware.b4a.keywords.Common.False;
 }else {
_ring_test = anywheresoftware.b4a.keywords.Common.False;
 };
// Records are read only while not paused. A paused loop keeps spinning on DoEvents with _file_pos
// unchanged.
if (_play_pause==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
_file_pos = _file_pos+5;
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
// A and B records are consumed without any sound.
if ((mostCurrent._tashkhis).equals("A")) { 
 }else if((mostCurrent._tashkhis).equals("G")) { 
// For a G record, the single digit after the type letter picks the cue. Digit 1 plays only when
// playback starts from row 1 with no color or knot saved. It reads one extra record and speaks the
// number at 3,3 of that record between the bhkh and rbb clips.
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (1))));
if (_num_num==1 && _tx_lay==1 && _tx_rang==0 && _tx_gereh==0) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"bhkh.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
_file_pos = _file_pos+5;
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (3),(int) (3))));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_num_num)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"rbb.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
 };
// Digit 3 plays pkh and then the number at 3,3 of this record, but only once _row has reached
// _tx_lay.
if (_num_num==3 && _row>=_tx_lay) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"pkh.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (3),(int) (3))));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_num_num)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
};
 }else if((mostCurrent._tashkhis).equals("B")) { 
 }else 
if ((mostCurrent._tashkhis).equals("J")) { 
// _num_sadgan resets at each row, so the first knot of the row is spoken in full.
_num_sadgan = (int) (0);
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_row = _num_num;
// Gate shared by all spoken records: the row must have reached _tx_lay, and either sections are
// off, no section was chosen, or _gesmat matches it. A record that fails the gate is read and
// skipped without any wait.
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_row));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"raj.mp3");
_mediaplayer1.Play();
_sleep((long) (_speed_gesmat));
_khandan(_row);
// With checkbox3 checked, playback pauses after every spoken row.
if (mostCurrent._checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_button3_click();
 };
 };
 }else 
if ((mostCurrent._tashkhis).equals("D")) { 
// _gesmat is updated before the gate, so the gate judges the section this D opens. Example: with
// _tx_gesmat_tedad 3 and _tx_gesmatplay 2, everything after D 1 is skipped silently, and D 2 opens
// the gate.
_num_sadgan = (int) (0);
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_gesmat = _num_num;
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_gesmat));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"gesmat.mp3");
_mediaplayer1.Play();
_sleep((long) (_speed_gesmat));
_khandan(_gesmat);
 };
 }else 
if ((mostCurrent._tashkhis).equals("C")) { 
// _aval_sadgan is set so the first knot of this color that has a hundreds part is spoken in full.
_num_sadgan = (int) (0);
_aval_sadgan = anywheresoftware.b4a.keywords.Common.True;
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_color = _num_num;
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_color));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"rang.mp3");
_mediaplayer1.Play();
_sleep((long) (_speed_gesmat));
_khandan(_color);
_tavagof = anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
if ((mostCurrent._tashkhis).equals("E")) { 
// The count is stored even when the gate is closed. It is shown and spoken only when the gate
// passes.
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_tedad = _num_num;
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(_tedad));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"tedad.mp3");
_mediaplayer1.Play();
_sleep((long) (_speed_gesmat));
_khandan(_tedad);
_tavagof = anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
if ((mostCurrent._tashkhis).equals("F")) { 
// An F record and the record after it form a pair. The first number is spoken, then ela.mp3, then
// the second number, and the final wait is _speed_ela times their difference. Example: F 120
// followed by 135 shows 120-135 and waits 15 * _speed_ela ms. The partner record is read without
// checking its type letter.
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_shomareh = _num_num;
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_shomareh));
// _aval_sadgan_tmp is the truncated hundreds part, so 205 gives 2. Entering a new hundred sets
// _aval_sadgan, and a number above 100 with that flag set is spoken whole once. Later numbers in
// the same hundred drop it. Trace with _tx_sadgan on and a previous knot of 199: 205 is spoken as
// 205, then 206 is spoken as 6.
_aval_sadgan_tmp = (int) (_num_num/(double)100);
if (_aval_sadgan_tmp>_num_sadgan) { 
_aval_sadgan = anywheresoftware.b4a.keywords.Common.True;};
if (_num_num>100 && _aval_sadgan) { 
_num_sadgan = (int) (0);
_aval_sadgan = anywheresoftware.b4a.keywords.Common.False;
 }else {
_num_sadgan = (int) (_num_num/(double)100);
 };
// Round hundreds such as 300 always give _num_sadgan 0, so they are spoken whole.
if (_num_num%100==0) { 
_num_sadgan = (int) (0);};
// With _tx_sadgan set to 0, every knot number is spoken in full.
if (_tx_sadgan==0) { 
_khandan(_shomareh);
 }else {
_khandan((int) (_shomareh-(_num_sadgan*100)));
 };
// Stored after speaking, so the next number is compared against this one's hundred.
_num_sadgan = (int) (_num_num/(double)100);
_sleep((long) (_speed_gereh));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"ela.mp3");
_mediaplayer1.Play();
_sleep((long) (_speed_gereh));
// Holds the first number of the pair until the second has been read, then becomes their
// difference.
_zaman_fasele = _num_num;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
_file_pos = _file_pos+5;
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_shomareh = _num_num;
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(mostCurrent._edittext3.getText()+"-"+BA.NumberToString(_shomareh)));
_zaman_fasele = (int) (_num_num-_zaman_fasele);
_aval_sadgan_tmp = (int) (_num_num/(double)100);
if (_aval_sadgan_tmp>_num_sadgan) { 
_aval_sadgan = anywheresoftware.b4a.keywords.Common.True;};
if (_num_num>100 && _aval_sadgan) { 
_num_sadgan = (int) (0);
_aval_sadgan = anywheresoftware.b4a.keywords.Common.False;
 }else {
_num_sadgan = (int) (_num_num/(double)100);
 };
if (_num_num%100==0) { 
_num_sadgan = (int) (0);};
if (_tx_sadgan==0) { 
_khandan(_shomareh);
 }else {
_khandan((int) (_shomareh-(_num_sadgan*100)));
 };
_num_sadgan = (int) (_num_num/(double)100);
_sleep((long) (_speed_ela*_zaman_fasele));
// Progress is saved after each spoken knot, so a later run can seek back to it.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt",BA.NumberToString(_row));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt",BA.NumberToString(_color));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gereh.txt",BA.NumberToString(_shomareh));
 };
 }else 
if ((mostCurrent._tashkhis).equals("H")) { 
// A single knot. Its number is stored in _shomareh even when the gate is closed, and it is spoken
// and saved with the same hundreds rule as F.
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
_shomareh = _num_num;
if (_row>=_tx_lay && (_tx_gesmat_tedad==0 || _tx_gesmatplay==0 || (_tx_gesmat_tedad>0 && _gesmat==_tx_gesmatplay))) { 
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_shomareh));
_aval_sadgan_tmp = (int) (_num_num/(double)100);
if (_aval_sadgan_tmp>_num_sadgan) { 
_aval_sadgan = anywheresoftware.b4a.keywords.Common.True;};
if (_num_num>100 && _aval_sadgan) { 
_num_sadgan = (int) (0);
_aval_sadgan = anywheresoftware.b4a.keywords.Common.False;
 }else {
_num_sadgan = (int) (_num_num/(double)100);
 };
if (_num_num%100==0) { 
_num_sadgan = (int) (0);};
if (_tx_sadgan==0) { 
_khandan(_shomareh);
 }else {
_khandan((int) (_shomareh-(_num_sadgan*100)));
 };
_num_sadgan = (int) (_num_num/(double)100);
_sleep((long) (_speed_gereh));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lay.txt",BA.NumberToString(_row));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rang.txt",BA.NumberToString(_color));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gereh.txt",BA.NumberToString(_shomareh));
 };
 }else 
if ((mostCurrent._tashkhis).equals("I") && _row>=_tx_lay) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+"payan.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
if (true) break;
 };
 };
// With checkbox1 checked, playback pauses once after a spoken color or count.
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True && _tavagof==anywheresoftware.b4a.keywords.Common.True) { 
_tavagof = anywheresoftware.b4a.keywords.Common.False;
_button3_click();
 };
 }
;
// Reached after either break. Stops the clip and reports completion.
_mediaplayer1.Stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمام شد"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each call flips _play_pause, whatever the caller. The playback code itself calls it for row
 * pauses, color pauses, incoming-call pauses and seek errors.
 */
public static String  _button3_click() throws Exception{
if (_play_pause==anywheresoftware.b4a.keywords.Common.False) { 
_play_pause = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._button3.setText(BA.ObjectToCharSequence("ادامه"));
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_play_pause = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button3.setText(BA.ObjectToCharSequence("توقف"));
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the back-step flags lets _button7_click step again after the next pause.
_agab_rang = anywheresoftware.b4a.keywords.Common.False;
_agab_lay = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Flags the running loop to exit, finishes this screen and opens the tanzimat activity.
 */
public static String  _button6_click() throws Exception{
_app_pause = anywheresoftware.b4a.keywords.Common.True;
_mediaplayer1.Stop();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._tanzimat.getObject()));
return "";
}
/**
 * Back-step, used while paused because that is the only time it is enabled. Each press moves
 * _file_pos back one record and reads it. A, G and B records end the press with _file_pos left on
 * them. The resumed loop reads from the new _file_pos, so the record stepped onto is played again.
 */
public static String  _button7_click() throws Exception{
if (_file_pos>20 && _agab_lay==anywheresoftware.b4a.keywords.Common.False) { 
_file_pos = _file_pos-5;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
if ((mostCurrent._tashkhis).equals("A") == false && (mostCurrent._tashkhis).equals("G") == false && (mostCurrent._tashkhis).equals("B") == false) { 
// Reaching a row start sets _agab_lay, which blocks further steps until resume. It shows the row
// with color and knot set to 0.
if ((mostCurrent._tashkhis).equals("J")) { 
_agab_lay = anywheresoftware.b4a.keywords.Common.True;
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_num_num));
_num_num = (int) (0);
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_num_num));
_num_num = (int) (0);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_num_num));
 }else 
if ((mostCurrent._tashkhis).equals("D")) { 
 }else 
if ((mostCurrent._tashkhis).equals("G")) { 
 }else 
if ((mostCurrent._tashkhis).equals("C")) { 
// Landing on a C only sets _agab_rang; the display is unchanged. The next press then lands in the
// previous color and walks back to its C.
_agab_rang = anywheresoftware.b4a.keywords.Common.True;
 }else 
if ((mostCurrent._tashkhis).equals("E")) { 
// Steps one more record back and shows that record's number as the color, taking the record before
// an E to be its C.
_file_pos = _file_pos-5;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_num_num));
_num_num = (int) (0);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_num_num));
_agab_rang = anywheresoftware.b4a.keywords.Common.True;
 }else 
if ((mostCurrent._tashkhis).equals("F")) { 
 }else 
if ((mostCurrent._tashkhis).equals("H")) { 
// Steps back once more to show the previous knot. When that record is not F, it moves forward
// again, so _file_pos ends on the H and shows its own number. When it is F, _file_pos stays on the
// F, so the pair replays.
_file_pos = _file_pos-5;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_num_num));
if ((mostCurrent._tashkhis).equals("F") == false) { 
_file_pos = _file_pos+5;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_num_num));
 };
if (_agab_rang==anywheresoftware.b4a.keywords.Common.True) { 
// With _agab_rang set by an earlier C or E step in this pause, the loop below walks back to the
// nearest C, shows that color with knot 0, and leaves _file_pos on that C.
mostCurrent._tashkhis = "";
// step back until the start of the current color
while ((mostCurrent._tashkhis).equals("C") == false) {
_file_pos = _file_pos-5;
mostCurrent._tmp = mostCurrent._sf._vvvv5(mostCurrent._file_str,(int) (_file_pos+1),(int) (5));
mostCurrent._tmp = _zarifi_decode(mostCurrent._tmp,mostCurrent._ramz_asl);
mostCurrent._tashkhis = mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (1),(int) (1));
 }
;
_num_num = (int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._tmp,(int) (2),(int) (4))));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_num_num));
_num_num = (int) (0);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_num_num));
 }
;
 }else 
if ((mostCurrent._tashkhis).equals("I")) { 
 };
 };
 };
return "";
}
/**
 * Persists the color-pause choice as 1 or 0 in tavagof_rang.txt, which activity_create reads back.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_rang.txt",BA.NumberToString(1));
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_rang.txt",BA.NumberToString(0));
 };
return "";
}
/**
 * Applies and persists the keep-awake choice: KeepAlive with true, or ReleaseKeepAlive, then
 * writes 1 or 0 to roshan.txt.
 */
public static String  _checkbox2_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 }else {
Phone.PhoneWakeState.ReleaseKeepAlive();
 };
if (mostCurrent._checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"roshan.txt",BA.NumberToString(1));
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"roshan.txt",BA.NumberToString(0));
 };
return "";
}
/**
 * Persists the row-pause choice as 1 or 0 in tavagof_lay.txt.
 */
public static String  _checkbox3_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_lay.txt",BA.NumberToString(1));
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tavagof_lay.txt",BA.NumberToString(0));
 };
return "";
}
/**
 * Raised from afterFirstLayout before activity_create. It gives each view field a fresh wrapper
 * and resets the playback values, so a recreated screen starts from zero. _mediaplayer1 and
 * _ring_test are left to _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tx_gesmat_tedad = 0;
_tx_gesmatplay = 0;
_tx_lay = 0;
_tx_rang = 0;
_tx_gereh = 0;
_tx_fasele = 0;
_tx_goyesh = 0;
_tx_sadgan = 0;
_num_sadgan = 0;
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
_gesmat = 0;
_row = 0;
_color = 0;
_tedad = 0;
_shomareh = 0;
mostCurrent._tmp = "";
mostCurrent._file_str = "";
mostCurrent._ramz_asl = "";
mostCurrent._tashkhis = "";
_num_num = 0;
_file_pos = 0;
_play_pause = false;
_app_pause = false;
mostCurrent._path_voice = "";
_aval_sadgan = false;
_aval_sadgan_tmp = 0;
_zaman_fasele = 0;
mostCurrent._wake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_tavagof = false;
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list2 = new anywheresoftware.b4a.objects.collections.List();
_agab_rang = false;
_agab_lay = false;
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
_tavagof_lay = 0;
_tavagof_rang = 0;
_roshan = 0;
_andnoy = 0;
_speed_gesmat = 0;
_speed_gereh = 0;
_speed_ela = 0;
return "";
}
// Plays the spoken form of a number, split into thousands, hundreds and the rest
public static String  _khandan(int _number) throws Exception{
// Each clip is followed by a fixed wait of 1000 or 1200 ms, not by the clip's end. Clip names are
// built from _path_voice plus the number, with a trailing o for thousand and hundred parts.
int _num2 = 0;
String _num3 = "";
String _num5 = "";
String _num6 = "";
String _num7 = "";
int _n5 = 0;
int _n6 = 0;
int _n7 = 0;
_num3 = BA.NumberToString(_number);
_num3 = mostCurrent._sf._vvvvvvv4(_num3);
_num2 = (int)(Double.parseDouble(_num3));
// Clips are chosen by the value _vvv7 returns for the string. Below 3, one clip named after the
// number plays, for example 42.mp3.
if (mostCurrent._sf._vvv7(_num3)<3) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+_num3+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 };
// At 3, a multiple of 100 plays one clip, such as 300.mp3. Otherwise _n5 times 100 plays with
// suffix o, followed by _n7: _n5 2 and _n7 45 play 200o.mp3 and then 45.mp3.
if (mostCurrent._sf._vvv7(_num3)==3) { 
if (_num2%100==0) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+_num3+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 }else {
_num5 = mostCurrent._sf._vvv6(_num3,(long) (1));
_num7 = mostCurrent._sf._vvvvv7(_num3,(long) (2));
_n5 = (int)(Double.parseDouble(_num5));
_n7 = (int)(Double.parseDouble(_num7));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n5*100)+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n7)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 };
 };
// At 4 there are four cases: 2000 plays one clip, 2300 plays a thousand clip and then _n7, 2045
// (where %1000 is 45, below 100) plays two clips, and 2345 plays thousand, hundred and the rest.
// Larger values play nothing.
if (mostCurrent._sf._vvv7(_num3)==4) { 
if (_num2%1000==0 && _num2%100==0) { 
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+_num3+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 }else 
if ((_num2%1000!=0) && (_num2%100==0)) { 
_num5 = mostCurrent._sf._vvv6(_num3,(long) (1));
_num7 = mostCurrent._sf._vvvvv7(_num3,(long) (3));
_n5 = (int)(Double.parseDouble(_num5));
_n7 = (int)(Double.parseDouble(_num7));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n5*1000)+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n7)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 }else 
if (_num2%1000<100) { 
_num5 = mostCurrent._sf._vvv6(_num3,(long) (1));
_num7 = mostCurrent._sf._vvvvv7(_num3,(long) (2));
_n5 = (int)(Double.parseDouble(_num5));
_n7 = (int)(Double.parseDouble(_num7));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n5*1000)+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n7)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 }else {
_num5 = mostCurrent._sf._vvv6(_num3,(long) (1));
_num6 = mostCurrent._sf._vvvv5(_num3,(int) (2),(int) (1));
_num7 = mostCurrent._sf._vvvvv7(_num3,(long) (2));
_n5 = (int)(Double.parseDouble(_num5));
_n6 = (int)(Double.parseDouble(_num6));
_n7 = (int)(Double.parseDouble(_num7));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n5*1000)+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n6*100)+"o.mp3");
_mediaplayer1.Play();
_sleep((long) (1000));
_mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._path_voice+BA.NumberToString(_n7)+".mp3");
_mediaplayer1.Play();
_sleep((long) (1200));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ring_test = false;
return "";
}
// Waits the given number of milliseconds while still processing events
public static String  _sleep(long _t) throws Exception{
// Busy-waits on DateTime.getNow and calls DoEvents on every turn, so clicks are handled during the
// wait and their handlers run nested. The loop runs until the clock passes _now+_t, so even a _t
// of 0 waits for the clock to advance.
long _now = 0L;
_now = DateTime.getNow();
while (DateTime.getNow()<=_now+_t) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
// Decodes one 5-character record into a type letter followed by four digits
public static String  _zarifi_decode(String _num_hex,String _ramz) throws Exception{
// Returns the type letter followed by four digits.
String[] _line = null;
String[] _ramz_str = null;
String _tashkhis = "";
int _n1 = 0;
int _n2 = 0;
int _n3 = 0;
int _n4 = 0;
// The arrays have one spare slot, so indexes run from 1 to match the positions passed to _vvvv5.
_line = new String[(int) (6)];
java.util.Arrays.fill(_line,"");
_ramz_str = new String[(int) (3)];
java.util.Arrays.fill(_ramz_str,"");
_line[(int) (1)] = mostCurrent._sf._vvvv5(_num_hex,(int) (1),(int) (1));
_line[(int) (2)] = mostCurrent._sf._vvvv5(_num_hex,(int) (2),(int) (1));
_line[(int) (3)] = mostCurrent._sf._vvvv5(_num_hex,(int) (3),(int) (1));
_line[(int) (4)] = mostCurrent._sf._vvvv5(_num_hex,(int) (4),(int) (1));
_line[(int) (5)] = mostCurrent._sf._vvvv5(_num_hex,(int) (5),(int) (1));
_ramz_str[(int) (1)] = mostCurrent._sf._vvvv5(_ramz,(int) (1),(int) (1));
_ramz_str[(int) (2)] = mostCurrent._sf._vvvv5(_ramz,(int) (2),(int) (1));
_tashkhis = "";
// The leading character picks the type letter: 0 A, 1 B, 2 G, 3 J, 4 D, 5 C, 6 E, 7 F, 8 H, 9 I.
// Any other character adds no letter, and the result is then four characters long.
if ((_line[(int) (1)]).equals("0")) { 
_tashkhis = _tashkhis+"A";
 }else if((_line[(int) (1)]).equals("1")) { 
_tashkhis = _tashkhis+"B";
 }else if((_line[(int) (1)]).equals("2")) { 
_tashkhis = _tashkhis+"G";
 }else if((_line[(int) (1)]).equals("3")) { 
_tashkhis = _tashkhis+"J";
 }else if((_line[(int) (1)]).equals("4")) { 
_tashkhis = _tashkhis+"D";
 }else if((_line[(int) (1)]).equals("5")) { 
_tashkhis = _tashkhis+"C";
 }else if((_line[(int) (1)]).equals("6")) { 
_tashkhis = _tashkhis+"E";
 }else if((_line[(int) (1)]).equals("7")) { 
_tashkhis = _tashkhis+"F";
 }else if((_line[(int) (1)]).equals("8")) { 
_tashkhis = _tashkhis+"H";
 }else if((_line[(int) (1)]).equals("9")) { 
_tashkhis = _tashkhis+"I";
 };
// The two key characters are parsed as numbers, so a key character that is not a digit makes
// parseDouble throw.
_n1 = (int)(Double.parseDouble(_ramz_str[(int) (1)]));
_n2 = (int)(Double.parseDouble(_ramz_str[(int) (2)]));
// Characters 2 and 4 are shifted down by a fixed offset plus a key digit. Example: with key digit
// 3, code 69 at position 2 becomes 69 - 18 - 3 = 48, which is the digit 0. The result must be a
// digit, or parseDouble below throws.
_line[(int) (2)] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_line[(int) (2)]))-18-_n1));
_line[(int) (4)] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_line[(int) (4)]))-21-_n2));
_n1 = (int)(Double.parseDouble(_line[(int) (2)]));
_n2 = (int)(Double.parseDouble(_line[(int) (3)]));
_n3 = (int)(Double.parseDouble(_line[(int) (4)]));
_n4 = (int)(Double.parseDouble(_line[(int) (5)]));
// Each of the four digits is swapped with its pair partner: 0 and 1, 2 and 3, up to 8 and 9.
// Example: digits 0, 5, 2, 9 become 1, 4, 3, 8. Every result stays a single digit, so the numeric
// part is always four characters.
if (_n1%2==1) { 
_n1 = (int) (_n1-1);
 }else {
_n1 = (int) (_n1+1);
 };
if (_n2%2==1) { 
_n2 = (int) (_n2-1);
 }else {
_n2 = (int) (_n2+1);
 };
if (_n3%2==1) { 
_n3 = (int) (_n3-1);
 }else {
_n3 = (int) (_n3+1);
 };
if (_n4%2==1) { 
_n4 = (int) (_n4-1);
 }else {
_n4 = (int) (_n4+1);
 };
return _tashkhis+BA.NumberToString(_n1)+BA.NumberToString(_n2)+BA.NumberToString(_n3)+BA.NumberToString(_n4);
}
}
