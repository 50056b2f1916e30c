/*
 * Runs the card grid of a memory-matching game. NewGame sizes the grid from the level, deals pairs
 * and prescales narrowed card frames. Draw moves each cell's code in CARD_SLIP_INDEX on one step
 * per frame and compares cards once two are face up. touch starts flips. CARD_SLIP_INDEX and
 * CARDINDEX are static so that GameStatus can reset and flip cells, and GameStatus.INHINT decides
 * whether face-up cards are compared or held for a hint.
 */
package com.zenlalio.improveyourmemory.gameplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zenlalio.improveyourmemory.Notice;
import com.zenlalio.improveyourmemory.Sound2;
import com.zenlalio.improveyourmemory.T;
import com.zenlalio.improveyourmemory.TBitmap2;

import java.util.Random;

public class CellTable {
	/**
	 * Face index 0–9 for each cell, filled row by row in RandomCARDINDEX. Index 15 is never dealt,
	 * because Draw uses it as the card back.
	 */
	static int[][] CARDINDEX;
	TBitmap2 CARDS;
	int x;
	int y;
	int[] slipwidth;
	
	int n;
	
	public CellTable(){
		paint_white.setColor(Color.BLACK);
	}
	
	/**
	 * Number of matched cards. Draw declares the win when it equals n.
	 */
	public static int COUNT_DONE;
	TBitmap2 MAGIC;
	Paint paint_white = new Paint();
	/**
	 * A level above 3 keeps the 4x4 default. This must run before GameStatus.NewGame, which reads
	 * the layout set here and rewrites the CARD_SLIP_INDEX created here.
	 */
	public void NewGame(int level, int stage){
		
		T.GAME_COL = 4;
		T.GAME_ROW = 4;
		GameStatus.LEV = "LEVEL " + (level+1) + "." + stage;
		
		
		switch(level)
		{
			case 0:
			{
				T.GAME_COL = 4;
				T.GAME_ROW = 4;
				break;
			}
			case 1:
			{
				T.GAME_COL = 5;
				T.GAME_ROW = 4;
				break;
			}
			case 2:
			{
				T.GAME_COL = 6;
				T.GAME_ROW = 5;
				break;
			}
			case 3:
			{
				T.GAME_COL = 6;
				T.GAME_ROW = 6;
				break;
			}
		}
		
		// Example for a 480x800 display at level 0: CELL_WIDTH=115, GAME_MINY=(375-230)*0.8=116,
		// GAME_WIDTH=460 and GAME_MINX=240-230=10.
		T.CELL_WIDTH = (T.DISPLAY_WIDTH - 20)/T.GAME_COL;
    	T.GAME_MINY = (T.DISPLAY_HEIGHT - 50)/2 - T.GAME_ROW*T.CELL_WIDTH/2;
    	T.GAME_MINY = (int) (T.GAME_MINY * 0.8f);
    	
    	T.GAME_HEIGHT = T.GAME_ROW*T.CELL_WIDTH;
    	T.GAME_WIDTH = T.GAME_COL*T.CELL_WIDTH;
    	T.GAME_MINX = T.DISPLAY_WIDTH/2 - T.GAME_WIDTH/2;
    	
    	// jj is 1 to 4, so one of four card sheets is picked at random.
    	int jj = new Random().nextInt(4) + 1;
    	
    	String path = "card/cards4x4" + "_" + Integer.toString(jj) + ".png";
    	CARDS = new TBitmap2(path, 4, 4,  T.CELL_WIDTH);
    	
    	
    	// CARD_SLIPS[w][card] holds each of the 16 frames squeezed to width slipwidth[w] at full
    	// cell height. Draw centres these in the cell so a card appears to turn.
    	CARD_SLIPS = new Bitmap[5][16];
    	
    	RandomCARDINDEX();

    	slipwidth = new int[5];
    	
    	slipwidth[0] = (int) (T.CELL_WIDTH*0.70f);
    	slipwidth[1] = (int) (T.CELL_WIDTH*0.45f);
    	slipwidth[2] = (int) (T.CELL_WIDTH*0.25f);
    	slipwidth[3] = (int) (T.CELL_WIDTH*0.12f);
    	slipwidth[4] = (int) (T.CELL_WIDTH*0.05f);
    	
    	for(int i = 0; i < 5; i++)
    	{
    		for(int ii = 0; ii < 16; ii++)
        	{
        		CARD_SLIPS[i][ii] = Bitmap.createScaledBitmap(CARDS.bitmap[ii], slipwidth[i], T.CELL_WIDTH, true);
        	}
    	}
    	
    	// A new array, so every cell starts at 0 (face down) and no -1 from the previous game
    	// carries over.
    	CARD_SLIP_INDEX = new int[T.GAME_ROW][];
    	for(int row = 0; row < T.GAME_ROW; row++)
    	{	
    		CARD_SLIP_INDEX[row] = new int[T.GAME_COL];
    	}
    	
    	MAGIC = new TBitmap2("magic.png", 1, 5, T.CELL_WIDTH);
    	T.STATUS_MINX = T.GAME_MINX + T.GAME_WIDTH ;
    	T.STATUS_MINY = 20;
    	
    	COUNT_DONE = 0;
    	
	}
	/**
	 * Animation code for each cell: -1 means gone, 0 face down, 1–8 turning up, 9 face up, 10–25
	 * shown and then turning down back to 0, and 26–30 the fade after a match.
	 */
	static int[][] CARD_SLIP_INDEX;
	Bitmap[][] CARD_SLIPS;
	
	/**
	 * The first half gets random faces 0–9 and the second half copies it, so every face occurs an
	 * even number of times. Values can repeat: a 36-cell grid deals 18 pairs from 10 faces, so
	 * some faces appear four times, and any two equal faces match.
	 */
	void RandomCARDINDEX(){
		 n = T.GAME_ROW*T.GAME_COL;
		
		
		int[] arr = new int[n];

		for(int i = 0; i < n/2; i++)
		{
			arr[i] = T.random.nextInt(10);
		}
		for(int i = n/2; i< n; i++)
		{
			arr[i] = arr[i - n/2];
		}
		
		//hoan vi
		
		for(int i =0; i< n; i ++){
			int ind1 = T.random.nextInt(n);
			int ind2 = T.random.nextInt(n);
			int temp  = arr[ind1];
			arr[ind1] = arr[ind2];
			arr[ind2] = temp;
		}
		
		CARDINDEX = new int[T.GAME_ROW][];
		int ii = 0;
		for(int row = 0; row<T.GAME_ROW; row ++)
		{
			CARDINDEX[row] = new int[T.GAME_COL];
			for(int col = 0; col < T.GAME_COL; col++)
			{
				CARDINDEX[row][col] = arr[ii];
				ii++;
			}
		}
	}
	
	int slipType;
	public void Draw(Canvas canvas){
	
		for(int row = 0; row < T.GAME_ROW; row++)
		{
			for(int col = 0; col < T.GAME_COL; col++)
			{	
				if(CARD_SLIP_INDEX[row][col] == -1){
					continue;
				}
				else if(CARD_SLIP_INDEX[row][col] == 0)
				{
					//draw card back
					canvas.drawBitmap(CARDS.bitmap[15], T.GAME_MINX + col *T.CELL_WIDTH,T.GAME_MINY + row *T.CELL_WIDTH, null);
				}
				else if(CARD_SLIP_INDEX[row][col] < 9)
				{
					//slip card
					
					if(CARD_SLIP_INDEX[row][col] < 5)
					{
						
						// Codes 1–4 draw the back at 0.70, 0.45, 0.25 and 0.12 of the cell width.
						// Codes 5–8 map to widths 3 down to 0, so the face widens again from 0.12
						// to 0.70.
						slipType = CARD_SLIP_INDEX[row][col] - 1;//0-3
						
						canvas.drawBitmap(CARD_SLIPS[slipType][15], 
									T.GAME_MINX + col *T.CELL_WIDTH + T.CELL_WIDTH/2 - slipwidth[slipType]/2,
							T.GAME_MINY + row *T.CELL_WIDTH, null);
					
					}
					else{
						slipType = CARD_SLIP_INDEX[row][col] - 5;//0-3
						slipType = 3 - slipType;
						canvas.drawBitmap(CARD_SLIPS[slipType][CARDINDEX[row][col]], 
										T.GAME_MINX + col *T.CELL_WIDTH + T.CELL_WIDTH/2 - slipwidth[slipType]/2 ,
								T.GAME_MINY + row *T.CELL_WIDTH, null);
					}
					// A flip up therefore takes eight frames, from 1 to 9.
					CARD_SLIP_INDEX[row][col]++;
				}
				else if(CARD_SLIP_INDEX[row][col] == 9)
				{
				
					// At 9, an INHINT of 1 means the hint is ending, so the card starts turning
					// down at 12. An INHINT above 1 leaves it shown, and only at 0 is it compared.
					canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col *T.CELL_WIDTH,T.GAME_MINY + row *T.CELL_WIDTH, null);
					if(GameStatus.INHINT == 1)
						CARD_SLIP_INDEX[row][col] = 12;
					else{
						if(GameStatus.INHINT == 0)
						{	
							// Scans for another face-up cell. Equal faces send both cells to 26;
							// unequal faces send both to 12 and add one to FAIL.
							for(int row2 = 0; row2 < T.GAME_ROW; row2 ++)
							{
								for(int col2 = 0; col2 < T.GAME_COL; col2++)
								{
									if(CARD_SLIP_INDEX[row2][col2] == 9){
									
										if(row2 == row &&col2 == col)
										{
											continue;
										}
										
										if(CARDINDEX[row][col] == CARDINDEX[row2][col2] )
										{
											T.sounds.Play(Sound2.RIGHT);
											CARD_SLIP_INDEX[row2][col2] = 26;
											CARD_SLIP_INDEX[row][col] = 26;
											COUNT_DONE+=2;
											// All cards matched. Stars depend on misses: with a
											// TIME_BONUS of 10, 9 misses gives 3, 13 gives 2 and
											// 14 gives 1.
											if(COUNT_DONE == n)
											{
												T.sounds.Play(Sound2.WIN);
													if(GameStatus.FAIL < T.TIME_BONUS[T.GAME_I1])
													{
														T.notice.DoNotice(Notice.FINISH, 3);
														T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 3;
													}
													else if(GameStatus.FAIL < 1.4f*T.TIME_BONUS[T.GAME_I1])
													{
														T.notice.DoNotice(Notice.FINISH, 2);
														T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 2;
													}
													else{
														T.notice.DoNotice(Notice.FINISH, 1);
														T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 1;
													}	

											}	
										}
										else 
										{
											T.sounds.Play(Sound2.FAIL);
											CARD_SLIP_INDEX[row2][col2] = 12;
											CARD_SLIP_INDEX[row][col] = 12;
											
											GameStatus.FAIL++;
										}
									}
								}
							}	
						}
					}
				}
				else if(CARD_SLIP_INDEX[row][col] < 26)
				{
					
					// Codes 10–17 hold the face and 18–20 narrow it. At 21, slipType is 3-(-1)=4,
					// the 0.05 width. Codes 22–25 widen the back through 0.12 up to 0.70.
					if(CARD_SLIP_INDEX[row][col]< 18)
					{
						canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col *T.CELL_WIDTH,T.GAME_MINY + row *T.CELL_WIDTH, null);
						
					}else if(CARD_SLIP_INDEX[row][col] < 21)
					{
						slipType = CARD_SLIP_INDEX[row][col] - 18;
						canvas.drawBitmap(CARD_SLIPS[slipType][CARDINDEX[row][col]], 
								T.GAME_MINX + col *T.CELL_WIDTH + T.CELL_WIDTH/2 - slipwidth[slipType]/2,
										T.GAME_MINY + row *T.CELL_WIDTH, null);	
					}
					else if(CARD_SLIP_INDEX[row][col] < 26){
						slipType = CARD_SLIP_INDEX[row][col] - 22;
						slipType = 3 - slipType;
						canvas.drawBitmap(CARD_SLIPS[slipType][15], 
								T.GAME_MINX + col *T.CELL_WIDTH + T.CELL_WIDTH/2 - slipwidth[slipType]/2, 
								 T.GAME_MINY + row *T.CELL_WIDTH, null);
					}
					
					CARD_SLIP_INDEX[row][col]++;
					
					if(CARD_SLIP_INDEX[row][col] >=26) 
					{
						// Resetting to 0 here keeps 26 for matches only, so the fade branch sees
						// just the cells a match set to 26.
						CARD_SLIP_INDEX[row][col] = 0;
					}
					
				}
				else if(CARD_SLIP_INDEX[row][col]>=26 && CARD_SLIP_INDEX[row][col] <31)
				{
					// Alpha is 255, 127, 85, 63 and 51 for codes 26–30, with MAGIC frame code-26
					// drawn on top. After 30 the cell becomes -1 and is no longer drawn or tapped.
					T.paint_alpha.setAlpha(255/(CARD_SLIP_INDEX[row][col] - 25));
					canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col *T.CELL_WIDTH,T.GAME_MINY + row *T.CELL_WIDTH, T.paint_alpha);
					canvas.drawBitmap(MAGIC.bitmap[CARD_SLIP_INDEX[row][col] - 26], T.GAME_MINX + col *T.CELL_WIDTH, T.GAME_MINY + row *T.CELL_WIDTH, null);
					
					CARD_SLIP_INDEX[row][col]++;
					if(CARD_SLIP_INDEX[row][col] == 31)
						CARD_SLIP_INDEX[row][col] = -1;
				}
			}
		}	
	
		
	}
	
	int action;
	int actionCode;
	int temp_x;
	int temp_y;
	int count;
	int selectx = -1;
	int selecty = -1;
	int dx;
	int dy;
	int delay = 0;
	/**
	 * Only ACTION_DOWN inside the board counts. Pixel offsets divided by CELL_WIDTH give the
	 * column dx and row dy. Any exception from the lookup is swallowed.
	 */
	public void touch(MotionEvent event){
		
		action = event.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;
		temp_x = (int) event.getX();
        temp_y = (int) event.getY();
        dx = temp_x - T.GAME_MINX;
        
       try{ 
   			
   			if(	(action == MotionEvent.ACTION_DOWN) && (dx >= 0) && (dx <= T.GAME_WIDTH)){
   				dy = temp_y - T.GAME_MINY;
   				if(dy >= 0 &&  dy <= T.GAME_HEIGHT){
   					dx = dx /T.CELL_WIDTH;
   		 	        dy = dy /T.CELL_WIDTH;
   		 	       
   		 	       T.sounds.Play(Sound2.BUTTON_CLICK);
   		 	       if(dx < 0 || dy < 0)
   					  return;
   		 	        // Tapping a face-up card outside a hint sends it to 20, a face-narrowing step,
   		 	        // so it turns down with no compare and no FAIL.
   		 	        if(CARD_SLIP_INDEX[dy][dx] == 9)
   		 	        {
   		 	        	if(GameStatus.INHINT == 0){
   		 	        		CARD_SLIP_INDEX[dy][dx] = 20;
   		 	        	}
   		 	        }
   		 	        else if(CARD_SLIP_INDEX[dy][dx] == 0){
   		 	        	// only flip when fewer than two cards are animating or face up
   		 	        	count = 0;
   		 	        	for(int row = 0; row < T.GAME_ROW; row++)
   		 	        	{
   		 	        		for(int col = 0; col <T.GAME_COL; col++)
   		 	        		{
   		 	        			// The count includes cells still turning and matched cells fading
   		 	        			// at 26–30.
   		 	        			if(CARD_SLIP_INDEX[row][col] > 0 )
   		 	        				count++;
   		 	        		}
   		 	        	}
   		 	        	if(count < 2)
   		 	        	CARD_SLIP_INDEX[dy][dx] = 1;
   		 	        }

   				}
   			}
   			
       }catch(Exception e){
       	
       }
       
	}
	
	void LoadCards(){
		
		
	}
	
}
