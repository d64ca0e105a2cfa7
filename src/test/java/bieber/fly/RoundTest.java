/*
 * Plays rounds through the UI: each test launches, presses fly (tag 3) and moves the clock, using
 * touches or spider 0 placed by hand to force a score or a death, then checks state, sounds,
 * drawings and the best-score file. The helpers share the field game, which start sets to the
 * instance just launched.
 */
package bieber.fly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2 to 7: a round played as a player would. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private main game;

	private ActivityController<main> start(boolean storage) throws Exception {
		ActivityController<main> controller = Host.launch(storage);
		game = main.mostCurrent;
		return controller;
	}

	private void fly() {
		game._msg.btn[3].getObject().performClick();
	}

	/** Puts spider 0, still, at the given left and top. */
	private void spiderAt(int left, int top) {
		main._anmtype spider = game._anmspider[0];
		spider.active = true;
		// Not in motion, so it keeps the placed position for the next frame's checks.
		spider.inMotion = false;
		// Cleared so a spider placed again can score again, as the sixth-point step needs.
		spider.scoreUpdated = false;
		// The rectangle keeps the spider's own width and height, cut to whole pixels.
		spider.tRect.Initialize(left, top, left + (int) spider.width, top + (int) spider.height);
	}

	/** The wind puff seeded last. */
	private main._anmtype newPuff() {
		// Frame 0 marks a puff that has not animated yet, so this must run right after the touch,
		// before any idle.
		for (main._anmtype puff : game._anmwind)
			if (puff.active && puff.frame == 0)
				return puff;
		throw new AssertionError("no new puff");
	}

	private void die() {
		// Eight pixels right of the bug at its top, so the hit test in the frame run during the
		// next 40 ms finds them overlapping.
		spiderAt(game._anmplayer.tRect.getLeft() + 8, game._anmplayer.tRect.getTop());
		Host.idle(40);
	}

	@Test
	public void flyButtonHidesThePopupAndStartsARound() throws Exception {
		start(true);
		fly();
		assertFalse(game._msg.active);
		assertTrue(game._player.active);
		assertTrue(main._mdp.click.IsPlaying());
		Host.idle(40);
		assertTrue(game._anmfrog[0].active);
		// 40 ms in, the first frog is seeded at left 720; a second later the popup has slid out to
		// 742.
		assertEquals(720, game._anmfrog[0].tRect.getLeft());
		Host.idle(1000);
		assertEquals(742, game._msg.pnl.getLeft());
	}

	@Test
	public void frogsOnRocksAndSpidersAreSeededInTurnScrollAndFreeTheirSlots() throws Exception {
		start(true);
		fly();
		game._player.active = false; // nothing can hit the bug, so the round runs on
		Host.idle(40);
		main._anmtype frog = game._anmfrog[0];
		assertTrue(frog.active && game._anmrock[0].active);
		// Two identical lines, a bitmap 112 wide and 135 high at left 720 and the frog's top, show
		// the frog drawn exactly on its rock.
		String onRock = Host.bitmapsAt(frog.tRect.getTop(), 112, 135, 720);
		assertTrue(Host.draw(game._game.acsf.getObject()).contains(onRock + onRock));
		// After 4300 ms the frog has scrolled off and freed its slot; 800 ms later spider 0 is
		// seeded right of 600.
		Host.idle(4300);
		assertFalse(frog.active);
		Host.idle(800);
		assertTrue(game._anmspider[0].active);
		assertTrue(game._anmspider[0].tRect.getLeft() > 600);
		assertEquals(0, game._game.seededLast);
	}

	@Test
	public void pressingLiftsTheBugWithAFlapAndAPuffUnderItReleasingDropsItWithAPuffAbove() throws Exception {
		start(true);
		fly();
		main._anmtype bug = game._anmplayer;
		Host.touch(MotionEvent.ACTION_DOWN);
		assertTrue(main._mdp.flap.IsPlaying());
		// On press the new puff starts at the bug's bottom edge, and over 120 ms the bug's top
		// falls, so it rises.
		assertEquals(bug.tRect.getBottom(), newPuff().tRect.getTop());
		int top = bug.tRect.getTop();
		Host.idle(120);
		assertTrue(bug.tRect.getTop() < top);
		Host.touch(MotionEvent.ACTION_UP);
		main._anmtype puff = newPuff();
		// On release the new puff lies wholly above the bug, and the bug drops.
		assertTrue(puff.tRect.getTop() < bug.tRect.getTop() && puff.tRect.getBottom() <= bug.tRect.getTop());
		top = bug.tRect.getTop();
		Host.idle(120);
		assertTrue(bug.tRect.getTop() > top);
	}

	@Test
	public void anEnemyThatPassesTheBugScoresOnceAndEverySixthPointSpeedsUp() throws Exception {
		start(true);
		fly();
		View score = game._score.pnl.getObject();
		// Placed 108 left of the bug's left at top 900, where the next frame scores it as passed.
		int passing = game._anmplayer.tRect.getLeft() - 108;
		spiderAt(passing, 900);
		shadowOf(score).clearWasInvalidated();
		Host.idle(40);
		assertEquals(1, game._score.current);
		assertTrue(shadowOf(score).wasInvalidated());
		// One point draws one 67-pixel digit at left 146 and invalidates the score panel for
		// redraw.
		assertTrue(Host.drawn(score).endsWith(Host.bitmapsAt(0, 67, 67, 146)));
		assertTrue(main._mdp.point.IsPlaying());
		Host.idle(200);
		// 200 ms on, the same spider has not scored twice, and the scroll speed is still 8.
		assertEquals(1, game._score.current);
		assertEquals(8f, game._scroll.oX, 0);
		// From 5 the next pass makes 6: scroll speed goes to 9, the bug's acc reads 10 and the
		// enemy seed tick 4250.
		game._score.current = 5;
		spiderAt(passing, 900);
		Host.idle(40);
		assertEquals(6, game._score.current);
		assertEquals(9f, game._scroll.oX, 0);
		assertEquals(10f, game._anmplayer.acc, 0);
		assertEquals(4250, game._game.seedEnemieTick);
	}

	@Test
	public void touchingAnEnemyScreamsSplattersThenShowsTheResult() throws Exception {
		start(true);
		fly();
		die();
		assertTrue(game._anmplayer.dead);
		assertFalse(game._player.active);
		assertTrue(main._mdp.loose.IsPlaying());
		assertTrue(game._kill.active);
		// The kill animation is over within 700 ms; the popup returns only after a further second.
		Host.idle(700);
		assertFalse(game._kill.active);
		assertFalse(game._msg.active);
		Host.idle(1000);
		// Background 503 by 354; row one has 50-wide slots from 25 with 175 empty for its space,
		// row two 25-wide slots from 25 with 175, 225 to 275 and 425 empty for its five spaces.
		assertTrue(game._msg.active);
		// "you died!" and "score: 0   best: 0", a glyph a slot and none for a space
		assertTrue(Host.drawn(game._msg.pnl.getObject()).endsWith(Host.bitmapsAt(0, 503, 354, 0)
				+ Host.bitmapsAt(22, 50, 88, 25, 75, 125, 225, 275, 325, 375, 425)
				+ Host.bitmapsAt(132, 25, 88, 25, 50, 75, 100, 125, 150, 200, 300, 325, 350, 375, 400, 450)));
	}

	@Test
	public void bestScoreFileIsCreatedWrittenWhenBeatenAndReadAtTheNextLaunch() throws Exception {
		ActivityController<main> first = start(true);
		// The file sits under external storage and holds the best score as one line, 0 after a
		// first launch.
		File file = new File(Environment.getExternalStorageDirectory(), "wazumbi/bieberFly/highScore.txt");
		assertEquals(List.of("0"), Files.readAllLines(file.toPath()));
		fly();
		game._score.current = 3;
		die();
		// 1700 ms after the death the result shows and the beaten best, 3, is written.
		Host.idle(1700);
		assertEquals(List.of("3"), Files.readAllLines(file.toPath()));
		// The next launch resets main's statics but keeps the file, so best is read back as 3.
		first.pause().stop().destroy();
		start(true);
		assertEquals(3, game._score.best);
	}

	@Test
	public void withoutExternalStorageItSaysSoAndPlaysWithBestZero() throws Exception {
		start(false);
		// Without mounted storage the game says it cannot save, yet still plays with best 0.
		assertEquals("Cannot save games!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		fly();
		assertTrue(game._player.active);
		assertEquals(0, game._score.best);
	}
}
