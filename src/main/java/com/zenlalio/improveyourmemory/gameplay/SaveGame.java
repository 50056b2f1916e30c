package com.zenlalio.improveyourmemory.gameplay;

import android.content.SharedPreferences;

import com.zenlalio.improveyourmemory.T;

/**
 * The game in progress, kept in the saved settings across a pause or a restart.
 */
public class SaveGame {

	/**
	 * Keeps the game while the game screen shows and not every card is matched, else drops it.
	 */
	public void Save(SharedPreferences.Editor editor) {
		if (T.SCREEN != 2 || CellTable.COUNT_DONE == T.GAME_ROW * T.GAME_COL) {
			editor.remove("SAVE_CARDS");
			return;
		}
		StringBuilder cards = new StringBuilder();
		for (int row = 0; row < T.GAME_ROW; row++)
			for (int col = 0; col < T.GAME_COL; col++) {
				int slip = CellTable.CARD_SLIP_INDEX[row][col];
				// A card that is gone or fading out after a match is kept as gone.
				cards.append(slip == -1 || slip >= 26 ? "-" : "").append(CellTable.CARDINDEX[row][col]).append(',');
			}
		editor.putInt("SAVE_LEVEL", T.GAME_I1)
				.putInt("SAVE_STAGE", T.GAME_I2)
				.putString("SAVE_CARDS", cards.toString())
				.putInt("SAVE_FAIL", GameStatus.FAIL)
				.putInt("SAVE_NUMHINT", GameStatus.NUMHINT)
				.putInt("SAVE_DONE", CellTable.COUNT_DONE)
				.putLong("SAVE_TIME", (long) GameController.time);
	}

	public boolean HasGame() {
		return T.prefs.contains("SAVE_CARDS");
	}

	/**
	 * Starts the saved level and stage, then puts the saved cards, misses and hints back.
	 */
	public void LoadGame() {
		SharedPreferences prefs = T.prefs;
		GameController.NewGame(prefs.getInt("SAVE_LEVEL", 0), prefs.getInt("SAVE_STAGE", 0));
		String[] cards = prefs.getString("SAVE_CARDS", "").split(",");
		for (int row = 0; row < T.GAME_ROW; row++)
			for (int col = 0; col < T.GAME_COL; col++) {
				String card = cards[row * T.GAME_COL + col];
				CellTable.CARDINDEX[row][col] = Math.abs(Integer.parseInt(card));
				CellTable.CARD_SLIP_INDEX[row][col] = card.startsWith("-") ? -1 : 0;
			}
		GameStatus.INHINT = 0;
		GameStatus.FAIL = prefs.getInt("SAVE_FAIL", 0);
		GameStatus.NUMHINT = prefs.getInt("SAVE_NUMHINT", 3);
		GameStatus.BUTTON.bitmap = GameStatus.BUTTON_BIT.bitmap[GameStatus.NUMHINT];
		CellTable.COUNT_DONE = prefs.getInt("SAVE_DONE", 0);
		T.PAST_TIME = prefs.getLong("SAVE_TIME", 0);
	}
}
