/*
 * Plays the phone's part for the tests: launch resets main's static process state, sets storage
 * and sound info and builds the activity, then touch, idle and the drawing helpers drive and read
 * the running game. Drawing is read as Robolectric's text description of the bitmaps drawn, and
 * bitmapsAt builds the same text so tests can match it with contains or endsWith.
 */
package bieber.fly;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/** Does the host's part for the game under Robolectric, as a phone would. */
final class Host {
	/** Starts the game in a fresh process, with or without external storage. */
	static ActivityController<main> launch(boolean storage) throws Exception {
		// main's statics outlive one test in the same sandbox, so they are set back to first-start
		// values and each launch acts like a new process.
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		main.afterFirstLayout = false;
		// processGlobalsRun is private, so it is cleared by reflection.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		ShadowEnvironment.setExternalStorageState(storage ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
		// Every sound source gets a 300 ms duration and no preparation delay; ShadowMediaPlayer
		// needs media info for a source before it can play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// 100 ms lets the work posted during startup run before the test looks.
		idle(100);
		return controller;
	}

	/** Sends a touch with the given action to the game surface. */
	static void touch(int action) {
		View surface = main.mostCurrent._game.acsf.getObject();
		// One pointer at (360, 600) with zero times; down and up use the same point.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 360, 600, 0));
	}

	/** What the view draws, a line a bitmap. */
	static String draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return shadowOf(bitmap).getDescription();
	}

	/** Lines as the drawing descriptions give them: a bitmap stretched to each left, at top. */
	static String bitmapsAt(int top, int width, int height, int... lefts) {
		StringBuilder lines = new StringBuilder();
		// Must match the shadow's text to the character, leading line break included: bitmapsAt(0,
		// 67, 67, 146) gives one line for a 67 by 67 bitmap at (146,0).
		for (int left : lefts)
			lines.append("\nBitmap at (" + left + "," + top + ") with height=" + height + " and width=" + width);
		return lines.toString();
	}

	/** What has been drawn on a panel's canvas, a line a bitmap. */
	static String drawn(View panel) {
		// Assumes the panel's background is a BitmapDrawable; any other kind throws
		// ClassCastException.
		return shadowOf(((BitmapDrawable) panel.getBackground()).getBitmap()).getDescription();
	}

	/** The state of the media player behind a sound. */
	static ShadowMediaPlayer.State state(MediaPlayerWrapper sound) throws Exception {
		// The wrapper keeps its MediaPlayer in a private field, read here by reflection.
		Field player = MediaPlayerWrapper.class.getDeclaredField("player");
		player.setAccessible(true);
		return shadowOf((MediaPlayer) player.get(sound)).getState();
	}

	/** Lets the looper clock run on. */
	static void idle(long milliseconds) {
		// The main looper is paused, so time moves only here; every message due within the span
		// runs in order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}
}
