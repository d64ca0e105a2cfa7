/*
 * Drives the game's controls as a player or the system would and checks what follows: each test
 * launches a fresh game with storage, then presses popup buttons by tag, the pause button or
 * hardware keys, steps the activity's life through the controller, or builds the options menu.
 * Time moves only through Host.idle, so comparing the left of background tile 0 before and after
 * an idle shows whether the game loop runs. A popup button that asks a question does not return
 * until its dialog closes, so answers are queued on BA.handler before the click.
 */
package bieber.fly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

/** Jobs 8 to 15: the popup's buttons, pause, keys, the activity's life and the menu. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	/**
	 * Kept so tests can pause, resume and stop the same activity the game runs in.
	 */
	private ActivityController<main> controller;
	private main game;

	/**
	 * Runs before every test, so each starts at the popup of a fresh launch; game stays bound to
	 * this instance even if a test builds another.
	 */
	@Before
	public void launch() throws Exception {
		controller = Host.launch(true);
		game = main.mostCurrent;
	}

	/**
	 * Tags as these tests use them: 0 asks to exit, 1 asks about more apps, 2 toggles sound and 3
	 * starts a round; performClick runs the listener at once on this thread.
	 */
	private void click(int tag) {
		game._msg.btn[tag].getObject().performClick();
	}

	/** Clicks the popup button, answering the dialog it waits on with the given button. */
	private AlertDialog clickAndAnswer(int tag, int answer) {
		// Posted first because the click blocks in the dialog's message loop; the runnable runs
		// inside that loop, finds the dialog the click just opened as the latest one and presses
		// the answer, which closes it and lets the click return.
		BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick());
		click(tag);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Calls onKeyDown directly: true means the game took the key, false that it passes it on.
	 */
	private boolean key(int keyCode) {
		return game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private boolean killed() {
		return ShadowProcess.wasKilled(Process.myPid());
	}

	@Test
	public void pauseButtonStopsTheLoopButNotWithThePopupUpAndATouchResumes() {
		// With the popup showing, the pause button leaves the game running; only after fly does it
		// pause.
		game._btnpause.getObject().performClick();
		assertFalse(game._game.paused);
		click(3);
		game._btnpause.getObject().performClick();
		assertTrue(game._game.paused);
		// Tile 0's left marks the loop: it stays put while paused and moves left once a touch
		// resumes.
		int background = game._scroll.tRect[0].getLeft();
		Host.idle(400);
		assertEquals(background, game._scroll.tRect[0].getLeft());
		Host.touch(MotionEvent.ACTION_DOWN);
		assertFalse(game._game.paused);
		Host.idle(400);
		assertTrue(game._scroll.tRect[0].getLeft() < background);
	}

	@Test
	public void soundButtonSilencesTheGameAndTurnsItBackOn() {
		// The first press turns sound off, so the flap on the next touch stays silent.
		click(2);
		assertEquals("You will be 'Ninja Bieber'", ShadowToast.getTextOfLatestToast());
		click(3);
		Host.touch(MotionEvent.ACTION_DOWN);
		assertFalse(main._mdp.flap.IsPlaying());
		// Back ends the round and 1700 ms later the popup is up again, so the sound button can
		// turn it back on.
		key(KeyEvent.KEYCODE_BACK);
		Host.idle(1700);
		click(2);
		assertEquals("You will be heard.", ShadowToast.getTextOfLatestToast());
		click(3);
		Host.touch(MotionEvent.ACTION_DOWN);
		assertTrue(main._mdp.flap.IsPlaying());
	}

	@Test
	public void exitButtonAsksAndOnlyYesEndsTheApp() throws Exception {
		// A negative answer keeps the app alive and the popup showing.
		AlertDialog dialog = clickAndAnswer(0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Exit Bieber Fly?", shadowOf(dialog).getTitle());
		assertEquals("Hell No!", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertFalse(killed());
		assertTrue(game._msg.active);
		// Only the positive answer kills the process, and the flap player is released (END) by
		// then.
		clickAndAnswer(0, DialogInterface.BUTTON_POSITIVE);
		assertTrue(killed());
		assertEquals(ShadowMediaPlayer.State.END, Host.state(main._mdp.flap));
	}

	@Test
	public void aDialogThatWaitsIsClosedWhenTheActivityPausesAndAnswersNothing() {
		// Posted so the pause runs inside the click's wait: it closes the waiting dialog without
		// pressing a button, the wait ends and nothing is answered.
		BA.handler.post(() -> controller.pause());
		click(0);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(killed());
	}

	@Test
	public void moreAppsButtonOpensTheStoreSearchOnlyOnThePositiveAnswer() {
		AlertDialog dialog = clickAndAnswer(1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Check out more apps by Examplesoft!", shadowOf(dialog).getTitle());
		assertNull(shadowOf(game).getNextStartedActivity());
		clickAndAnswer(1, DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://play.google.com/store/search?q=examplesoft", intent.getDataString());
	}

	@Test
	public void backEndsARoundAndWithThePopupUpExits() {
		// During a round back is consumed: 10 ms later the bug is dead and the kill animation
		// runs, but the process lives.
		click(3);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		Host.idle(10);
		assertTrue(game._anmplayer.dead);
		assertTrue(game._kill.active);
		assertFalse(killed());
		// Once the popup is back, back ends the app.
		Host.idle(1700);
		assertTrue(game._msg.active);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		Host.idle(10);
		assertTrue(killed());
	}

	@Test
	public void volumeKeysStepTheMusicVolumeAndPassOnAtTheLimits() {
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// From one below the maximum: up is taken and reaches max, at max it returns false; down
		// is taken and steps back one; at 0 it returns false and the volume stays 0.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		assertFalse(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pausingReleasesTheSoundsAndStopsTheEventsResumingBringsThemBack() throws Exception {
		// A round is started first so the loop visibly moves; pausing releases the sound players
		// and freezes tile 0.
		click(3);
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, Host.state(main._mdp.flap));
		int background = game._scroll.tRect[0].getLeft();
		Host.idle(400);
		assertEquals(background, game._scroll.tRect[0].getLeft());
		// Resuming restarts the loop and loads the sounds again; Host.state reads the player the
		// wrapper holds now, which is prepared.
		controller.resume();
		Host.idle(400);
		assertTrue(game._scroll.tRect[0].getLeft() < background);
		assertEquals(ShadowMediaPlayer.State.PREPARED, Host.state(main._mdp.flap));
	}

	@Test
	public void aNewInstanceFinishesThePausedOne() {
		// The old instance goes to the background; setting up a second main then finishes the
		// first, which game still points at.
		controller.pause().stop();
		Robolectric.buildActivity(main.class).setup();
		assertTrue(game.isFinishing());
	}

	@Test
	public void optionsMenuShowsTheItemsAddedAndNoneWithoutThem() {
		// With no items added the menu is not shown; an item added before creation appears with
		// its title.
		assertFalse(game.onCreateOptionsMenu(new RoboMenu(game)));
		game.addMenuItem(new B4AMenuItem("Help", null, "mnuHelp", false));
		RoboMenu menu = new RoboMenu(game);
		assertTrue(game.onCreateOptionsMenu(menu));
		assertEquals("Help", menu.getItem(0).getTitle().toString());
	}
}
