/*
 * Calls main's static subs one at a time with game._game.paused set, so no frame runs between
 * calls and each result comes only from the call made. Covers the hit test's margin, a frog's
 * three hops, a spider's turns, background tile wrapping and the layout of glyphs and digits.
 */
package bieber.fly;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper;

/** The rules that the round rests on, with the game loop standing still. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private main game;

	@Before
	public void launch() throws Exception {
		Host.launch(true);
		game = main.mostCurrent;
		game._game.paused = true;
	}

	private static RectWrapper rect(int left, int top, int right, int bottom) {
		RectWrapper r = new RectWrapper();
		r.Initialize(left, top, right, bottom);
		return r;
	}

	@Test
	public void hitTestIgnoresOverlapsWithinTheSafeMarginAndAnInactivePlayer() throws Exception {
		// Bug spans 315 to 405 across and 323 to 413 down; an overlap counts only when deeper than
		// the margin: right 337 overlaps 22 and misses, 338 overlaps 23 and hits, likewise left
		// 382 hits and 383 misses, bottom 345 misses and 346 hits, top 390 hits and 391 misses.
		RectWrapper bug = rect(315, 323, 405, 413);
		float margin = 22.5f;
		game._player.active = true;
		assertFalse(main._detectcollsion(bug, rect(200, 323, 337, 435), margin));
		assertTrue(main._detectcollsion(bug, rect(200, 323, 338, 435), margin));
		assertTrue(main._detectcollsion(bug, rect(382, 323, 500, 435), margin));
		assertFalse(main._detectcollsion(bug, rect(383, 323, 500, 435), margin));
		assertFalse(main._detectcollsion(bug, rect(300, 200, 420, 345), margin));
		assertTrue(main._detectcollsion(bug, rect(300, 200, 420, 346), margin));
		assertTrue(main._detectcollsion(bug, rect(300, 390, 420, 500), margin));
		assertFalse(main._detectcollsion(bug, rect(300, 391, 420, 500), margin));
		// With the player inactive even a deep overlap is no hit.
		game._player.active = false;
		assertFalse(main._detectcollsion(bug, rect(300, 300, 420, 430), margin));
	}

	@Test
	public void frogHopsLowTwiceThenHighLandingOnItsRockEachTimeThenRests() throws Exception {
		main._seedfrog(0);
		main._anmtype frog = game._anmfrog[0];
		int height = game._game.pnl.getHeight();
		// Allowed peak tops: first two hops within 23 above 0.85 of the panel height, the third
		// between 0.7 and 23 above 0.55; a panel 1000 high gives 827 to 850, then 527 to 700.
		int[] highest = { (int) (height * 0.85), (int) (height * 0.85), (int) (height * 0.7) };
		int[] lowest = { highest[0] - 23, highest[1] - 23, (int) (height * 0.55) - 23 };
		for (int hop = 0; hop < 3; hop++) {
			if (hop > 0) {
				// Right after landing a call leaves the frog at rest; the next hop starts on the
				// call made after 500 ms.
				main._animatefrog(frog);
				assertFalse(frog.inMotion);
				Host.idle(500);
			}
			main._animatefrog(frog);
			assertTrue(frog.inMotion);
			assertEquals(1, frog.frame);
			// increment counts hops, 1 to 3, and frame 1 marks a hop under way.
			assertEquals(hop + 1, frog.increment);
			int peak = frog.tRect.getTop();
			while (frog.inMotion) {
				main._animatefrog(frog);
				peak = Math.min(peak, frog.tRect.getTop());
			}
			assertTrue(peak <= highest[hop] && peak >= lowest[hop]);
			// Each hop lands the frog's top on its rock's top with frame back at 0.
			assertEquals(game._anmrock[0].tRect.getTop(), frog.tRect.getTop());
			assertEquals(0, frog.frame);
		}
		// After the third hop the next call sets increment to 0 and the frog stays at rest.
		main._animatefrog(frog);
		assertEquals(0, frog.increment);
		assertFalse(frog.inMotion);
	}

	@Test
	public void spiderTurnsJustInsideItsUpperAndLowerLimits() throws Exception {
		main._seedspider(0);
		main._anmtype spider = game._anmspider[0];
		spider.eX = 300;
		spider.tRect.setTop(30);
		// At top 30 one call moves it to 33 and sets accDirection to 1; at 295 it goes to 288 with
		// bottom 400 and sets -1.
		main._animatespider(spider);
		assertEquals(33, spider.tRect.getTop());
		assertEquals(1, spider.accDirection);
		spider.tRect.setTop(295);
		main._animatespider(spider);
		assertEquals(288, spider.tRect.getTop());
		assertEquals(400, spider.tRect.getBottom());
		assertEquals(-1, spider.accDirection);
	}

	@Test
	public void backgroundTilesStayJoinedAndTheOneThatLeavesGoesBehindTheOther() throws Exception {
		RectWrapper[] tiles = game._scroll.tRect;
		int wraps = 0;
		// Over 250 steps the tiles always touch, in either order, and neither leaves wholly to the
		// left; a left that jumps right marks a tile wrapped behind the other, exactly twice here.
		for (int i = 0; i < 250; i++) {
			int left0 = tiles[0].getLeft(), left1 = tiles[1].getLeft();
			main._scrollbg();
			if (tiles[0].getLeft() > left0 || tiles[1].getLeft() > left1)
				wraps++;
			assertTrue(tiles[0].getLeft() == tiles[1].getRight() || tiles[1].getLeft() == tiles[0].getRight());
			assertTrue(tiles[0].getRight() >= 0 && tiles[1].getRight() >= 0);
		}
		assertEquals(2, wraps);
	}

	@Test
	public void glyphsAreCenteredInSlotsNoWiderThanARowIsTallAndDigitsLikewise() throws Exception {
		// Slots are as wide as the row is tall, 88, so "ok" fills 176 and centring in 503 gives
		// (503 - 176) / 2 = 163, then 251.
		main._displaymessage("ok", "", 1, true);
		assertTrue(Host.drawn(game._msg.pnl.getObject())
				.endsWith(Host.bitmapsAt(0, 503, 354, 0) + Host.bitmapsAt(22, 88, 88, 163, 251)));
		game._score.current = 11;
		// Score 11 draws two 67-pixel digits side by side, at 113 and 180.
		main._updatescore(false);
		assertTrue(Host.drawn(game._score.pnl.getObject()).endsWith(Host.bitmapsAt(0, 67, 67, 113, 180)));
	}
}
