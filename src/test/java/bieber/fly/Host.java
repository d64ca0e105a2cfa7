package bieber.fly;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Does the host's part for the game under Robolectric, as a phone would. */
final class Host {
	/** Starts the game in a fresh process, with or without external storage. */
	static ActivityController<main> launch(boolean storage) throws Exception {
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		main.afterFirstLayout = false;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		ShadowEnvironment.setExternalStorageState(storage ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return controller;
	}

	/** Lets the looper clock run on. */
	static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}
}
