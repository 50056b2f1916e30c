package com.zenlalio.improveyourmemory.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.App;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.T;

/**
 * Screen 3: one button per level (grids 4x4, 5x4, 6x5, 6x6) and BACK; levels past the player's
 * progress are locked.
 */
public class MenuNewGame {

	ButtonCenter[] buttons = new ButtonCenter[5];

	public MenuNewGame() {
		// Frames 7 to 10 are the levels, frame 6 is BACK.
		for (int i = 0; i < 4; i++)
			buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[7 + i], T.DISPLAY_WIDTH / 2, MainMenu.Row(i));
		buttons[4] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[6], T.DISPLAY_WIDTH / 2, MainMenu.Row(4));
	}

	public void Draw(Canvas canvas) {
		for (int i = 0; i < 4; i++) {
			buttons[i].isdisabled = i > T.PLAYER_I1;
			// A locked level shows frame 13, LOCKED.
			buttons[i].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[buttons[i].isdisabled ? 13 : 7 + i];
		}
		for (ButtonCenter button : buttons)
			button.Draw2(canvas);
	}

	public void touch(MotionEvent event) {
		for (int i = 0; i < 4; i++)
			if (buttons[i].Kick(event)) {
				App.thumbs.level = i;
				MainMenu.Open(8);
			}
		if (buttons[4].Kick(event))
			MainMenu.Open(1);
		MainMenu.ResetAllMouseAlpha(buttons);
	}
}
