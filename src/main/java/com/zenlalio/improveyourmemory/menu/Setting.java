/*
 * Shows the WHITE and BLACK theme buttons and BACK. A tap on a theme sets T.THEME_WHITE at once,
 * and the game screen reads that flag to pick its background. An orange stroked rectangle frames
 * the button for the current theme, and BACK fades to the menu.
 */
package com.zenlalio.improveyourmemory.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;

/**
 * Screen 6: the WHITE or BLACK theme, the chosen one framed, and BACK.
 */
public class Setting {

	static final int WHITE = 0, BLACK = 1, BACK = 2;

	ButtonCenter[] buttons = new ButtonCenter[3];
	Paint chosen = new Paint();

	public Setting() {
		buttons[WHITE] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[11], T.DISPLAY_WIDTH / 2, MainMenu.Row(1));
		buttons[BLACK] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[12], T.DISPLAY_WIDTH / 2, MainMenu.Row(2));
		buttons[BACK] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[6], T.DISPLAY_WIDTH / 2, MainMenu.Row(4));
		chosen.setStyle(Paint.Style.STROKE);
		// The frame's line is a quarter of U2 thick, so it scales with the screen height.
		chosen.setStrokeWidth(T.U2 / 4);
		chosen.setColor(Color.rgb(255, 76, 0));
	}

	public void Draw(Canvas canvas) {
		for (ButtonCenter button : buttons)
			button.Draw2(canvas);
		// The frame is drawn after the buttons so that it sits on top of the chosen button's
		// bounds.
		ButtonCenter on = buttons[T.THEME_WHITE ? WHITE : BLACK];
		canvas.drawRect(on.minx, on.miny, on.maxx, on.maxy, chosen);
	}

	public void touch(MotionEvent event) {
		if (buttons[WHITE].Kick(event)) {
			T.sounds.Play(Sound2.BUTTON_CLICK);
			T.THEME_WHITE = true;
		} else if (buttons[BLACK].Kick(event)) {
			T.sounds.Play(Sound2.BUTTON_CLICK);
			T.THEME_WHITE = false;
		} else if (buttons[BACK].Kick(event))
			MainMenu.Open(1);
		MainMenu.ResetAllMouseAlpha(buttons);
	}
}
