/*
 * Runs the started game under Robolectric and checks four things: that the splash hands over to
 * the menu with music, that the banner's close tap and each new game's interstitial request work,
 * that back and a pause keep the game, and that the options menu holds Settings. Each test begins
 * past the splash through GameCase.
 */
package com.zenlalio.improveyourmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import com.zenlalio.improveyourmemory.menu.MainMenu;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends GameCase {

	@Test
	public void theSplashEndsOnTheMenuWithTheThemePlaying() {
		assertEquals(-1, MainActivity.activity.app.loadStep);
		assertEquals(1, T.SCREEN);
		// NEW GAME's blue, left of its word
		assertTrue(Device.shows(T.DISPLAY_WIDTH / 2 - T.DISPLAY_WIDTH / 5, MainMenu.Row(MainMenu.NEWGAME), 0xFF1565C0));
		assertTrue(T.soundtheme.player.isPlaying());
	}

	@Test
	public void theBannerClosesAndEachNewGameAsksForTheInterstitial() {
		assertTrue(MainActivity.adView.getWidth() > 320);
		// The pixel checked is 10 pixels left of where the tap lands; after the tap, the waitFor
		// below expects the same pixel to turn grey.
		assertTrue(Device.shows(T.DISPLAY_WIDTH - 28, T.DISPLAY_HEIGHT - 18, 0xFFB71C1C));
		Device.tap(T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
		assertEquals(View.GONE, MainActivity.adView.getVisibility());
		Device.waitFor(() -> Device.shows(T.DISPLAY_WIDTH - 28, T.DISPLAY_HEIGHT - 18, 0xFFC8C8C8));

		// The view asked for one as it was made, so the first game shows it and the next loads one.
		assertTrue(App.mInterstitialAd.isLoaded());
		Device.startGame(0, 0);
		assertFalse(App.mInterstitialAd.isLoaded());
		Device.startGame(0, 0);
		assertTrue(App.mInterstitialAd.isLoaded());
	}

	@Test
	public void backDoesNothingAndAPauseStopsTheGameUntilItResumes() {
		Device.startGame(0, 0);
		Device.back();
		// The back key must neither finish the activity nor leave the game screen.
		assertFalse(MainActivity.activity.isFinishing());
		assertEquals(2, T.SCREEN);

		game.pause();
		assertNull(MainActivity.activity.app.thread);
		assertFalse(T.soundtheme.player.isPlaying());
		assertTrue(T.prefs.contains("SAVE_CARDS"));
		// DELAY_TIME must grow by at least the 300 ms spent paused, because the game clock
		// subtracts it and so must not count the pause.
		long delay = T.DELAY_TIME;
		Device.run(300);
		game.resume();
		assertTrue(MainActivity.activity.app.thread.isAlive());
		assertTrue(T.soundtheme.player.isPlaying());
		assertTrue(T.DELAY_TIME - delay >= 300);
	}

	@Test
	public void theOptionsMenuHasSettings() {
		Menu menu = new RoboMenu(MainActivity.activity);
		assertTrue(MainActivity.activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
