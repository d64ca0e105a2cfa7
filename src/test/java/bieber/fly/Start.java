/*
 * Runs the game with NATIVE graphics, so real pixels are drawn instead of the text descriptions
 * the tests compare, and points external storage at target before launching.
 */
package bieber.fly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the game in Robolectric, its host here, on a 720 x 1280 screen, lets it run
 * for -Dseconds (5 by default), writes the screen to target/screen.png and prints the app's log.
 * External storage is target/sdcard, so the best score stays from one start to the next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void play() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "sdcard").toAbsolutePath());
		// The decor view holds the whole window, so the shot shows all the activity's views.
		View screen = Host.launch(true).get().getWindow().getDecorView();
		// Long.getLong reads the system property seconds, 5 when it is unset, and the clock runs
		// that many thousand milliseconds.
		Host.idle(Long.getLong("seconds", 5) * 1000);
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Only lines logged with the tag B4A, as BA.LogInfo writes them, are printed.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			System.out.println(item.msg);
		System.out.println("screen written to target/screen.png");
	}
}
