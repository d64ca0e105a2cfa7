package bieber.fly;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void popupSlidesInWithItsButtonsScoreIsZeroAndTheLoopRuns() throws Exception {
		Host.launch(true);
		main game = main.mostCurrent;
		assertTrue(game._msg.active);
		assertFalse(game._player.active);
		assertEquals(0, game._score.current);
		ViewGroup popup = game._msg.pnl.getObject();
		assertEquals(4, popup.getChildCount());
		for (int i = 0; i < 4; i++)
			assertEquals(i, ((Button) popup.getChildAt(i)).getTag());
		int background = game._scroll.tRect[0].getLeft();
		Host.idle(1000);
		assertEquals(108, game._msg.pnl.getLeft());
		assertEquals(108, popup.getLeft());
		assertTrue(game._scroll.tRect[0].getLeft() < background);
	}
}
