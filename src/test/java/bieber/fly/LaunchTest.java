/*
 * Launches once and checks the opening screen: four sounds loaded, the popup up with four buttons
 * tagged 0 to 3, no round, score 0, and a second later the popup resting at left 108 while the
 * background has scrolled.
 */
package bieber.fly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void popupSlidesInWithItsButtonsScoreIsZeroAndTheLoopRuns() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		// Registered before the launch so every player created during it is collected.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Host.launch(true);
		// create and resume both load the sounds: only the last set of four stays unreleased
		assertEquals(4, players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END).count());
		main game = main.mostCurrent;
		assertTrue(game._msg.active);
		assertFalse(game._player.active);
		assertEquals(0, game._score.current);
		ViewGroup popup = game._msg.pnl.getObject();
		// The popup's only children are the four buttons, in tag order.
		assertEquals(4, popup.getChildCount());
		for (int i = 0; i < 4; i++)
			assertEquals(i, ((Button) popup.getChildAt(i)).getTag());
		int background = game._scroll.tRect[0].getLeft();
		// One second is enough for the slide-in to end at left 108.
		Host.idle(1000);
		assertEquals(108, game._msg.pnl.getLeft());
		assertEquals(108, popup.getLeft());
		assertTrue(game._scroll.tRect[0].getLeft() < background);
	}
}
