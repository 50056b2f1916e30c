/*
 * Builds the rules text once from seven string resources joined by newlines and draws it on a dark
 * page above a BACK button placed on the fifth menu row. BACK fades back to the main menu, which
 * is screen 1.
 */
package com.zenlalio.improveyourmemory.menu;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.BitmapFont;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.MainActivity;
import com.zenlalio.improveyourmemory.R;
import com.zenlalio.improveyourmemory.T;

/**
 * Screen 5: the rules, strings s1 to s7, and BACK.
 */
public class HowTo {

	String rules;
	ButtonCenter back;

	public HowTo() {
		Resources res = MainActivity.activity.getResources();
		int[] ids = {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7};
		StringBuilder text = new StringBuilder();
		for (int id : ids)
			text.append(res.getString(id)).append('\n');
		rules = text.toString();
		back = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[6], T.DISPLAY_WIDTH / 2, MainMenu.Row(4));
	}

	public void Draw(Canvas canvas) {
		// The font is light, so the rules stand on a dark page.
		canvas.drawARGB(0xFF, 0x26, 0x32, 0x38);
		T.bitmapfont.drawString(canvas, rules, (int) T.U2, (int) T.U2, T.DISPLAY_WIDTH - (int) (2 * T.U2), BitmapFont.ALIGN_LEFT);
		back.Draw2(canvas);
	}

	public void touch(MotionEvent event) {
		if (back.Kick(event))
			MainMenu.Open(1);
		// This runs after the kick check so that, when the finger lifts, the button's pressed look
		// is cleared whether or not it was hit.
		MainMenu.ResetAllMouseAlpha(back);
	}
}
