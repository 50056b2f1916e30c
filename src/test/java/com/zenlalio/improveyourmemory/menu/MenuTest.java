/*
 * Drives the main menu by tapping its rows and tiles, then checks the screen, transition alpha,
 * game settings, saved preferences and drawn pixels that follow. open taps a row and blocks until
 * the screen value matches and alpha is back to 0, so the next tap lands on a settled screen.
 * tapRow alone is used where no change of screen is expected. shows scans a tile's box in the
 * captured frame for a pixel that passes a colour test.
 */
package com.zenlalio.improveyourmemory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlalio.improveyourmemory.App;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.Device;
import com.zenlalio.improveyourmemory.GameCase;
import com.zenlalio.improveyourmemory.MainActivity;
import com.zenlalio.improveyourmemory.T;

import org.junit.Test;

import java.util.function.IntPredicate;

public class MenuTest extends GameCase {

	static final int BACK = 4;

	/**
	 * Unpacks an ARGB int: for example 0xFFFFD040 has red 255, green 208 and blue 64, so it
	 * passes.
	 */
	static final IntPredicate GOLD = c -> (c >> 16 & 0xFF) > 200 && (c >> 8 & 0xFF) > 150 && (c & 0xFF) < 80;

	static void tapRow(int row) {
		Device.tap(T.DISPLAY_WIDTH / 2, MainMenu.Row(row));
	}

	static void open(int row, int screen) {
		tapRow(row);
		Device.waitFor(() -> T.SCREEN == screen && T.ALPHA == 0);
	}

	/** Whether any pixel of the tile has the colour that the test accepts. */
	static boolean shows(int stage, IntPredicate colour) {
		ButtonCenter tile = App.thumbs.tiles[stage];
		// Bounds run from min inclusive to max exclusive, so a tile with no area gives false.
		for (int x = tile.minx; x < tile.maxx; x++)
			for (int y = tile.miny; y < tile.maxy; y++)
				if (colour.test(Device.frame.getPixel(x, y)))
					return true;
		return false;
	}

	@Test
	public void theMainMenuOpensItsScreensAndExitAsksFirst() {
		open(MainMenu.NEWGAME, 3);
		open(BACK, 1);
		tapRow(MainMenu.EXIT);
		assertEquals("EXIT?", Device.noticeMessage());
		Device.tapNotice(1);
		assertNull(Device.noticeMessage());
		tapRow(MainMenu.EXIT);
		Device.tapNotice(0);
		assertTrue(MainActivity.activity.isFinishing());
		assertTrue(T.prefs.contains("PLAYER_I1"));
	}

	@Test
	public void aLevelShowsItsStagesWithStarsAndAStageStartsItsGame() {
		// Given a value before the menu opens, stage 0 should draw gold while stage 1, left unset,
		// should not.
		T.GAME_DATA[0][0] = 2;
		open(MainMenu.NEWGAME, 3);
		open(0, 8);
		open(BACK, 3);
		open(0, 8);
		// Stars are gold; a tile without them is blue and white.
		assertTrue(shows(0, GOLD));
		assertFalse(shows(1, GOLD));
		Device.tap(App.thumbs.tiles[0]);
		Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		assertEquals(0, T.GAME_I1);
		assertEquals(0, T.GAME_I2);
		assertEquals(4, T.GAME_COL);
		assertEquals(4, T.GAME_ROW);
	}

	@Test
	public void levelsAndStagesPastTheProgressAreLocked() {
		T.PLAYER_I1 = 1;
		T.PLAYER_I2 = 5;
		open(MainMenu.NEWGAME, 3);
		tapRow(2);
		// Alpha still at 0 means tapping this row started no transition.
		assertEquals(0, T.ALPHA);
		open(1, 8);
		Device.tap(App.thumbs.tiles[6]);
		// Tile 6 lies past progress 5, so the game mode stays 0; tile 5, equal to it, opens.
		assertEquals(0, T.GAMEPLAYMODE);
		Device.tap(App.thumbs.tiles[5]);
		Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		assertEquals(1, T.GAME_I1);
		assertEquals(5, T.GAME_I2);
		assertEquals(5, T.GAME_COL);
	}

	@Test
	public void continueIsAbsentWithoutASavedGame() {
		// The pixel a fifth of the width left of centre on this row must be exactly grey
		// 0xFFC8C8C8.
		assertTrue(Device.shows(T.DISPLAY_WIDTH / 2 - T.DISPLAY_WIDTH / 5, MainMenu.Row(MainMenu.CONTINUE), 0xFFC8C8C8));
		tapRow(MainMenu.CONTINUE);
		assertEquals(0, T.GAMEPLAYMODE);
		assertEquals(0, T.ALPHA);
	}

	@Test
	public void theSettingChangesTheGamesBackgroundAndIsKept() {
		open(MainMenu.SETTING, 6);
		tapRow(2);
		assertFalse(T.THEME_WHITE);
		Device.startGame(0, 0);
		assertTrue(Device.shows(2, T.DISPLAY_HEIGHT - 2, 0xFF1E2230));
		game.pause();
		// Read after pause, since the test expects the stored value to be false by then.
		assertFalse(T.prefs.getBoolean("THEME_WHITE", true));
		game.resume();
	}

	@Test
	public void howToShowsTheRulesAndBackReturns() {
		open(MainMenu.HOWTO, 5);
		// The first line of the rules, in the light font on the dark page.
		int y = (int) T.U2 + 30 + 12;
		boolean text = false;
		for (int x = 0; x < T.DISPLAY_WIDTH; x++)
			text |= (Device.frame.getPixel(x, y) & 0xFF) > 0xF0;
		assertTrue(text);
		open(BACK, 1);
	}
}
