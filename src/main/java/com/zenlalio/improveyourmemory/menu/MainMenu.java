package com.zenlalio.improveyourmemory.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.App;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.Notice;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;
import com.zenlalio.improveyourmemory.gameplay.GameController;

/**
 * Screen 1: CONTINUE (while a saved game exists), NEW GAME, HOW TO, SETTING and EXIT.
 */
public class MainMenu {

	public static final int CONTINUE = 0, NEWGAME = 1, HOWTO = 2, SETTING = 3, EXIT = 4;

	ButtonCenter[] buttons = new ButtonCenter[5];

	public MainMenu() {
		// Button sheet frames 1 to 5, in the order of the constants above.
		for (int i = 0; i < buttons.length; i++)
			buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[i + 1], T.DISPLAY_WIDTH / 2, Row(i));
	}

	/** Centre of the i-th button of a menu column, 4.2 U2 apart as in Notice. */
	public static int Row(int i) {
		return (int) ((7 + 4.2 * i) * T.U2);
	}

	/** Fades to the given screen, as Notice does. */
	static void Open(int screen) {
		T.sounds.Play(Sound2.BUTTON_CLICK);
		if (T.SCREEN_TEMP == -1) {
			T.ALPHA = T.ALPHA_COUNT_MAX;
			T.SCREEN_TEMP = screen;
		}
	}

	static void ResetAllMouseAlpha(ButtonCenter... buttons) {
		if (App.action == MotionEvent.ACTION_UP)
			for (ButtonCenter button : buttons)
				button.alpha = 255;
	}

	public void Draw(Canvas canvas) {
		buttons[CONTINUE].isdisabled = !GameController.savegame.HasGame();
		for (ButtonCenter button : buttons)
			if (!button.isdisabled)
				button.Draw2(canvas);
	}

	public void touch(MotionEvent event) {
		if (buttons[CONTINUE].Kick(event)) {
			T.sounds.Play(Sound2.BUTTON_CLICK);
			if (T.SCREEN_TEMP == -1) {
				T.ALPHA = T.ALPHA_COUNT_MAX;
				T.GAMEPLAYMODE = 1;
			}
		} else if (buttons[NEWGAME].Kick(event))
			Open(3);
		else if (buttons[HOWTO].Kick(event))
			Open(5);
		else if (buttons[SETTING].Kick(event))
			Open(6);
		else if (buttons[EXIT].Kick(event)) {
			T.sounds.Play(Sound2.BUTTON_CLICK);
			T.notice.DoNotice(Notice.QUIT, 0);
		}
		ResetAllMouseAlpha(buttons);
	}
}
