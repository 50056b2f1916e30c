/*
 * Lays out the 24 stages of the level in the public level field, which the new-game menu sets
 * before opening this screen, as four columns of six tiles. Each tile shows its number, its stars
 * from GAME_DATA and a dark shade when locked. Tapping an open tile stores the level and stage and
 * asks for a fade into a new game through GAMEPLAYMODE 2.
 */
package com.zenlalio.improveyourmemory.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.BitmapFont;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;
import com.zenlalio.improveyourmemory.TBitmap2;

/**
 * Screen 8: the 24 stages of one level as tiles with their stars; stages past the player's
 * progress are locked, an open one starts its game.
 */
public class Thumbs {

	public int level = 0;

	ButtonCenter[] tiles = new ButtonCenter[24];
	ButtonCenter back;
	Bitmap[] stars = new Bitmap[3];
	Paint shade = new Paint();
	int cell;

	public Thumbs() {
		// Four columns of six rows between the top and BACK.
		cell = Math.min(T.DISPLAY_WIDTH / 4, (int) ((MainMenu.Row(4) - 5 * T.U2) / 6));
		int size = cell * 9 / 10;
		Bitmap tile = new TBitmap2("thumb.png", 1, 1, size).bitmap[0];
		for (int stage = 0; stage < 24; stage++)
			tiles[stage] = new ButtonCenter(tile, T.DISPLAY_WIDTH / 2 + (stage % 4 * 2 - 3) * cell / 2,
					(int) (3 * T.U2) + (stage / 4) * cell + cell / 2);
		for (int i = 0; i < 3; i++)
			stars[i] = Bitmap.createScaledBitmap(T.TBITMAP_STARS.bitmap[i], size, size / 3, true);
		back = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[6], T.DISPLAY_WIDTH / 2, MainMenu.Row(4));
		shade.setARGB(170, 0, 0, 0);
	}

	boolean Locked(int stage) {
		// Every stage of a level beyond the player's level is locked; within the player's own
		// level, only stages after PLAYER_I2 are.
		return level > T.PLAYER_I1 || (level == T.PLAYER_I1 && stage > T.PLAYER_I2);
	}

	public void Draw(Canvas canvas) {
		for (int stage = 0; stage < 24; stage++) {
			ButtonCenter tile = tiles[stage];
			tile.Draw2(canvas);
			T.bitmapfont.drawString(canvas, "" + stage, tile.x + tile.bitmap.getWidth() / 2, tile.y, BitmapFont.ALIGN_CENTER);
			int won = T.GAME_DATA[level][stage];
			if (won > 0)
				canvas.drawBitmap(stars[won - 1], tile.x, tile.maxy - stars[0].getHeight(), null);
			if (Locked(stage))
				canvas.drawRect(tile.x, tile.y, tile.x + tile.bitmap.getWidth(), tile.y + tile.bitmap.getHeight(), shade);
		}
		back.Draw2(canvas);
	}

	public void touch(MotionEvent event) {
		for (int stage = 0; stage < 24; stage++)
			if (!Locked(stage) && tiles[stage].Kick(event)) {
				T.sounds.Play(Sound2.BUTTON_CLICK);
				if (T.SCREEN_TEMP == -1) {
					T.GAME_I1 = level;
					T.GAME_I2 = stage;
					T.ALPHA = T.ALPHA_COUNT_MAX;
					T.GAMEPLAYMODE = 2;
				}
			}
		if (back.Kick(event))
			MainMenu.Open(3);
		MainMenu.ResetAllMouseAlpha(tiles);
		MainMenu.ResetAllMouseAlpha(back);
	}
}
