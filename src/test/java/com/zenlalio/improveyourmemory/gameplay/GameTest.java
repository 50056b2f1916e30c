/*
 * Drives real games by taps and waits, and checks the rules through the static state of CellTable
 * and GameStatus. It covers matches and misses, the third card, hints, the replay and menu
 * notices, finishing, stars against the miss bound, stage progress and the saved game across a
 * restart. Cells are numbered row by row. As asserted here, a slip of 0 is a face-down card, -1 a
 * gone one, and a positive slip a card that is showing or turning.
 */
package com.zenlalio.improveyourmemory.gameplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.zenlalio.improveyourmemory.Device;
import com.zenlalio.improveyourmemory.GameCase;
import com.zenlalio.improveyourmemory.MainActivity;
import com.zenlalio.improveyourmemory.T;
import com.zenlalio.improveyourmemory.menu.MainMenu;

import org.junit.Test;

public class GameTest extends GameCase {

	static int slip(int cell) {
		// For example, with the first level's four columns, cell 6 is row 1, column 2.
		return CellTable.CARD_SLIP_INDEX[cell / T.GAME_COL][cell % T.GAME_COL];
	}

	static int face(int cell) {
		return CellTable.CARDINDEX[cell / T.GAME_COL][cell % T.GAME_COL];
	}

	/** Waits until every card is face down or gone. */
	static void settle() {
		Device.waitFor(() -> {
			for (int cell = 0; cell < T.GAME_ROW * T.GAME_COL; cell++)
				if (slip(cell) > 0)
					return false;
			return true;
		});
	}

	static void tapCards(int... cells) {
		// The tap lands in the centre of the square cell; with four columns, cell 5 taps column 1,
		// row 1.
		for (int cell : cells)
			Device.tap(T.GAME_MINX + cell % T.GAME_COL * T.CELL_WIDTH + T.CELL_WIDTH / 2,
					T.GAME_MINY + cell / T.GAME_COL * T.CELL_WIDTH + T.CELL_WIDTH / 2);
	}

	/** Two face-down cards with equal faces, or with different ones. */
	static int[] pair(boolean equal) {
		int n = T.GAME_ROW * T.GAME_COL;
		for (int a = 0; a < n; a++)
			for (int b = a + 1; b < n; b++)
				if (slip(a) == 0 && slip(b) == 0 && (face(a) == face(b)) == equal)
					return new int[] {a, b};
		// fail throws, so the null return below is never reached.
		fail("no such pair");
		return null;
	}

	static void match(int[] pair) {
		tapCards(pair);
		Device.waitFor(() -> slip(pair[0]) == -1 && slip(pair[1]) == -1);
	}

	/** Takes every card but one pair off the grid, as if they were matched, and taps that pair. */
	static void finish() {
		int[] last = pair(true);
		for (int cell = 0; cell < T.GAME_ROW * T.GAME_COL; cell++)
			if (cell != last[0] && cell != last[1])
				CellTable.CARD_SLIP_INDEX[cell / T.GAME_COL][cell % T.GAME_COL] = -1;
		// COUNT_DONE is set to match the removed cards, so matching the tapped last pair brings it
		// to the full count and ends the game.
		CellTable.COUNT_DONE = T.GAME_ROW * T.GAME_COL - 2;
		tapCards(last);
		Device.waitFor(() -> "FINISH".equals(Device.noticeMessage()));
	}

	static void assertProgress(int level, int stage) {
		assertEquals(level, T.PLAYER_I1);
		assertEquals(stage, T.PLAYER_I2);
	}

	@Test
	public void equalCardsVanishAndDifferentOnesTurnBackAsAMiss() {
		Device.startGame(0, 0);
		for (int cell = 0; cell < 16; cell++)
			assertTrue(slip(cell) > 0);
		settle();
		int[] miss = pair(false);
		tapCards(miss);
		// The miss is counted once both differing cards have been seen; settle then waits for them
		// to turn face down again.
		Device.waitFor(() -> GameStatus.FAIL == 1);
		settle();
		assertEquals(0, slip(miss[0]));
		match(pair(true));
		assertEquals(2, CellTable.COUNT_DONE);
		assertEquals(1, GameStatus.FAIL);
	}

	@Test
	public void aThirdCardDoesNotTurnWhileTwoAreUp() {
		Device.startGame(0, 0);
		settle();
		tapCards(0, 1, 2);
		assertTrue(slip(1) > 0);
		assertEquals(0, slip(2));
	}

	@Test
	public void theHintShowsEveryCardThreeTimesAGame() {
		Device.startGame(0, 0);
		settle();
		for (int left = 2; left >= 0; left--) {
			Device.tap(GameStatus.BUTTON);
			for (int cell = 0; cell < 16; cell++)
				assertTrue(slip(cell) > 0);
			assertSame(GameStatus.BUTTON_BIT.bitmap[left], GameStatus.BUTTON.bitmap);
			settle();
		}
		Device.tap(GameStatus.BUTTON);
		assertEquals(0, slip(0));
	}

	@Test
	public void aHintDuringAHintIsNotSpent() {
		Device.startGame(0, 0);
		settle();
		Device.tap(GameStatus.BUTTON);
		Device.tap(GameStatus.BUTTON);
		assertEquals(2, GameStatus.NUMHINT);
	}

	@Test
	public void aHintDuringTheMatchedFadeLeavesThePairGone() {
		Device.startGame(0, 0);
		settle();
		int[] pair = pair(true);
		tapCards(pair);
		long end = System.currentTimeMillis() + 20000;
		// Runs the game until the first card's slip leaves 0 to 25, reaching the fading range of
		// 26 and up that SaveGame keeps as gone, so that the hint is tapped mid-fade.
		while (slip(pair[0]) >= 0 && slip(pair[0]) < 26 && System.currentTimeMillis() < end)
			Device.run(0);
		Device.tap(GameStatus.BUTTON);
		settle();
		assertEquals(-1, slip(pair[0]));
		assertEquals(-1, slip(pair[1]));
		assertEquals(2, CellTable.COUNT_DONE);
	}

	@Test
	public void replayAndMenuAskFirst() {
		Device.startGame(0, 0);
		Device.tap(GameController.gamestatus.BUTTON_REPLAY);
		assertEquals("REPLAY?", Device.noticeMessage());
		Device.tapNotice(1);
		assertNull(Device.noticeMessage());
		// Keeps the array reference; a changed reference later shows that the replay has dealt
		// again.
		int[][] deal = CellTable.CARDINDEX;
		Device.tap(GameController.gamestatus.BUTTON_REPLAY);
		Device.tapNotice(0);
		Device.waitFor(() -> CellTable.CARDINDEX != deal && T.ALPHA == 0);
		assertEquals(2, T.SCREEN);

		// Closes the banner first, so the check below can show it becomes visible again once the
		// menu opens.
		Device.tap(T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
		assertEquals(View.GONE, MainActivity.adView.getVisibility());
		Device.tap(GameController.gamestatus.BUTTON_MENU);
		assertEquals("GO TO MENU?", Device.noticeMessage());
		Device.tapNotice(0);
		Device.waitFor(() -> T.SCREEN == 1 && T.ALPHA == 0);
		assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
	}

	@Test
	public void theLastPairFinishesWithStarsAndTheNoticeButtonsDoWhatTheySay() {
		Device.startGame(0, 0);
		settle();
		while (CellTable.COUNT_DONE < 16)
			match(pair(true));
		assertEquals("FINISH", Device.noticeMessage());
		// No misses stays under the first level's bound of 10, which earns three stars.
		assertEquals(3, T.GAME_DATA[0][0]);

		Device.tapNotice(0);
		Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		assertEquals("LEVEL 1.1", GameStatus.LEV);
		// NEXT from stage 0 opens stage 1 and moves the progress there, while the asserted label
		// stays the same.
		assertProgress(0, 1);

		settle();
		finish();
		int[][] deal = CellTable.CARDINDEX;
		Device.tapNotice(1);
		Device.waitFor(() -> CellTable.CARDINDEX != deal && T.ALPHA == 0);
		assertEquals("LEVEL 1.1", GameStatus.LEV);
		assertProgress(0, 2);

		// Stage 1 is behind the progress now, so finishing it again moves nothing.
		settle();
		finish();
		Device.tapNotice(2);
		Device.waitFor(() -> T.SCREEN == 1 && T.ALPHA == 0);
		assertProgress(0, 2);
	}

	@Test
	public void starsFollowTheMissesAgainstTheLevelsBound() {
		int bound = T.TIME_BONUS[0];
		// With the bound of 10, 9 misses give 3 stars, ceil(14) - 1 = 13 give 2 and 14 give 1, so
		// two stars reach just under 1.4 times the bound.
		int[][] cases = {{bound - 1, 3}, {(int) Math.ceil(1.4 * bound) - 1, 2}, {(int) Math.ceil(1.4 * bound), 1}};
		Device.startGame(0, 0);
		for (int[] misses : cases) {
			settle();
			GameStatus.FAIL = misses[0];
			finish();
			assertEquals(misses[1], T.GAME_DATA[0][0]);
			Device.tapNotice(1);
			Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		}
	}

	@Test
	public void nextWrapsAfterStage24AndStopsAtTheLastLevel() {
		// Each row holds the start level and stage, then the level and stage NEXT must reach:
		// after stage 23, level 0 moves on to level 1, but the last level, 3, goes back to its own
		// stage 0.
		int[][] cases = {{0, 23, 1, 0}, {3, 23, 3, 0}};
		for (int[] step : cases) {
			T.PLAYER_I1 = step[0];
			T.PLAYER_I2 = step[1];
			Device.startGame(step[0], step[1]);
			settle();
			finish();
			Device.tapNotice(0);
			// These are checked before the fade ends, since NEXT sets the game and the progress at
			// once.
			assertEquals(step[2], T.GAME_I1);
			assertEquals(step[3], T.GAME_I2);
			assertProgress(step[2], step[3]);
			Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		}
	}

	@Test
	public void aGameLeftByAPauseComesBackThroughContinue() {
		Device.startGame(0, 0);
		settle();
		match(pair(true));
		tapCards(pair(false));
		Device.waitFor(() -> GameStatus.FAIL == 1);
		settle();
		Device.tap(GameStatus.BUTTON);
		settle();
		int[][] faces = CellTable.CARDINDEX;
		// The slip rows are cloned because the restarted game writes back into these arrays; four
		// rows is the first level's grid.
		int[][] slips = new int[4][];
		for (int row = 0; row < 4; row++)
			slips[row] = CellTable.CARD_SLIP_INDEX[row].clone();

		// A pause saves the game in progress, as StartTest checks, and the fresh start must
		// restore it through CONTINUE.
		game.pause().stop().destroy();
		game = Device.start();
		Device.tap(T.DISPLAY_WIDTH / 2, MainMenu.Row(MainMenu.CONTINUE));
		Device.waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
		assertArrayEquals(faces, CellTable.CARDINDEX);
		assertArrayEquals(slips, CellTable.CARD_SLIP_INDEX);
		assertEquals(1, GameStatus.FAIL);
		// Frame 2 of the hint button means two hints are left after the one spent above.
		assertSame(GameStatus.BUTTON_BIT.bitmap[2], GameStatus.BUTTON.bitmap);
		assertEquals(2, CellTable.COUNT_DONE);
	}

	@Test
	public void starsStageAndThemeSurviveARestart() {
		Device.startGame(0, 0);
		// Set during the game, so the save on leaving writes it; the restart must read it back
		// along with the stars and the progress moved to stage 1.
		T.THEME_WHITE = false;
		settle();
		finish();
		Device.tapNotice(2);
		Device.waitFor(() -> T.SCREEN == 1 && T.ALPHA == 0);
		game.pause().stop().destroy();

		game = Device.start();
		assertEquals(3, T.GAME_DATA[0][0]);
		assertProgress(0, 1);
		assertEquals(false, T.THEME_WHITE);
	}
}
