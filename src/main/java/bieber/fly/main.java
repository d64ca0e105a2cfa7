/*
 * Runs a side-scrolling flying game on Android on top of the B4A runtime. The activity class holds
 * the platform lifecycle glue and a set of static handlers that the runtime calls by lowercased
 * event name. Startup goes in order: onCreate, a polled wait for the first layout, then process
 * globals, activity globals and activity_create, which builds screen metrics, panels, bitmaps and
 * sounds and shows the ready message. During play a 40 ms game timer scrolls two backgrounds,
 * steers the player by touch, animates and seeds spiders, frogs on rocks and wind puffs, redraws
 * the accelerated surface and checks collisions. A hit starts a splatter timer, then a delay timer
 * saves the best score to external storage and slides the message panel back in; every static
 * handler reaches its state through mostCurrent.
 */
package bieber.fly;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items and raise events against it; only
 * one instance is treated as current at a time, through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static game handler reads and
	 * writes its state through it, and the posted runnables compare against it to drop work meant
	 * for an instance that is no longer current.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; once true, any
	 * WaitForLayout run still pending returns at once, so setup happens a single time per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. onCreate uses it to
	 * decide between building processBA and finishing the previous instance, and it is passed on
	 * to activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so it runs once per process, even though initializeProcessGlobals is
     * called from every afterFirstLayout.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context made on the first onCreate; it raises events by name, owns the
	 * timers and media players, and outlives individual activity instances.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    public static anywheresoftware.b4a.phone.Phone _phonedata = null;
/**
 * Created once per process by _process_globals; its four players are loaded by _initsounds and
 * released by _releasesounds on pause and exit.
 */
public static _mdptype _mdp = null;
/**
 * Starts false, is set to true by _initapp and flipped by the sound button; every Play call in the
 * game is made only while it is true.
 */
public static boolean _playsound = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Screen metrics filled by _initscreen from the device layout values. scale is one thirty-second
 * of the width and sizes sprites, buttons and speeds: a 720 px wide screen gives scale 22.5, a 90
 * px player and a 78 px pause button. offsetY is the strip reserved above the game panel.
 */
public static class _screendata{
	public boolean IsInitialized;
	public float x;
public float y;
public float centerX;
public float quarterX;
public float centerY;
public float quarterY;
public float bgHeight;
public float scale;
public float offsetY;

public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
centerX = 0f;
quarterX = 0f;
centerY = 0f;
quarterY = 0f;
bgHeight = 0f;
scale = 0f;
offsetY = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Sliding message panel. Text is drawn glyph by glyph onto cvs: letters come from bmp indexed by
 * letter minus 'a', punctuation from bmpSymbol, digits from the score bitmaps. top holds the three
 * row tops for title, message and buttons, btn holds four buttons tagged 0 to 3, and tmr slides
 * the panel by oX per tick in direction -1 or 1 until it reaches minX or the screen edge.
 */
public static class _msgtype{
	public boolean IsInitialized;
	public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmpBG;
public String title;
public String message;
public float maxMsgWidth;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public float height;
public float[] top;
public anywheresoftware.b4a.objects.ButtonWrapper[] btn;
public int status;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpSymbol;
public anywheresoftware.b4a.objects.Timer tmr;
public float oX;
public float minX;
public int direction;

public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
bmpBG = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
title = "";
message = "";
maxMsgWidth = 0f;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
height = 0f;
top = new float[3];
{
int d0 = top.length;
for (int i0 = 0;i0 < d0;i0++) {
top[i0] = 0f;
}
}
;
btn = new anywheresoftware.b4a.objects.ButtonWrapper[4];
{
int d0 = btn.length;
for (int i0 = 0;i0 < d0;i0++) {
btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
status = 0;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[26];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpSymbol = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[4];
{
int d0 = bmpSymbol.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpSymbol[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
tmr = new anywheresoftware.b4a.objects.Timer();
oX = 0f;
minX = 0f;
direction = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One animated sprite, shared by the player, spiders, frogs, rocks and wind puffs, each of which
 * reads only some fields. tRect is the on-screen rectangle moved every tick, frame picks the
 * picture either from bmp or from a shared bitmap row chosen by anmBmpIndex, and acc times
 * accDirection is the vertical step. Spiders use minX and eX as vertical limits for their top,
 * frogs use eY as jump peak and increment as a jump counter, and index ties a frog to the rock in
 * the same slot.
 */
public static class _anmtype{
	public boolean IsInitialized;
	public boolean active;
public int index;
public boolean inMotion;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public int anmBmpIndex;
public float width;
public float height;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int frame;
public int maxFrames;
public int increment;
public boolean looping;
public boolean hide;
public float acc;
public int accDirection;
public float bX;
public float bY;
public float eX;
public float eY;
public float oX;
public float oY;
public float minX;
public float maxX;
public long tick;
public long lastTick;
public int alpha;
public int stroke;
public boolean scoreUpdated;
public boolean dead;

public void Initialize() {
IsInitialized = true;
active = false;
index = 0;
inMotion = false;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[6];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
anmBmpIndex = 0;
width = 0f;
height = 0f;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
frame = 0;
maxFrames = 0;
increment = 0;
looping = false;
hide = false;
acc = 0f;
accDirection = 0;
bX = 0f;
bY = 0f;
eX = 0f;
eY = 0f;
oX = 0f;
oY = 0f;
minX = 0f;
maxX = 0f;
tick = 0;
lastTick = 0;
alpha = 0;
stroke = 0;
scoreUpdated = false;
dead = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Game-wide state: the panel under the ad strip, the accelerated surface that raises acsf_draw and
 * acsf_touch, the 40 ms tick timer, the 1000 ms delay before the death message, the pool sizes,
 * and the seeding clock where seededLast alternates between 0 and 1 to choose frog or spider.
 */
public static class _gametype{
	public boolean IsInitialized;
	public boolean active;
public boolean paused;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public flm.b4a.accelerview.AcceleratedSurface acsf;
public anywheresoftware.b4a.objects.Timer tmr;
public int maxEnemies;
public int maxBitmaps;
public int maxspiderFrames;
public int maxFrogFrames;
public int maxWind;
public long seedEnemieTick;
public long seedEnemieLast;
public int seededLast;
public anywheresoftware.b4a.objects.Timer tmrDieDelay;

public void Initialize() {
IsInitialized = true;
active = false;
paused = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
acsf = new flm.b4a.accelerview.AcceleratedSurface();
tmr = new anywheresoftware.b4a.objects.Timer();
maxEnemies = 0;
maxBitmaps = 0;
maxspiderFrames = 0;
maxFrogFrames = 0;
maxWind = 0;
seedEnemieTick = 0;
seedEnemieLast = 0;
seededLast = 0;
tmrDieDelay = new anywheresoftware.b4a.objects.Timer();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The four sound players; Initialize only creates the wrappers, and _initsounds then loads an
 * asset into each.
 */
public static class _mdptype{
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper click;
public anywheresoftware.b4a.objects.MediaPlayerWrapper loose;
public anywheresoftware.b4a.objects.MediaPlayerWrapper point;
public anywheresoftware.b4a.objects.MediaPlayerWrapper flap;

public void Initialize() {
IsInitialized = true;
click = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
loose = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
point = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
flap = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Two background bitmaps placed side by side in tRect[0] and tRect[1], each width wide. oX is the
 * leftward shift per game tick; _scrollanmrect applies the same shift to enemies and wind puffs,
 * so everything moves with the scenery.
 */
public static class _scrolltype{
	public boolean IsInitialized;
	public boolean active;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bg;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[] tRect;
public float width;
public long tick;
public long maxTick;
public int maxBG;
public float oX;
public float oY;

public void Initialize() {
IsInitialized = true;
active = false;
bg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[2];
{
int d0 = bg.length;
for (int i0 = 0;i0 < d0;i0++) {
bg[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[2];
{
int d0 = tRect.length;
for (int i0 = 0;i0 < d0;i0++) {
tRect[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
;
width = 0f;
tick = 0;
maxTick = 0;
maxBG = 0;
oX = 0f;
oY = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Score display: a panel with its own canvas, digit bitmaps 0 to 9 indexed by character code minus
 * 48, the running score in current and the stored best score in best.
 */
public static class _scoretype{
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int current;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int best;

public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
current = 0;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[10];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
best = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * active is true only while a game is in progress and the player can steer, collide and score;
 * _displaymessage and _endgame clear it and _begingame sets it.
 */
public static class _playertype{
	public boolean IsInitialized;
	public boolean active;
public boolean touched;

public void Initialize() {
IsInitialized = true;
active = false;
touched = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Splatter effect shown on death: six pieces, each with a rectangle and a per-tick velocity dx and
 * dy, moved by a 60 ms timer for maxFrames ticks.
 */
public static class _killtype{
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.Timer tmr;
public boolean active;
public float[] bX;
public float[] bY;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public int frame;
public int maxFrames;
public float width;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[] tRect;
public float[] dx;
public float[] dy;

public void Initialize() {
IsInitialized = true;
tmr = new anywheresoftware.b4a.objects.Timer();
active = false;
bX = new float[6];
{
int d0 = bX.length;
for (int i0 = 0;i0 < d0;i0++) {
bX[i0] = 0f;
}
}
;
bY = new float[6];
{
int d0 = bY.length;
for (int i0 = 0;i0 < d0;i0++) {
bY[i0] = 0f;
}
}
;
dx = new float[6];
{
int d0 = dx.length;
for (int i0 = 0;i0 < d0;i0++) {
dx[i0] = 0f;
}
}
;
dy = new float[6];
{
int d0 = dy.length;
for (int i0 = 0;i0 < d0;i0++) {
dy[i0] = 0f;
}
}
;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[6];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
frame = 0;
maxFrames = 0;
width = 0f;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[6];
{
int d0 = tRect.length;
for (int i0 = 0;i0 < d0;i0++) {
tRect[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public _screendata _screen = null;
public _msgtype _msg = null;
public _scrolltype _scroll = null;
public _scoretype _score = null;
public _gametype _game = null;
public _anmtype _anmplayer = null;
/**
 * Pools of three slots made by _globals. _anmfrog[i] and _anmrock[i] are seeded together and
 * scrolled together, so a frog always lands on the rock with its own index.
 */
public _anmtype[] _anmspider = null;
public _anmtype[] _anmfrog = null;
public _anmtype[] _anmrock = null;
public _anmtype[] _anmwind = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdead = null;
/**
 * Shared frame bitmaps, five looks by four frames for spiders and five by two for frogs; a sprite
 * picks the row through anmBmpIndex and the column through frame, which is why spiders and frogs
 * are set up with an empty path.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpspider = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpfrog = null;
public _playertype _player = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
public _killtype _kill = null;

/**
 * True from onCreate or onResume until onPause clears mostCurrent.
 */
public static boolean isAnyActivityVisible() {
return main.mostCurrent != null;}

/**
 * Posted from onResume so activity_resume is raised after the platform call returns. The weak
 * reference keeps the posted message from holding the activity, and run skips the event when
 * another instance has become current in the meantime.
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
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
	}
}

	/**
	 * Menu items are gathered lazily here and turned into real entries by onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
			if (menuItems == null)
				return false;
			for (final B4AMenuItem bmi : menuItems) {
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                // setShowAsAction is called by reflection on API 11 and up.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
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
     * Raises the focus event only when the matching handler exists, so no work is done otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes the clicked item's title as sender, so one handler can tell items apart.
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
		return main.class;
	}
	/**
	 * Cached on the first key event so the handler lookup by name runs once per instance; null
	 * means not yet looked up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is consumed at once and the handler runs from a later
			// handler message, so its result can no longer block the default; runDirectly then
			// finishes the activity itself when the handler returns false. Other keys run the
			// handler synchronously and fall through to the platform when it returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				if (hkd.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result consumes the key. False on the back key finishes the activity, and
		 * false on any other key returns false so onKeyDown passes it to the platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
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
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current before posting ResumeMessage, whose run compares against this value.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals and gives this instance fresh state objects; unlike
	 * process globals it runs on every activity creation.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * On the first creation it builds the process context and records the display density; later
 * creations finish the remembered previous instance. Real setup is deferred to afterFirstLayout
 * because the game sizes everything from the laid-out screen.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "bieber.fly", "bieber.fly.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (main.previousOne != null) {
			Activity p = main.previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, which is why title removal and
        // fullscreen come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Left empty until afterFirstLayout builds this instance's context, so the process context
        // holds no activity context in between.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // the activity is set up once the layout has a size
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
private void afterFirstLayout() {
    // Returns without setup when another instance became current while the layout was awaited.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "bieber.fly", "bieber.fly.main");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
	// In the runtime's shell mode creation is also reported through SHELL and CREATE events and
	// the activity wrapper is rebuilt; in normal mode the block is skipped.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "bieber.fly.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	
    // Process globals must come first because _initapp plays through _mdp, and activity globals
    // must come before activity_create because _initapp fills the state objects that _globals
    // creates.
    initializeProcessGlobals();
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
	// If this instance stopped being current while activity_create ran, the resume event is not
	// raised for it.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is looked up by reflection on API 11 and up so menu items added during
    // create are shown; a failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * Polls every 5 ms until the layout has a width, because sizes read during setup would be zero
 * before the first layout pass.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured size into the layout params so later view additions do not change
		// the layout's size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs _process_globals once per process and wraps any checked exception in a RuntimeException, so
 * a failure stops creation instead of leaving _mdp unset.
 */
public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
	        processGlobalsRun = true;
            try {
		        _process_globals();
            } catch (Exception e) {
		        throw new RuntimeException(e);
	        }
        }
}public static String  _accelerateplayer() throws Exception{
 // Moves the player vertically by acc times accDirection each game tick while a game runs. At the
 // top edge it is pushed back to scale/4, at the bottom to one scale above the panel bottom; with
 // scale 22.5, player height 90 and panel height 1000 the top becomes 887. The bottom is rebuilt
 // from top plus height so the rectangle keeps its size.
 if (mostCurrent._player.active) { 
if (mostCurrent._anmplayer.tRect.getTop()<=0) { 
mostCurrent._anmplayer.tRect.setTop((int) (mostCurrent._screen.scale/4));
}else if(mostCurrent._anmplayer.tRect.getBottom()>=mostCurrent._game.pnl.getHeight()) { 
mostCurrent._anmplayer.tRect.setTop((int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale-mostCurrent._anmplayer.height));
}else { 
mostCurrent._anmplayer.tRect.setTop((int) (mostCurrent._anmplayer.tRect.getTop()+mostCurrent._anmplayer.acc*mostCurrent._anmplayer.accDirection));
 };
mostCurrent._anmplayer.tRect.setBottom((int) (mostCurrent._anmplayer.tRect.getTop()+mostCurrent._anmplayer.height));
 };
return "";
}
/**
 * Raised by the accelerated surface after each Invalidate. Draw order sets the layering:
 * backgrounds first, then per slot spider, rock and frog so a frog sits over its rock, then wind
 * puffs, then the player or the dead bitmap, and the splatter pieces last on top.
 */
public static String  _acsf_draw(flm.b4a.accelerview.AcceleratedCanvas _cvs) throws Exception{
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._scroll.bg[0].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._scroll.tRect[0].getObject()));
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._scroll.bg[1].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._scroll.tRect[1].getObject()));
{
final int step4 = 1;
// The enemy loop runs over slots 0 to maxEnemies minus 1, which is 0 to 2 with the values set in
// _initgamedata.
final int limit4 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
if (mostCurrent._anmspider[_i].active) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpspider[mostCurrent._anmspider[_i].anmBmpIndex][mostCurrent._anmspider[_i].frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmspider[_i].tRect.getObject()));
 };
// each frog sits on its rock, which shares its index
if (mostCurrent._anmrock[_i].active) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._anmrock[_i].bmp[mostCurrent._anmrock[_i].frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmrock[_i].tRect.getObject()));
 };
if (mostCurrent._anmfrog[_i].active) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpfrog[mostCurrent._anmfrog[_i].anmBmpIndex][mostCurrent._anmfrog[_i].frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmfrog[_i].tRect.getObject()));
 };
 }
};
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._game.maxWind-1);
for (int _i = 0 ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ; _i = ((int)(0 + _i + step19)) ) {
if (mostCurrent._anmwind[_i].active) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._anmwind[_i].bmp[mostCurrent._anmwind[_i].frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmwind[_i].tRect.getObject()));
 };
 }
};
// The dead bitmap uses the player's rectangle, so it appears exactly where the hit happened.
if (mostCurrent._anmplayer.dead) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpdead.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmplayer.tRect.getObject()));
 }else {
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._anmplayer.bmp[mostCurrent._anmplayer.frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmplayer.tRect.getObject()));
 };
if (mostCurrent._kill.active) { 
{
final int step29 = 1;
final int limit29 = 5;
for (int _i = 0 ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ; _i = ((int)(0 + _i + step29)) ) {
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._kill.bmp[_i].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._kill.tRect[_i].getObject()));
 }
};
 };
return "";
}
/**
 * Any touch while paused only unpauses. Otherwise touches steer only while a game runs and no
 * message is shown: press sets the player moving up, release moving down, and each spawns a wind
 * puff; moves are ignored.
 */
public static String  _acsf_touch(int _action,int _x,int _y,Object _motionevent) throws Exception{
if (mostCurrent._game.paused) { 
mostCurrent._game.paused = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._player.active && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
// switchObjectToInt returns the position of the matching value in the list, so 0, 1 and 2 stand
// for move, down and up.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_MOVE,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: //ACTION_MOVE
 break;
case 1: //ACTION_DOWN: fly up
if (_playsound) { 
// Rewinds the flap sound when it is still playing so rapid taps restart it instead of being
// dropped.
if (_mdp.flap.IsPlaying()) { 
_mdp.flap.setPosition(0);};
_mdp.flap.Play();
 };
mostCurrent._anmplayer.accDirection = -1;
// Flying up places the puff under the player's bottom edge; falling places it above the top,
// shifted up by one puff height.
_seedwind((float) (mostCurrent._anmplayer.tRect.getBottom()));
 break;
case 2: //ACTION_UP: fall down
mostCurrent._anmplayer.accDirection = 1;
_seedwind((float) (mostCurrent._anmplayer.tRect.getTop()-mostCurrent._anmwind[0].height));
 break;
}
;
 };
return "";
}
/**
 * Builds the whole game on every creation, not only the first, because the views and state objects
 * belong to the new instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initapp();
return "";
}
/**
 * Back quits from the message panel and otherwise ends the current game, always consuming the key.
 * Volume keys step the music stream by one and are consumed only when a step was possible; at the
 * limits, and for any other key, false passes the key to onKeyDown's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP)) {
case 0: //KEYCODE_BACK
if (mostCurrent._msg.active) { 
_exitgame();
 }else {
mostCurrent._game.paused = anywheresoftware.b4a.keywords.Common.False;
_endgame();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
case 1: //KEYCODE_VOLUME_DOWN
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)>0) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 2: //KEYCODE_VOLUME_UP
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)<_phonedata.GetMaxVolume(_phonedata.STREAM_MUSIC)) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
}
;
return false;
}
/**
 * Pausing releases the players and resuming reloads them, so no audio players are held while the
 * activity is in the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_releasesounds();
return "";
}
public static String  _activity_resume() throws Exception{
// _initsounds releases an already loaded set first, so the load in _initapp followed by the first
// resume replaces the players instead of stacking them.
_initsounds();
return "";
}
/**
 * Advances one frame per call. Looping sprites wrap: a four-frame player shows 0, 1, 2, 3, 0 and
 * so on. A non-looping sprite turns inactive once frame reaches maxFrames, so a five-frame wind
 * puff is visible for five ticks; with hide set its rectangle is also collapsed to zero width at
 * the right screen edge.
 */
public static String  _animateframe(bieber.fly.main._anmtype _anm) throws Exception{
_anm.frame = (int) (_anm.frame+1);
if (_anm.frame>=_anm.maxFrames) { 
if (_anm.looping) { 
_anm.frame = 0;
 }else {
_anm.active = anywheresoftware.b4a.keywords.Common.False;
if (_anm.hide) { 
_anm.tRect.setLeft((int) (mostCurrent._screen.x));
_anm.tRect.setRight((int) (mostCurrent._screen.x));
 };
 };
 };
return "";
}
/**
 * Per tick for an active frog: scroll the frog and its rock, score once when the frog has passed
 * the player, run the jump state machine and end the game on a hit. The frog's frame is set by the
 * jump itself, 1 in the air and 0 on the rock, instead of by _animateframe.
 */
public static String  _animatefrog(bieber.fly.main._anmtype _anm) throws Exception{
if (_anm.active) { 
_scrollanmrect(_anm);
_scrollanmrect(mostCurrent._anmrock[_anm.index]);
// scoreUpdated makes each frog give at most one point, the first tick its right edge is at or left
// of the player's left edge.
if (mostCurrent._player.active && _anm.scoreUpdated==anywheresoftware.b4a.keywords.Common.False && _anm.tRect.getRight()<=mostCurrent._anmplayer.tRect.getLeft()) { 
_updatescore(anywheresoftware.b4a.keywords.Common.True);
_anm.scoreUpdated = anywheresoftware.b4a.keywords.Common.True;
 };
// Rising while accDirection is -1 until the top reaches eY, then falling until the frog's bottom
// reaches the rock's bottom, where it is snapped onto the rock and the landing time is recorded.
if (_anm.inMotion) { 
_anm.tRect.setTop((int) (_anm.tRect.getTop()+_anm.acc*_anm.accDirection));
_anm.tRect.setBottom((int) (_anm.tRect.getTop()+_anm.height));
if (_anm.accDirection==-1) { 
if (_anm.tRect.getTop()<=_anm.eY) { 
_anm.accDirection = 1;
 };
 }else {
if (_anm.tRect.getBottom()>=mostCurrent._anmrock[_anm.index].tRect.getBottom()) { 
// landed back on the rock
_anm.tRect.setTop(mostCurrent._anmrock[_anm.index].tRect.getTop());
_anm.tRect.setBottom((int) (_anm.tRect.getTop()+_anm.height));
_anm.lastTick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_anm.frame = 0;
_anm.inMotion = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }else {
// Jump counter: after a landing, increment 0 waits tick ms before jump 1, and 1 and 2 wait 500 ms
// before jumps 2 and 3. Jumps 1 and 2 peak at 0.85 of the panel height, a short hop; jump 3 peaks
// at a random top between 0.55 and 0.7 of it, on a 1000 px panel between 550 and 699. After jump 3
// lands the counter resets and the cycle starts over.
if (_anm.increment==0) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anm.lastTick>=_anm.tick) { 
_resetjump(_anm,1,-1,(float) ((mostCurrent._game.pnl.getHeight()*0.85)));
 };
 }else if(_anm.increment==1) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anm.lastTick>=500) { 
_resetjump(_anm,2,-1,(float) ((mostCurrent._game.pnl.getHeight()*0.85)));
 };
 }else if(_anm.increment==2) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_anm.lastTick>=500) { 
_resetjump(_anm,3,-1,anywheresoftware.b4a.keywords.Common.Rnd((int) ((mostCurrent._game.pnl.getHeight()*0.55)),(int) ((mostCurrent._game.pnl.getHeight()*0.7))));
 };
 }else {
_anm.increment = 0;
_anm.inMotion = anywheresoftware.b4a.keywords.Common.False;
_anm.frame = 0;
_anm.lastTick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
// The margin is one scale, so sprites must overlap by more than a scale before a hit counts.
if (_detectcollsion(mostCurrent._anmplayer.tRect,_anm.tRect,mostCurrent._screen.scale)) { 
_endgame();
 };
 };
return "";
}
/**
 * Per tick for an active spider: scroll it, advance its looping frame, score once when it has
 * passed the player, bounce it vertically and end the game on a hit.
 */
public static String  _animatespider(bieber.fly.main._anmtype _anm) throws Exception{
if (_anm.active) { 
_scrollanmrect(_anm);
_animateframe(_anm);
if (mostCurrent._player.active && _anm.scoreUpdated==anywheresoftware.b4a.keywords.Common.False && _anm.tRect.getRight()<=mostCurrent._anmplayer.tRect.getLeft()) { 
_updatescore(anywheresoftware.b4a.keywords.Common.True);
_anm.scoreUpdated = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log("updated");
 };
if (_anm.inMotion) { 
_anm.tRect.setTop((int) (_anm.tRect.getTop()+_anm.acc*_anm.accDirection));
// minX and eX are the lowest and highest allowed top. On crossing either one the top is set one
// step back inside and the direction flips, so the spider never sticks at a limit.
if (_anm.tRect.getTop()<=_anm.minX) { 
_anm.tRect.setTop((int) (_anm.minX+_anm.acc));
_anm.accDirection = 1;
 }else if(_anm.tRect.getTop()>=_anm.eX) { 
_anm.tRect.setTop((int) (_anm.eX-_anm.acc));
_anm.accDirection = -1;
 };
_anm.tRect.setBottom((int) (_anm.tRect.getTop()+_anm.height));
 };
if (_detectcollsion(mostCurrent._anmplayer.tRect,_anm.tRect,mostCurrent._screen.scale)) { 
_endgame();
 };
 };
return "";
}
/**
 * Called every unpaused game tick. The player's frame always advances; the spider and frog
 * functions check active themselves, while wind puffs are checked here before animating and
 * scrolling.
 */
public static String  _animatesprites() throws Exception{
_animateframe(mostCurrent._anmplayer);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
_animatespider(mostCurrent._anmspider[_i]);
_animatefrog(mostCurrent._anmfrog[_i]);
 }
};
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._game.maxWind-1);
for (int _i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ; _i = ((int)(0 + _i + step7)) ) {
if (mostCurrent._anmwind[_i].active) { 
_animateframe(mostCurrent._anmwind[_i]);
_scrollanmrect(mostCurrent._anmwind[_i]);
 };
 }
};
return "";
}
/**
 * Hides the panel and resets the board without a message, then enables steering, which
 * _initnewgame leaves off.
 */
public static String  _begingame() throws Exception{
_hidemessage();
_initnewgame(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Every message button shares this handler and is told apart by the Integer tag set in
 * _initmessagedata. Clicks are ignored while the panel is hidden, since it may still be sliding
 * out.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (mostCurrent._msg.active) { 
if (_playsound) { 
_mdp.click.Play();};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag 0 asks for confirmation before quitting, 1 offers the developer's other apps, 2 toggles
// sound and 3 starts a game.
if (_btn.getTag().equals((Object)(0))) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Nooooo!","Exit Bieber Fly?","Yes","","Hell No!",(android.graphics.Bitmap)(mostCurrent._anmplayer.bmp[0].getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_exitgame();
 };
 }else if(_btn.getTag().equals((Object)(1))) { 
_wazumbiclick();
 }else if(_btn.getTag().equals((Object)(2))) { 
_togglesound();
 }else if(_btn.getTag().equals((Object)(3))) { 
_begingame();
 };
 };
return "";
}
/**
 * Pausing is ignored while the message panel shows, since no game is running then; a touch on the
 * game surface also unpauses.
 */
public static String  _btnpause_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
mostCurrent._game.paused = anywheresoftware.b4a.keywords.Common.Not(mostCurrent._game.paused);};
return "";
}
/**
 * Tests whether the player's left edge moved in by the margin, or its right edge moved in by it,
 * falls inside the enemy's horizontal span, then hands off to the vertical test. With player left
 * 300, margin 22 and an enemy spanning 310 to 420, 322 lies inside, so the vertical test decides.
 * Always false while no game is running.
 */
public static boolean  _detectcollsion(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _playerrect,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _enemy,float _safemargin) throws Exception{
if (mostCurrent._player.active) { 
if (_playerrect.getLeft()+_safemargin>=_enemy.getLeft() && _playerrect.getLeft()+_safemargin<=_enemy.getRight()) { 
if (true) return _detectcollsion2(_playerrect,_enemy,_safemargin);
 }else if(_playerrect.getRight()-_safemargin>=_enemy.getLeft() && _playerrect.getRight()-_safemargin<=_enemy.getRight()) { 
if (true) return _detectcollsion2(_playerrect,_enemy,_safemargin);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Same test on the vertical axis: true when the player's top plus the margin or its bottom minus
 * the margin lies within the enemy's top and bottom.
 */
public static boolean  _detectcollsion2(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _playerrect,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _enemy,float _safemargin) throws Exception{
if (_playerrect.getTop()+_safemargin>=_enemy.getTop() && _playerrect.getTop()+_safemargin<=_enemy.getBottom()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_playerrect.getBottom()-_safemargin>=_enemy.getTop() && _playerrect.getBottom()-_safemargin<=_enemy.getBottom()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * True while a game runs when the player's top is at or above the enemy's top and the player's
 * right edge, less the margin, lies within stroke pixels on either side of the enemy's horizontal
 * centre.
 */
public static boolean  _detectweb(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _playerrect,bieber.fly.main._anmtype _enemy,float _safemargin) throws Exception{
if (mostCurrent._player.active) { 
if (_playerrect.getTop()<=_enemy.tRect.getTop() && _playerrect.getRight()-_safemargin>=_enemy.tRect.getCenterX()-_enemy.stroke && _playerrect.getRight()-_safemargin<=_enemy.tRect.getCenterX()+_enemy.stroke) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Clears the panel canvas, draws the background over the whole panel, draws the title in row 0 and
 * the message in row 1, then slides the panel in. Player control stops at once, so steering and
 * scoring halt while the panel is up.
 */
public static String  _displaymessage(String _title,String _message,int _status,boolean _autohide) throws Exception{
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._msg.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._msg.tRect.setLeft(0);
mostCurrent._msg.tRect.setRight((int) (mostCurrent._msg.pnl.getWidth()));
mostCurrent._msg.tRect.setTop(0);
mostCurrent._msg.tRect.setBottom((int) (mostCurrent._msg.pnl.getHeight()));
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmpBG.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
_displaymessagetext(_title,mostCurrent._msg.top[0]);
_displaymessagetext(_message,mostCurrent._msg.top[1]);
mostCurrent._msg.pnl.Invalidate();
// slide the panel in from the right
mostCurrent._msg.direction = -1;
mostCurrent._msg.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Draws text as a run of square bitmap cells of equal width, centred in the panel at height y.
 * Each character draws into the current cell, which then moves one width right.
 */
public static String  _displaymessagetext(String _txt,float _y) throws Exception{
float _w = 0f;
int _i = 0;
float _n = 0f;
_w = _getmessagewidth(_txt.length());
mostCurrent._msg.tRect.setTop((int) (_y));
mostCurrent._msg.tRect.setBottom((int) (mostCurrent._msg.tRect.getTop()+mostCurrent._msg.height));
// Left start centres the whole run: with a panel 504 wide, 6 characters and cell width 40, left is
// (504 minus 240) / 2 = 132.
_n = (float) ((mostCurrent._msg.pnl.getWidth()-(_w*_txt.length()))/(double)2);
mostCurrent._msg.tRect.setLeft((int) (_n));
mostCurrent._msg.tRect.setRight((int) (mostCurrent._msg.tRect.getLeft()+_w));
{
final int step67 = 1;
final int limit67 = (int) (_txt.length()-1);
for (_i = 0 ; (step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67) ; _i = ((int)(0 + _i + step67)) ) {
// A space draws nothing but still takes up a cell because the advance below runs for every
// character.
if (_txt.charAt(_i)!=BA.ObjectToChar(" ")) { 
if (_txt.charAt(_i)==BA.ObjectToChar("'")) { 
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmpSymbol[0].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 }else if(_txt.charAt(_i)==BA.ObjectToChar("!")) { 
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmpSymbol[1].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 }else if(_txt.charAt(_i)==BA.ObjectToChar("?")) { 
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmpSymbol[2].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 }else if(_txt.charAt(_i)==BA.ObjectToChar(":")) { 
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmpSymbol[3].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 }else if(anywheresoftware.b4a.keywords.Common.Asc(_txt.charAt(_i))<58) { 
// digits reuse the score bitmaps
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmp[(int) (anywheresoftware.b4a.keywords.Common.Asc(_txt.charAt(_i))-48)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 }else if(anywheresoftware.b4a.keywords.Common.Asc(_txt.charAt(_i))>96) { 
mostCurrent._msg.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._msg.bmp[(int) (anywheresoftware.b4a.keywords.Common.Asc(_txt.charAt(_i))-97)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
 };
 };
// Each cell starts where the previous one ended, so rounding differences do not open gaps between
// cells.
mostCurrent._msg.tRect.setLeft((int) (mostCurrent._msg.tRect.getRight()));
mostCurrent._msg.tRect.setRight((int) (mostCurrent._msg.tRect.getLeft()+_w));
 }
};
return "";
}
/**
 * The loss sound and dead bitmap come at once; the splatter is started here and the death message
 * follows only after the kill timer and then the delay timer run out.
 */
public static String  _endgame() throws Exception{
if (_playsound) { 
_mdp.loose.Play();};
mostCurrent._anmplayer.dead = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.False;
_killfly();
return "";
}
/**
 * Players are released before the process exits so no audio stays claimed.
 */
public static String  _exitgame() throws Exception{
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Splits a packed colour into alpha, red, green and blue by masking each byte and shifting it
 * down: 0x80FF0000 gives 128, 255, 0, 0.
 */
public static int[]  _getargb(int _color) throws Exception{
int[] _rgb = null;
_rgb = new int[4];
;
_rgb[0] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,0xff000000),24));
_rgb[1] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,0x00ff0000),16));
_rgb[2] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,0x0000ff00),8));
_rgb[3] = anywheresoftware.b4a.keywords.Common.Bit.And(_color,0x000000ff);
if (true) return _rgb;
return null;
}
/**
 * Cell width is 90% of the panel width shared among the characters, capped at the row height so
 * short texts keep square cells: 453 px over 6 characters would be 75.5, capped to a row height of
 * 40.
 */
public static float  _getmessagewidth(int _txtlength) throws Exception{
float _w = 0f;
_w = (float) (mostCurrent._msg.maxMsgWidth/(double)_txtlength);
if (_w>mostCurrent._msg.height) { 
_w = mostCurrent._msg.height;};
if (true) return _w;
return 0f;
}
/**
 * Raised through initializeGlobals for each new instance and creates the empty state objects and
 * pools; their content is filled later by the _init functions in _initapp.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_playsound = false;
mostCurrent._screen = new bieber.fly.main._screendata();
mostCurrent._msg = new bieber.fly.main._msgtype();
mostCurrent._scroll = new bieber.fly.main._scrolltype();
mostCurrent._score = new bieber.fly.main._scoretype();
mostCurrent._game = new bieber.fly.main._gametype();
mostCurrent._anmplayer = new bieber.fly.main._anmtype();
mostCurrent._anmspider = new bieber.fly.main._anmtype[3];
{
int d0 = mostCurrent._anmspider.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmspider[i0] = new bieber.fly.main._anmtype();
}
}
;
mostCurrent._anmfrog = new bieber.fly.main._anmtype[3];
{
int d0 = mostCurrent._anmfrog.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmfrog[i0] = new bieber.fly.main._anmtype();
}
}
;
mostCurrent._anmrock = new bieber.fly.main._anmtype[3];
{
int d0 = mostCurrent._anmrock.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmrock[i0] = new bieber.fly.main._anmtype();
}
}
;
mostCurrent._anmwind = new bieber.fly.main._anmtype[6];
{
int d0 = mostCurrent._anmwind.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmwind[i0] = new bieber.fly.main._anmtype();
}
}
;
mostCurrent._bmpdead = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpspider = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[5][4];
{
int d0 = mostCurrent._bmpspider.length;
int d1 = 4;
for (int i0 = 0;i0 < d0;i0++) {
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpspider[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
;
mostCurrent._bmpfrog = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[5][2];
{
int d0 = mostCurrent._bmpfrog.length;
int d1 = 2;
for (int i0 = 0;i0 < d0;i0++) {
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpfrog[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
;
mostCurrent._player = new bieber.fly.main._playertype();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._kill = new bieber.fly.main._killtype();
return "";
}
public static String  _hidemessage() throws Exception{
// Direction 1 slides the panel right until _tmrmsg_tick parks it past the screen edge. active is
// cleared at once, so the panel stops taking clicks and seeding resumes while it is still sliding.
mostCurrent._msg.direction = 1;
mostCurrent._msg.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Sets size, frame count and flags and empties the rectangle. With a non-empty path it loads
 * maxFrames frames from assets named path plus the frame number, so "wind-" with five frames loads
 * wind-0.png to wind-4.png; maxFrames must not exceed the six bmp slots.
 */
public static String  _initanimationcharacter(int _index,bieber.fly.main._anmtype _anm,String _path,int _maxframes,float _width,float _height,boolean _looping,boolean _hide) throws Exception{
_anm.maxFrames = _maxframes;
_anm.width = _width;
_anm.height = _height;
_anm.looping = _looping;
_anm.hide = _hide;
_anm.tRect.Initialize(0,0,0,0);
_anm.index = _index;
// an empty path means the frames are shared bitmaps loaded elsewhere
if ((_path).equals("") == false) { 
{
final int step10 = 1;
final int limit10 = (int) (_anm.maxFrames-1);
for (int _i = 0 ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ; _i = ((int)(0 + _i + step10)) ) {
_anm.bmp[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path+BA.NumberToString(_i)+".png");
 }
};
 };
return "";
}
/**
 * Sizes every sprite in scale units, so the game looks the same on any width. The player loops
 * four frames at 4 by 4 scale; spiders (5 by 5) and frogs (5 by 6) take their frames from the
 * shared tables; each rock has one frame; wind puffs play five frames once and then hide.
 */
public static String  _initanimations() throws Exception{
mostCurrent._anmplayer.Initialize();
_initanimationcharacter(0,mostCurrent._anmplayer,"bug-1-",4,(float) (4*mostCurrent._screen.scale),(float) (4*mostCurrent._screen.scale),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anmplayer.acc = (float) (mostCurrent._screen.scale/(double)2.5);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ; _i = ((int)(0 + _i + step7)) ) {
mostCurrent._anmspider[_i].Initialize();
mostCurrent._anmspider[_i].acc = (float) (mostCurrent._screen.scale/(double)2);
mostCurrent._anmspider[_i].minX = mostCurrent._screen.scale;
mostCurrent._anmspider[_i].stroke = 4;
_initanimationcharacter(_i,mostCurrent._anmspider[_i],"",4,(float) (5*mostCurrent._screen.scale),(float) (5*mostCurrent._screen.scale),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anmfrog[_i].Initialize();
mostCurrent._anmfrog[_i].stroke = 5;
mostCurrent._anmfrog[_i].acc = mostCurrent._screen.scale;
_initanimationcharacter(_i,mostCurrent._anmfrog[_i],"",2,(float) (5*mostCurrent._screen.scale),(float) (6*mostCurrent._screen.scale),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anmrock[_i].Initialize();
_initanimationcharacter(_i,mostCurrent._anmrock[_i],"rock-",1,(float) (5*mostCurrent._screen.scale),(float) (6*mostCurrent._screen.scale),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 }
};
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._game.maxWind-1);
for (int _i2 = 0 ; (step21 > 0 && _i2 <= limit21) || (step21 < 0 && _i2 >= limit21) ; _i2 = ((int)(0 + _i2 + step21)) ) {
mostCurrent._anmwind[_i2].Initialize();
mostCurrent._anmwind[_i2].oX = mostCurrent._screen.scale;
_initanimationcharacter(_i2,mostCurrent._anmwind[_i2],"wind-",5,(float) (3*mostCurrent._screen.scale),(float) (3*mostCurrent._screen.scale),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Order matters. Screen metrics come first because scale sizes everything. The game panel comes
 * before the message and score panels, which are added to it and sized from it. _initfiles follows
 * _initscoredata because the score Initialize would reset the best score it loads. _initnewgame
 * comes last because it places the player from its width and the message panel's top.
 */
public static String  _initapp() throws Exception{
_playsound = anywheresoftware.b4a.keywords.Common.True;
_initsounds();
_initscreen();
_initgamedata();
_initmessagedata();
_initscoredata();
_initfiles();
_initscrolldata();
_initbitmaps();
_initanimations();
_initkilldata();
_initnewgame(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the shared tables as spider-look-frame.png and froggy-look-frame.png, 5 looks by 4 spider
 * frames and 5 looks by 2 frog frames, bounded by the counts set in _initgamedata.
 */
public static String  _initbitmaps() throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxBitmaps-1);
for (int _i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.maxspiderFrames-1);
for (int _i2 = 0 ; (step3 > 0 && _i2 <= limit3) || (step3 < 0 && _i2 >= limit3) ; _i2 = ((int)(0 + _i2 + step3)) ) {
mostCurrent._bmpspider[_i][_i2].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"spider-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_i2)+".png");
 }
};
 }
};
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._game.maxBitmaps-1);
for (int _i3 = 0 ; (step6 > 0 && _i3 <= limit6) || (step6 < 0 && _i3 >= limit6) ; _i3 = ((int)(0 + _i3 + step6)) ) {
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._game.maxFrogFrames-1);
for (int _i4 = 0 ; (step7 > 0 && _i4 <= limit7) || (step7 < 0 && _i4 >= limit7) ; _i4 = ((int)(0 + _i4 + step7)) ) {
mostCurrent._bmpfrog[_i3][_i4].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"froggy-"+BA.NumberToString(_i3)+"-"+BA.NumberToString(_i4)+".png");
 }
};
 }
};
mostCurrent._bmpdead.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"head"+BA.NumberToString(345)+".png");
return "";
}
public static String  _initfiles() throws Exception{
// Keeps the best score as a one-line list in a folder under external storage. On the first run the
// folders are created and a 0 is written; later runs read the best score from the first line. When
// external storage is not writable the player is told that progress cannot be saved and best stays
// 0.
anywheresoftware.b4a.objects.collections.List _scores = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi");
 };
_scores = new anywheresoftware.b4a.objects.collections.List();
_scores.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/bieberFly")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/bieberFly");
_scores.Add((Object)(0));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/bieberFly/highScore.txt",_scores);
mostCurrent._score.current = 0;
 }else {
_scores.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/bieberFly/highScore.txt"));
mostCurrent._score.best = (int) (BA.ObjectToNumber(_scores.Get(0)));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Bieber Fly cannot save your progress.","Cannot save games!",mostCurrent.activityBA);
 };
return "";
}
/**
 * The game panel fills the screen below the offsetY strip, and the accelerated surface fills the
 * panel, so drawing and touch coordinates are panel-relative.
 */
public static String  _initgamedata() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),0,(int) (mostCurrent._screen.offsetY),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-mostCurrent._screen.offsetY));
mostCurrent._game.acsf.Initialize(mostCurrent.activityBA,"acsf",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.acsf.getObject()),0,0,mostCurrent._game.pnl.getWidth(),mostCurrent._game.pnl.getHeight());
// Timers are tied to the process context and raise tmrgame_tick every 40 ms and tmrdiedelay_tick
// after 1000 ms, by the names given here.
mostCurrent._game.tmr.Initialize(processBA,"tmrGame",40);
mostCurrent._game.tmrDieDelay.Initialize(processBA,"tmrDieDelay",1000);
// Pool sizes must not exceed the arrays from _globals: three enemy slots, six wind slots and 5 by
// 4 and 5 by 2 bitmap tables.
mostCurrent._game.maxEnemies = 3;
mostCurrent._game.maxWind = 6;
mostCurrent._game.maxBitmaps = 5;
mostCurrent._game.maxspiderFrames = 4;
mostCurrent._game.maxFrogFrames = 2;
// Starts seeding every 5000 ms; _updatescore shortens it as the score grows.
mostCurrent._game.seedEnemieTick = 5000;
mostCurrent._btnpause.Initialize(mostCurrent.activityBA,"btnPause");
// A 3.5-scale square placed half a scale from the left and four scales above the bottom, leaving
// half a scale below it: on a 720 px screen about 78 px square.
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._btnpause.getObject()),(int) (mostCurrent._screen.scale*0.5),(int) (mostCurrent._game.pnl.getHeight()-4*mostCurrent._screen.scale),(int) (mostCurrent._screen.scale*3.5),(int) (mostCurrent._screen.scale*3.5));
mostCurrent._btnpause.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btnpause.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPause.png").getObject());
return "";
}
/**
 * Ten ticks at 60 ms give a 600 ms splatter, drawn with pieces bl-0.png to bl-5.png, each two
 * scales wide.
 */
public static String  _initkilldata() throws Exception{
mostCurrent._kill.Initialize();
mostCurrent._kill.maxFrames = 10;
mostCurrent._kill.tmr.Initialize(processBA,"tmrKill",60);
mostCurrent._kill.width = (float) (mostCurrent._screen.scale*2);
{
final int step4 = 1;
final int limit4 = 5;
for (int _i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
mostCurrent._kill.bmp[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bl-"+BA.NumberToString(_i)+".png");
mostCurrent._kill.tRect[_i].Initialize(0,0,0,0);
 }
};
return "";
}
/**
 * The panel is 70% of the game panel wide and 30% tall, vertically centred, and starts at x equal
 * to the screen width, outside the visible area, until a message slides it in.
 */
public static String  _initmessagedata() throws Exception{
float _l = 0f;
float _m = 0f;
float _w = 0f;
float _gap = 0f;
mostCurrent._msg.Initialize();
mostCurrent._msg.pnl.Initialize(mostCurrent.activityBA,"pnlMsg");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._msg.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight()*0.35),(int) (mostCurrent._game.pnl.getWidth()*0.7),(int) (mostCurrent._game.pnl.getHeight()*0.3));
mostCurrent._msg.cvs.Initialize((android.view.View)(mostCurrent._msg.pnl.getObject()));
mostCurrent._msg.tRect.Initialize(0,0,0,0);
mostCurrent._msg.bmpBG.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"popUp.png");
mostCurrent._msg.maxMsgWidth = (float) (mostCurrent._msg.pnl.getWidth()*0.9);
mostCurrent._msg.height = (float) (mostCurrent._msg.pnl.getHeight()/(double)4);
// three rows: title, message and buttons, separated by a quarter row height
_m = (float) (mostCurrent._msg.height/(double)4);
// Rows are a quarter of the panel tall with a gap of a quarter row, so with row height 40 the tops
// are 10, 60 and 110 and the third row ends at 150 inside the 160 px panel.
_l = _m;
{
final int step27 = 1;
final int limit27 = 2;
for (int _i = 0 ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27) ; _i = ((int)(0 + _i + step27)) ) {
mostCurrent._msg.top[_i] = _l;
_l = (float) (_l+(mostCurrent._msg.height+_m));
 }
};
{
final int step31 = 1;
final int limit31 = 25;
for (int _i2 = 0 ; (step31 > 0 && _i2 <= limit31) || (step31 < 0 && _i2 >= limit31) ; _i2 = ((int)(0 + _i2 + step31)) ) {
// Letters load as a-1.png through z-1.png, built from character codes 97 to 122, so bmp index
// matches letter minus 'a'.
mostCurrent._msg.bmp[_i2].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i2+97)))+"-1.png");
 }
};
mostCurrent._msg.bmpSymbol[0].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appost-1.png");
mostCurrent._msg.bmpSymbol[1].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclamation-1.png");
mostCurrent._msg.bmpSymbol[2].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question-1.png");
mostCurrent._msg.bmpSymbol[3].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"colon-1.png");
// four buttons of a fifth of the panel width, spaced by a fifth of a button
_w = (float) (mostCurrent._msg.pnl.getWidth()/(double)5);
_gap = (float) (_w/(double)5);
_l = _gap;
{
final int step51 = 1;
final int limit51 = 3;
for (int _i3 = 0 ; (step51 > 0 && _i3 <= limit51) || (step51 < 0 && _i3 >= limit51) ; _i3 = ((int)(0 + _i3 + step51)) ) {
mostCurrent._msg.btn[_i3].Initialize(mostCurrent.activityBA,"btnMsg");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.btn[_i3].getObject()),(int) (_l),(int) (mostCurrent._msg.top[2]),(int) (_w),(int) (mostCurrent._msg.height));
mostCurrent._msg.btn[_i3].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msg.btn[_i3].setTag((Object)(_i3));
_l = (float) (_l+(_w+_gap));
 }
};
mostCurrent._msg.btn[0].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn-exit-small.png").getObject());
mostCurrent._msg.btn[1].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wazumbi223.png").getObject());
mostCurrent._msg.btn[2].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"music-notes-md.png").getObject());
mostCurrent._msg.btn[3].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fly.png").getObject());
// Ticks every 30 ms and moves the panel by one scale each time, so on a 720 px screen it slides
// about 22 px per tick.
mostCurrent._msg.tmr.Initialize(processBA,"tmrMsg",30);
mostCurrent._msg.oX = mostCurrent._screen.scale;
// minX is the left that centres the panel: (720 minus 504) / 2 = 108 on a 720 px game panel.
mostCurrent._msg.minX = (float) ((mostCurrent._game.pnl.getWidth()-mostCurrent._msg.pnl.getWidth())/(double)2);
return "";
}
/**
 * Resets a round: restarts the game timer, sets the scroll speed back to 8, centres the player
 * horizontally just above the message panel, restores its step, and deactivates the pooled
 * sprites. Steering stays off until _begingame; with showMessage true the ready message slides in.
 */
public static String  _initnewgame(boolean _showmessage) throws Exception{
mostCurrent._game.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scroll.oX = 8;
mostCurrent._anmplayer.tRect.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._anmplayer.width)/(double)2));
mostCurrent._anmplayer.tRect.setRight((int) (mostCurrent._anmplayer.tRect.getLeft()+mostCurrent._anmplayer.width));
// Placing the player just above the message panel's top keeps it visible above the panel while the
// message shows.
mostCurrent._anmplayer.tRect.setTop((int) (mostCurrent._msg.pnl.getTop()-mostCurrent._anmplayer.height));
mostCurrent._anmplayer.tRect.setBottom((int) (mostCurrent._anmplayer.tRect.getTop()+mostCurrent._anmplayer.height));
mostCurrent._anmplayer.acc = (float) (mostCurrent._screen.scale/(double)2.5);
mostCurrent._anmplayer.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmplayer.dead = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.touched = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmplayer.accDirection = 1;
mostCurrent._scroll.active = anywheresoftware.b4a.keywords.Common.True;
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i = 0 ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ; _i = ((int)(0 + _i + step18)) ) {
// Deactivating a slot makes it free for the seed functions, which take the first inactive slot.
mostCurrent._anmspider[_i].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmfrog[_i].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmrock[_i].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmwind[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
};
mostCurrent._game.paused = anywheresoftware.b4a.keywords.Common.False;
// updateScore increments, so the shown score starts at 0
mostCurrent._score.current = -1;
_updatescore(anywheresoftware.b4a.keywords.Common.False);
if (_showmessage) { 
_displaymessage("ready?","don't get eaten!",1,_showmessage);
 };
return "";
}
public static String  _initscoredata() throws Exception{
mostCurrent._score.Initialize();
mostCurrent._score.pnl.Initialize(mostCurrent.activityBA,"pnlScore");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.pnl.getObject()),(int) (mostCurrent._game.pnl.getWidth()/(double)2),0,(int) (mostCurrent._game.pnl.getWidth()/(double)2),(int) (3*mostCurrent._screen.scale));
mostCurrent._score.cvs.Initialize((android.view.View)(mostCurrent._score.pnl.getObject()));
mostCurrent._score.tRect.Initialize(0,0,0,0);
{
final int step4 = 1;
final int limit4 = 9;
for (int _i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
mostCurrent._score.bmp[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+"r-1.png");
 }
};
return "";
}
/**
 * Reads the device size and derives scale and the other metrics from it, then adds a 320 by 50 dip
 * ad banner centred at the top and starts loading it.
 */
public static String  _initscreen() throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA)));
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32);
mostCurrent._screen.centerX = (float) (mostCurrent._screen.x/(double)2);
mostCurrent._screen.quarterX = (float) (mostCurrent._screen.x/(double)4);
mostCurrent._screen.centerY = (float) (mostCurrent._screen.y/(double)2);
mostCurrent._screen.quarterY = (float) (mostCurrent._screen.y/(double)4);
mostCurrent._screen.bgHeight = (float) (mostCurrent._screen.y+4*mostCurrent._screen.scale);
// offsetY equals the banner height, so _initgamedata puts the game panel just under the banner.
mostCurrent._screen.offsetY = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (mostCurrent._screen.x/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(160)),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Two background images bg-0.jpg and bg-1.jpg, each four scales wider than the screen, laid side
 * by side; the starting speed of 4 is replaced by 8 in _initnewgame.
 */
public static String  _initscrolldata() throws Exception{
mostCurrent._scroll.Initialize();
mostCurrent._scroll.maxBG = 2;
mostCurrent._scroll.oX = 4;
mostCurrent._scroll.maxTick = 100;
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._scroll.maxBG-1);
for (int _i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
mostCurrent._scroll.bg[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-"+BA.NumberToString(_i)+".jpg");
 }
};
// With a 720 px screen and scale 22.5 each background is 810 px wide, so the second starts at 810
// and ends at 1620.
mostCurrent._scroll.width = (float) (mostCurrent._screen.x+(4*mostCurrent._screen.scale));
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._scroll.maxBG-1);
for (int _i2 = 0 ; (step12 > 0 && _i2 <= limit12) || (step12 < 0 && _i2 >= limit12) ; _i2 = ((int)(0 + _i2 + step12)) ) {
mostCurrent._scroll.tRect[_i2].Initialize(0,0,(int) (mostCurrent._scroll.width),mostCurrent._game.pnl.getHeight());
 }
};
// the two backgrounds are laid side by side
mostCurrent._scroll.tRect[0].setLeft(0);
mostCurrent._scroll.tRect[0].setRight((int) (mostCurrent._scroll.width));
mostCurrent._scroll.tRect[1].setLeft((int) (mostCurrent._scroll.width));
mostCurrent._scroll.tRect[1].setRight((int) (2*mostCurrent._scroll.width));
return "";
}
/**
 * Loads all four players, releasing a set loaded before. _process_globals must already have
 * created _mdp.
 */
public static String  _initsounds() throws Exception{
if (_mdp.IsInitialized) { 
_releasesounds();};
_mdp.Initialize();
_mdp.click.Initialize2(processBA,"mdpClick");
_mdp.click.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clobber.mp3");
_mdp.loose.Initialize2(processBA,"mdpLoose");
_mdp.loose.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scream2.ogg");
_mdp.point.Initialize2(processBA,"mdpPoint");
_mdp.point.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blip3355.ogg");
_mdp.flap.Initialize2(processBA,"mdpFlap");
_mdp.flap.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swipe-card.wav");
return "";
}
/**
 * Starts the splatter at the player's centre. Each of the six pieces is two scales square and gets
 * a random speed from 0 up to just under one scale on each axis, with each sign chosen by an even
 * coin flip.
 */
public static String  _killfly() throws Exception{
{
final int step2 = 1;
final int limit2 = 5;
for (int _i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
// random direction and speed for each splatter piece
mostCurrent._kill.dx[_i] = (float) (anywheresoftware.b4a.keywords.Common.Rnd(0,(int) (mostCurrent._screen.scale)));
if (anywheresoftware.b4a.keywords.Common.Rnd(0,100)<50) { 
mostCurrent._kill.dx[_i] = (float) (-mostCurrent._kill.dx[_i]);};
mostCurrent._kill.dy[_i] = (float) (anywheresoftware.b4a.keywords.Common.Rnd(0,(int) (mostCurrent._screen.scale)));
if (anywheresoftware.b4a.keywords.Common.Rnd(0,100)<50) { 
mostCurrent._kill.dy[_i] = (float) (-mostCurrent._kill.dy[_i]);};
mostCurrent._kill.tRect[_i].setLeft((int) (mostCurrent._anmplayer.tRect.getCenterX()-mostCurrent._kill.width/(double)2));
mostCurrent._kill.tRect[_i].setRight((int) (mostCurrent._kill.tRect[_i].getLeft()+mostCurrent._kill.width));
mostCurrent._kill.tRect[_i].setTop((int) (mostCurrent._anmplayer.tRect.getCenterY()-mostCurrent._kill.width/(double)2));
mostCurrent._kill.tRect[_i].setBottom((int) (mostCurrent._kill.tRect[_i].getTop()+mostCurrent._kill.width));
 }
};
mostCurrent._kill.frame = 0;
mostCurrent._kill.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._kill.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * When a background has fully left the screen it is moved to start where the other ends, so the
 * two keep alternating. With width 810 and speed 8 that happens after about 102 ticks for the
 * first image.
 */
public static String  _offsetbg(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bg1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bg2) throws Exception{
if (_bg1.getRight()<0) { 
_bg1.setLeft((int) (_bg2.getRight()));
_bg1.setRight((int) (_bg1.getLeft()+(mostCurrent._scroll.width-mostCurrent._scroll.oX)));
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so _phonedata and _mdp outlive
 * individual activity instances.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_mdp = new bieber.fly.main._mdptype();
return "";
}
public static String  _releasesounds() throws Exception{
_mdp.click.Release();
_mdp.loose.Release();
_mdp.point.Release();
_mdp.flap.Release();
return "";
}
/**
 * Starts a jump: stores the jump counter, the direction (-1 rises first) and the peak top, and
 * shows frame 1 while airborne; _animatefrog then moves the frog each tick.
 */
public static String  _resetjump(bieber.fly.main._anmtype _anm,int _increment,int _direction,float _eyarea) throws Exception{
_anm.increment = _increment;
_anm.accDirection = _direction;
_anm.eY = _eyarea;
_anm.frame = 1;
_anm.inMotion = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Overwrites the stored file with a single-line list holding the score; nothing is written when
 * external storage is not writable.
 */
public static String  _savescore(int _score) throws Exception{
anywheresoftware.b4a.objects.collections.List _scores = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_scores = new anywheresoftware.b4a.objects.collections.List();
_scores.Initialize();
_scores.Add((Object)(_score));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/bieberFly/highScore.txt",_scores);
 };
return "";
}
/**
 * Shifts a sprite left by the scroll speed and rebuilds its right edge from its width; once its
 * right edge reaches 0 the sprite is off screen and its slot is freed.
 */
public static String  _scrollanmrect(bieber.fly.main._anmtype _enemy) throws Exception{
_enemy.tRect.setLeft((int) (_enemy.tRect.getLeft()-mostCurrent._scroll.oX));
_enemy.tRect.setRight((int) (_enemy.tRect.getLeft()+_enemy.width));
if (_enemy.tRect.getRight()<=0) { 
_enemy.active = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * Both backgrounds move before either is recycled, so each recycle check sees the other's position
 * for this tick.
 */
public static String  _scrollbg() throws Exception{
if (mostCurrent._scroll.active) { 
_scrollbg2(mostCurrent._scroll.tRect[0]);
_scrollbg2(mostCurrent._scroll.tRect[1]);
_offsetbg(mostCurrent._scroll.tRect[0],mostCurrent._scroll.tRect[1]);
_offsetbg(mostCurrent._scroll.tRect[1],mostCurrent._scroll.tRect[0]);
 };
return "";
}
public static String  _scrollbg2(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect) throws Exception{
_rect.setLeft((int) (_rect.getLeft()-mostCurrent._scroll.oX));
_rect.setRight((int) (_rect.getLeft()+mostCurrent._scroll.width));
return "";
}
/**
 * Seeds only while no message shows, once every seedEnemieTick ms. The kind seeded alternates
 * between frog and spider; in half of the rounds a second enemy of the other kind follows three
 * scales further right. When every slot of a kind is active, its seed call adds nothing.
 */
public static String  _seedenemie() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._game.seedEnemieLast>=mostCurrent._game.seedEnemieTick) { 
// alternate between frogs and spiders
if (mostCurrent._game.seededLast==0) { 
_seedfrog(0);
mostCurrent._game.seededLast = 1;
 }else {
_seedspider(0);
mostCurrent._game.seededLast = 0;
 };
if (anywheresoftware.b4a.keywords.Common.Rnd(0,100)<50) { 
if (mostCurrent._game.seededLast==0) { 
_seedfrog((float) (mostCurrent._screen.scale*3));
 }else {
_seedspider((float) (mostCurrent._screen.scale*3));
 };
 };
mostCurrent._game.seedEnemieLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
return "";
}
/**
 * Takes the first inactive frog slot, places the frog just off the right edge plus offsetX, and
 * puts its rock at the same left and top in the same slot. The frog starts resting with jump
 * counter 0 and a random bitmap look.
 */
public static String  _seedfrog(float _offsetx) throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i2 = 0 ; (step2 > 0 && _i2 <= limit2) || (step2 < 0 && _i2 >= limit2) ; _i2 = ((int)(0 + _i2 + step2)) ) {
if (mostCurrent._anmfrog[_i2].active==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Frog");
mostCurrent._anmfrog[_i2].tRect.setLeft((int) (mostCurrent._screen.x+_offsetx));
mostCurrent._anmfrog[_i2].tRect.setRight((int) (mostCurrent._anmfrog[_i2].tRect.getLeft()+mostCurrent._anmfrog[_i2].width));
// The resting top sits from 0 up to just under two scales above the lowest position, so frogs do
// not all line up.
mostCurrent._anmfrog[_i2].tRect.setTop((int) (mostCurrent._game.pnl.getHeight()-mostCurrent._anmfrog[_i2].height-anywheresoftware.b4a.keywords.Common.Rnd(0,(int) (2*mostCurrent._screen.scale))));
mostCurrent._anmfrog[_i2].tRect.setBottom((int) (mostCurrent._anmfrog[_i2].tRect.getTop()+mostCurrent._anmfrog[_i2].height));
mostCurrent._anmfrog[_i2].bY = (float) (mostCurrent._anmfrog[_i2].tRect.getTop()+(mostCurrent._anmfrog[_i2].height/(double)3));
mostCurrent._anmfrog[_i2].bX = mostCurrent._anmfrog[_i2].tRect.getCenterX();
mostCurrent._anmfrog[_i2].frame = 0;
mostCurrent._anmfrog[_i2].lastTick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._anmfrog[_i2].increment = 0;
mostCurrent._anmfrog[_i2].anmBmpIndex = anywheresoftware.b4a.keywords.Common.Rnd(0,mostCurrent._game.maxBitmaps);
mostCurrent._anmfrog[_i2].scoreUpdated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmrock[_i2].tRect.setLeft(mostCurrent._anmfrog[_i2].tRect.getLeft());
mostCurrent._anmrock[_i2].tRect.setRight((int) (mostCurrent._anmrock[_i2].tRect.getLeft()+mostCurrent._anmrock[_i2].width));
mostCurrent._anmrock[_i2].tRect.setTop(mostCurrent._anmfrog[_i2].tRect.getTop());
mostCurrent._anmrock[_i2].tRect.setBottom((int) (mostCurrent._anmrock[_i2].tRect.getTop()+mostCurrent._anmrock[_i2].height));
mostCurrent._anmrock[_i2].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmfrog[_i2].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmfrog[_i2].inMotion = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
 }
};
return "";
}
/**
 * Takes the first inactive spider slot and places it just off the right edge plus offsetX. eX, its
 * lowest top, is random between 20% and 45% of the panel height, and the starting top is random
 * between one scale and eX, moving up first.
 */
public static String  _seedspider(float _offsetx) throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxEnemies-1);
for (int _i2 = 0 ; (step2 > 0 && _i2 <= limit2) || (step2 < 0 && _i2 >= limit2) ; _i2 = ((int)(0 + _i2 + step2)) ) {
if (mostCurrent._anmspider[_i2].active==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Spider");
mostCurrent._anmspider[_i2].bX = 0;
mostCurrent._anmspider[_i2].eX = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) ((mostCurrent._game.pnl.getHeight()*0.2)),(int) ((mostCurrent._game.pnl.getHeight()*0.45))));
mostCurrent._anmspider[_i2].tRect.setLeft((int) (mostCurrent._screen.x+_offsetx));
mostCurrent._anmspider[_i2].tRect.setRight((int) (mostCurrent._anmspider[_i2].tRect.getLeft()+mostCurrent._anmspider[_i2].width));
mostCurrent._anmspider[_i2].tRect.setTop((int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._screen.scale),(int) (mostCurrent._anmspider[_i2].eX))));
mostCurrent._anmspider[_i2].tRect.setBottom((int) (mostCurrent._anmspider[_i2].tRect.getTop()+mostCurrent._anmspider[_i2].height));
mostCurrent._anmspider[_i2].frame = 0;
mostCurrent._anmspider[_i2].accDirection = -1;
mostCurrent._anmspider[_i2].anmBmpIndex = anywheresoftware.b4a.keywords.Common.Rnd(0,mostCurrent._game.maxBitmaps);
mostCurrent._anmspider[_i2].scoreUpdated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmspider[_i2].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmspider[_i2].inMotion = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
 }
};
return "";
}
/**
 * Places a wind puff in the first free slot one scale right of the player's left edge, at the
 * given top; when all six are active no puff is added.
 */
public static String  _seedwind(float _bottom) throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxWind-1);
for (int _i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
if (mostCurrent._anmwind[_i].active==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._anmwind[_i].tRect.setLeft((int) (mostCurrent._anmplayer.tRect.getLeft()+mostCurrent._anmwind[_i].oX));
mostCurrent._anmwind[_i].tRect.setRight((int) (mostCurrent._anmwind[_i].tRect.getLeft()+mostCurrent._anmwind[_i].width));
mostCurrent._anmwind[_i].tRect.setTop((int) (_bottom));
mostCurrent._anmwind[_i].tRect.setBottom((int) (mostCurrent._anmwind[_i].tRect.getTop()+mostCurrent._anmwind[_i].height));
mostCurrent._anmwind[_i].frame = 0;
mostCurrent._anmwind[_i].active = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
 }
};
return "";
}
/**
 * Fires once: it disables itself, stores a new best score, and shows the score and best in the
 * message panel, whose buttons start the next game.
 */
public static String  _tmrdiedelay_tick() throws Exception{
mostCurrent._game.tmrDieDelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._score.current>mostCurrent._score.best) { 
mostCurrent._score.best = mostCurrent._score.current;
_savescore(mostCurrent._score.best);
 };
_displaymessage("you died!","score: "+BA.NumberToString(mostCurrent._score.current)+"   best: "+BA.NumberToString(mostCurrent._score.best),1,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * While not paused, the order each tick is: scroll the backgrounds, move the player, animate,
 * scroll and collide the sprites, request a redraw, then maybe seed enemies. The surface draws the
 * state that results.
 */
public static String  _tmrgame_tick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._game.paused)) { 
_scrollbg();
_accelerateplayer();
_animatesprites();
mostCurrent._game.acsf.Invalidate();
_seedenemie();
 };
return "";
}
/**
 * Moves each piece by its speed, subtracting dy so positive values move up. After maxFrames ticks
 * the effect stops and the die-delay timer starts, so the death message shows about 1.6 s after
 * the hit.
 */
public static String  _tmrkill_tick() throws Exception{
{
final int step2 = 1;
final int limit2 = 5;
for (int _i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
mostCurrent._kill.tRect[_i].setLeft((int) (mostCurrent._kill.tRect[_i].getLeft()+mostCurrent._kill.dx[_i]));
mostCurrent._kill.tRect[_i].setRight((int) (mostCurrent._kill.tRect[_i].getLeft()+mostCurrent._kill.width));
mostCurrent._kill.tRect[_i].setTop((int) (mostCurrent._kill.tRect[_i].getTop()-mostCurrent._kill.dy[_i]));
mostCurrent._kill.tRect[_i].setBottom((int) (mostCurrent._kill.tRect[_i].getTop()+mostCurrent._kill.width));
 }
};
mostCurrent._kill.frame = (int) (mostCurrent._kill.frame+1);
if (mostCurrent._kill.frame>=mostCurrent._kill.maxFrames) { 
mostCurrent._kill.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._game.tmrDieDelay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kill.active = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Moves the panel by oX in the current direction. Sliding in it stops exactly at minX; sliding out
 * it stops once past the screen width and is parked one scale further right.
 */
public static String  _tmrmsg_tick() throws Exception{
mostCurrent._msg.pnl.setLeft((int) (mostCurrent._msg.pnl.getLeft()+(mostCurrent._msg.oX*mostCurrent._msg.direction)));
if (mostCurrent._msg.direction==-1 && mostCurrent._msg.pnl.getLeft()<=mostCurrent._msg.minX) { 
mostCurrent._msg.pnl.setLeft((int) (mostCurrent._msg.minX));
mostCurrent._msg.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._msg.direction==1 && mostCurrent._msg.pnl.getLeft()>=mostCurrent._screen.x) { 
mostCurrent._msg.pnl.setLeft((int) (mostCurrent._screen.x+mostCurrent._screen.scale));
mostCurrent._msg.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Only flips the flag; sounds already loaded stay loaded, so turning sound back on needs no
 * reload.
 */
public static String  _togglesound() throws Exception{
_playsound = anywheresoftware.b4a.keywords.Common.Not(_playsound);
if (_playsound) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You will be heard.",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You will be 'Ninja Bieber'",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Adds one to the score and redraws it centred as digit bitmaps. Starting from -1 in _initnewgame
 * the first call shows 0; the point sound plays only when asked and sound is on.
 */
public static String  _updatescore(boolean _makesound) throws Exception{
String _scoretxt = "";
float _w = 0f;
int _i = 0;
mostCurrent._score.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.current = (int) (mostCurrent._score.current+1);
_scoretxt = BA.NumberToString(mostCurrent._score.current);
// Cells share the panel width but are capped at its height: a 360 by 67 panel gives cells 67 wide
// for any score under five digits, with "12" starting at (360 minus 134) / 2 = 113.
_w = (float) (mostCurrent._score.pnl.getWidth()/(double)_scoretxt.length());
if (_w>mostCurrent._score.pnl.getHeight()) { 
_w = (float) (mostCurrent._score.pnl.getHeight());};
mostCurrent._score.tRect.setTop((int) ((mostCurrent._score.pnl.getHeight()-_w)/(double)2));
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getTop()+_w));
mostCurrent._score.tRect.setLeft((int) ((mostCurrent._score.pnl.getWidth()-(_w*_scoretxt.length()))/(double)2));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_w));
{
final int step16 = 1;
final int limit16 = (int) (_scoretxt.length()-1);
for (_i = 0 ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ; _i = ((int)(0 + _i + step16)) ) {
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmp[(int) (anywheresoftware.b4a.keywords.Common.Asc(_scoretxt.charAt(_i))-48)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect.getObject()));
mostCurrent._score.tRect.setLeft((int) (mostCurrent._score.tRect.getRight()));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_w));
 }
};
mostCurrent._score.pnl.Invalidate();
if (_makesound && _playsound) { 
_mdp.point.Play();};
// every 6 points the game gets faster
if (mostCurrent._score.current>0 && mostCurrent._score.current%6==0) { 
// At 6, 12, 18 and so on: scroll speed grows by 1 while below 25, the player step by 1 while below
// one scale, and the seeding interval shrinks by 750 ms while above 1000, going 5000, 4250, 3500,
// 2750, 2000, 1250 and then 500.
if (mostCurrent._scroll.oX<25) { 
mostCurrent._scroll.oX = (float) (mostCurrent._scroll.oX+1);};
if (mostCurrent._anmplayer.acc<mostCurrent._screen.scale) { 
mostCurrent._anmplayer.acc = (float) (mostCurrent._anmplayer.acc+1);};
if (mostCurrent._game.seedEnemieTick>1000) { 
mostCurrent._game.seedEnemieTick = (long) (mostCurrent._game.seedEnemieTick-750);};
 };
return "";
}
/**
 * Asks for confirmation and on the positive answer opens a browser search in the app store for the
 * developer's apps.
 */
public static String  _wazumbiclick() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
if (anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out more apps by Examplesoft!","Hell Yea!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_phoneintents.OpenBrowser("http://play.google.com/store/search?q=examplesoft")));
 };
return "";
}
}
