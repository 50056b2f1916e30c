/*
 * Shows the level and miss count along with the hint, replay and menu buttons, and drives hints.
 * NewGame sizes the buttons from the layout CellTable.NewGame set, then turns every card up with
 * INHINT at 45 as an opening preview. Draw counts INHINT down by one per frame. touch spends hints
 * and raises replay or menu notices. CellTable reads INHINT and FAIL to decide when to compare
 * cards and how many stars to give.
 */
package com.zenlalio.improveyourmemory.gameplay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.App;
import com.zenlalio.improveyourmemory.BitmapFont;
import com.zenlalio.improveyourmemory.Button;
import com.zenlalio.improveyourmemory.Notice;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;
import com.zenlalio.improveyourmemory.TBitmap2;

public class GameStatus {
	public static String LEV = "EASY";
	public static int FAIL = 0;
	Button BUTTON_REPLAY;
	Button BUTTON_MENU;
	public static int NUMHINT = 3;
	public static TBitmap2 BUTTON_BIT;
	public static Button BUTTON;
	
	public GameStatus(){
		
	}
	public void NewGame(int level, int stage){
		
		FAIL = 0;
		T.STATUS_MINX = T.GAME_MINX + T.GAME_WIDTH;
		T.STATUS_MINY = 20;
		T.STATUS_WIDTH = T.DISPLAY_WIDTH - T.STATUS_MINX;
		T.STATUS_MAXY = T.DISPLAY_HEIGHT - 50;
		
		// The hint button is 80% of the height between the bottom of the board and
		// DISPLAY_HEIGHT-50. Its four frames are indexed by NUMHINT, from 3 down to 0.
		BUTTON_BIT = new TBitmap2("gamestatus_button.png", 1, 4, (int) ((T.DISPLAY_HEIGHT - 50 - (T.GAME_MINY + T.GAME_HEIGHT))* 0.8f), true); 
		
		
		NUMHINT = 3;
		
		BUTTON = new Button( BUTTON_BIT.bitmap[NUMHINT], T.DISPLAY_WIDTH/2 - BUTTON_BIT.bitmap[NUMHINT].getWidth()/2, T.GAME_MINY + T.GAME_HEIGHT);
		 
		// The replay and menu buttons are 80% of the top margin GAME_MINY. Replay sits left of
		// centre and menu starts at the centre.
		BUTTON_MENU_RE = new TBitmap2("menu_replay.png", 2, 1, (int)(T.GAME_MINY * 0.8), true);
		
		
		BUTTON_REPLAY = new Button(BUTTON_MENU_RE.bitmap[0], T.DISPLAY_WIDTH/2 - BUTTON_MENU_RE.bitmap[0].getWidth(), 0);
		
		BUTTON_MENU = new Button(BUTTON_MENU_RE.bitmap[1], T.DISPLAY_WIDTH/2, 0);
		
		for(int row = 0; row < T.GAME_ROW; row++)
		{
			for(int col = 0; col < T.GAME_COL; col++)
			{
				if(CellTable.CARD_SLIP_INDEX[row][col] == -1)
					continue;
				else CellTable.CARD_SLIP_INDEX[row][col] = 1;
			}
		}
		// Cards reach face up at 9 after eight frames and stay there until INHINT reaches 1, then
		// turn down.
		INHINT = 45;
		T.STATUS_MINY = BUTTON_MENU_RE.bitmap[0].getHeight();
		// D_TEXT lifts the status text above STATUS_MINY by 30% of T.U2.
		D_TEXT = (int) (T.U2 * 0.30);
		
	}
	
	public static int INHINT = 0;
	int D_TEXT;
	TBitmap2 BUTTON_MENU_RE;
	public void Draw(Canvas canvas){
		
		Paint pp = new Paint();
		pp.setStyle(Paint.Style.FILL);
		pp.setColorFilter(new PorterDuffColorFilter( Color.rgb(255, 76, 00), PorterDuff.Mode.SRC_IN));

		
		
		BUTTON.Draw2(canvas);
		BUTTON_REPLAY.Draw2(canvas);
		BUTTON_MENU.Draw2(canvas);
		
		// Lowered by one step per frame. CellTable.Draw has already run for this frame.
		if(INHINT > 0) INHINT--;
		int MID_X = T.DISPLAY_WIDTH/2;
		
		// Prints, for example, "LEVEL 2.3 | FAIL: 4".
		T.bitmapfont1.drawString(canvas, LEV + " | FAIL: " + FAIL, MID_X,T.STATUS_MINY - D_TEXT,BitmapFont.ALIGN_CENTER,pp);
	}
	

	public  void touch(MotionEvent event){
		if(BUTTON.Kick(event) == true)
		{
			// A hint only starts once the previous one has ended. It flips every remaining card,
			// including ones already face up, and leaves matched ones (26-30) to end their fade.
			if((NUMHINT >0) && (INHINT == 0))
			{
				for(int row = 0; row < T.GAME_ROW; row++)
				{
					for(int col = 0; col < T.GAME_COL; col++)
					{
						if(CellTable.CARD_SLIP_INDEX[row][col] == -1 || CellTable.CARD_SLIP_INDEX[row][col] >= 26)
							continue;
						else CellTable.CARD_SLIP_INDEX[row][col] = 1;
					}
				}
				NUMHINT --;
				INHINT = 35;
				
				BUTTON.bitmap = BUTTON_BIT.bitmap[NUMHINT];
				T.sounds.Play(Sound2.SLIPALL);
			}
		}
		else if(BUTTON_REPLAY.Kick(event) == true)
		{
			T.notice.DoNotice(Notice.REPLAY, 0);
		}
		else if(BUTTON_MENU.Kick(event) == true)
		{
			T.notice.DoNotice(Notice.MENU, 0);
		}
		// ACTION_UP restores full alpha on all three buttons, whichever one was tapped.
		if(App.action == MotionEvent.ACTION_UP)
		{
			BUTTON.alpha = 255;
			BUTTON_REPLAY.alpha = 255;
			BUTTON_MENU.alpha = 255;
		}
	}
	
}
