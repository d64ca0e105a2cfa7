/*
 * Stand-in for the app runtime's keywords, written for this project from their callers in
 * main.java. Members that are handed no BA use the application's context.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The display's scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random number from min up to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper bitmap = new BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		// Only an Intent is accepted, and any other argument throws ClassCastException, while the
		// runtime's StartActivity also takes an activity module or its name.
		ba.context.startActivity((Intent) intent);
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** Shows the message and returns at once. */
	public static void Msgbox(String message, String title, BA ba) {
		// The runtime's own Msgbox is modal and holds its caller until the dialog is dismissed.
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create(), false);
	}

	/**
	 * Shows the message with each button that has a text and returns the DialogResponse of the one
	 * pressed, CANCEL when the dialog is closed otherwise.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		final int[] answer = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = (dialog, which) -> answer[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		Msgbox.show(builder.create(), true);
		return answer[0];
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		values.Scale = metrics.density;
		return values;
	}

	public static class LayoutValues {
		public int Width;
		public int Height;
		public float Scale;

		@Override
		public String toString() {
			return Width + " x " + Height + ", scale = " + Scale;
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Colors {
		public static final int Transparent = 0;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
		public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
	}

	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}

		public static int UnsignedShiftRight(int value, int shift) {
			return value >>> shift;
		}
	}

	public static class DateTime {
		private static final long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

		/** The current time in milliseconds: the wall clock at boot plus the system clock's time since. */
		public static long getNow() {
			// The boot offset is fixed when the class loads, so a later change to the wall clock
			// is not seen, unlike the runtime's DateTime.Now, which reads the current wall clock
			// on each call.
			return bootTime + SystemClock.elapsedRealtime();
		}
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		/** Names the app's assets; files in it are read through the AssetManager. */
		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getPath();
		}

		public static boolean getExternalWritable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		public static boolean IsDirectory(String dir, String name) {
			return new java.io.File(dir, name).isDirectory();
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(ASSETS))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		/** Writes one item a line. */
		public static void WriteList(String dir, String fileName, List list) throws IOException {
			ArrayList<String> lines = new ArrayList<String>();
			for (Object item : list.getObject())
				lines.add(String.valueOf(item));
			Files.write(Paths.get(dir, fileName), lines);
		}

		/** Reads the lines back as strings. */
		public static List ReadList(String dir, String fileName) throws IOException {
			List list = new List();
			list.Initialize();
			for (String line : Files.readAllLines(Paths.get(dir, fileName)))
				list.Add(line);
			return list;
		}
	}
}
