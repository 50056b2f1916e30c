/*
 * Ties the game screen together. The constructor creates the static table, status and history
 * objects, and it must run before the static NewGame. NewGame resets them for a level and stage,
 * Draw paints the background, then the table, then the status, and touch forwards events unless a
 * new game is being set up.
 */
package com.zenlalio.improveyourmemory.gameplay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.App;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;

public class GameController {

	public static CellTable celltable;
	public static History history;
	public static SaveGame savegame;
	public static GameStatus gamestatus;
	public static long TIME_START;
	
	public GameController(){
		time = 0;
		history = new History();
		celltable = new CellTable();
		savegame = new SaveGame();
		gamestatus = new GameStatus();
	}
	public void Update()
	{
		
	}
	
	public static float time;
	
	public static long timestart;
	/**
	 * GAME_I1 and GAME_I2 are set first because CellTable uses them to score. celltable.NewGame
	 * must come before gamestatus.NewGame, which uses the layout and cell array it builds. IS_BUSY
	 * blocks touch until setup is done.
	 */
	public static void NewGame(int level, int stage){
		
		App.requestOrShowNewInterstitial();
		
		T.IS_BUSY = true;
		T.SCREEN = 2;
		T.GAME_I1 = level;
		T.GAME_I2 =stage;
		
		timestart = App.currenttime ;
		T.DELAY_TIME = 0;
		celltable.NewGame(level, stage);
		gamestatus.NewGame(level, stage);
		history.NewGame();
		
		T.sounds.Play(Sound2.SLIPALL);
		
		T.IS_BUSY =  false;
	}

	
	public void Draw(Canvas canvas){
		
		// Elapsed time is current time minus timestart minus DELAY_TIME, plus PAST_TIME.
		time  = App.currenttime - T.DELAY_TIME  - timestart + T.PAST_TIME;
	
		if(T.THEME_WHITE == true){
	        canvas.drawBitmap(T.TBITMAP_THEME_WHITE.bitmap[0],0, 0, null);	
	    }
	    else {
		    canvas.drawBitmap(T.TBITMAP_THEME_BLACK.bitmap[0],0, 0, null);
	    }
		
		
		// The table is drawn before the status, so cells see INHINT before GameStatus.Draw lowers
		// it.
		celltable.Draw(canvas);
		gamestatus.Draw(canvas);
	
	}
	int action;
	int actionCode;
	int temp_x;
	int temp_y;
	public void touch(MotionEvent event){
		
		action = event.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;
		temp_x = (int) event.getX();
        temp_y = (int) event.getY();
		
		if(T.IS_BUSY == false)
		{
			celltable.touch(event);
			gamestatus.touch(event);
		}
	}
	
}
