/*
 * A modal overlay for the finish, exit, replay and go-to-menu prompts. DoNotice(t, tu) must be
 * called first: it sets T.onnotice, the message and the button bitmaps for the chosen type. Draw
 * dims the screen in the white theme, then draws the stars, the message and the buttons. touch
 * switches on the type and acts when a button is released. It can advance level progress in
 * T.GAME_I1/GAME_I2 and T.PLAYER_I1/PLAYER_I2, start a fade through T.ALPHA, or close the
 * activity.
 */
package com.zenlalio.improveyourmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

public class Notice
{

	/**
	 * These values are passed as t to DoNotice and switched on in touch.
	 */
	static public final int FINISH=0;
	static public final int QUIT=1;
	static public final int REPLAY=2;
	static public final int MENU=3;

	int type=0;
	public boolean doalpha=true;

	int TYPE_TIMEOUT=0;
	int TYPE_FINISH=1;
	int TYPE_YESNO=2;

	String message="";
	int message_dx=T.DISPLAY_WIDTH/2;
	int message2_dx=T.DISPLAY_WIDTH/2;

	int width,height;

	int typeyesno=0;

	int tick;

	/**
	 * Number of stars shown on a finish notice. 0 shows none; a value n>0 draws
	 * T.TBITMAP_STARS.bitmap[n-1].
	 */
	int type2=0;

	Matrix mat;

	int x=T.DISPLAY_WIDTH/2;
	int y=(int)(T.U2*5);
	
	int buttonCount=3;
	ButtonCenter[] buttons = new ButtonCenter[buttonCount];
	Button[] bottons;

	int n_button;
	int buttonIndex;
	int i=0;

	public Notice()
	{
		for(i = 0; i<buttonCount; i++)
		{
			// The buttons form a column at (3+i)*4.2*U2; with U2=10 that is y=126, 168 and 210.
			// DoNotice swaps only the bitmaps, so the positions and hit boxes built from bitmap[0]
			// stay.
			buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[0], T.DISPLAY_WIDTH/2, (int)((3+i)*4.2*T.U2));
		}
	}

	synchronized void Draw(Canvas canvas)
	{
		if(T.THEME_WHITE)
		{
			if(type2>0){
			canvas.drawARGB(220, 0, 0, 0);
			}
			else{
			canvas.drawARGB(230, 0, 0, 0);
			}
		}

		// Stars are drawn at U2*5, the same height as y, so the message is raised by U2 when stars
		// show.
		if(type2>0){
		canvas.drawBitmap(T.TBITMAP_STARS.bitmap[type2-1],T.DISPLAY_WIDTH/2-T.TBITMAP_STARS.bitmap[type2-1].getWidth()/2,(int)(T.U2*5),null);
		T.bitmapfont.drawString(canvas, message, x, y-(int)T.U2, BitmapFont.ALIGN_CENTER);
		}
		else
		T.bitmapfont.drawString(canvas, message, x, y, BitmapFont.ALIGN_CENTER);
	
		// Only the first buttonCount buttons are drawn, so two-button notices hide the third.
		for(buttonIndex=0;buttonIndex<buttonCount;buttonIndex++)
			{
				buttons[buttonIndex].Draw2(canvas);
			}
	}

	void touch(MotionEvent event)
	{
		switch (type)
		{
			case FINISH:
				if(buttons[0].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);
					T.onnotice=false;

					// i marks that the level just played is the furthest one reached, so the
					// player's progress moves along with it.
					int i=0;
					if(T.GAME_I1==T.PLAYER_I1 && T.GAME_I2==T.PLAYER_I2)
						i=1;

					T.GAME_I2++;
					// There are 24 levels per group. Example: (1, 23) becomes (2, 0). The group
					// index is held at 3.
					if(T.GAME_I2==24)
					{
						T.GAME_I2=0;
						T.GAME_I1++;
						if(T.GAME_I1==4){
							T.GAME_I1=3;
						}
					}
					if(i==1){
						T.PLAYER_I1=T.GAME_I1;
						T.PLAYER_I2=T.GAME_I2;
					}
					if(T.SCREEN_TEMP==-1)
					{
						T.ALPHA=T.ALPHA_COUNT_MAX;
						T.GAMEPLAYMODE=2;
					}

					// DoNotice sets type2 only for FINISH, so it is cleared here to keep stars off
					// later notices.
					type2=0;
				}
				else
				if(buttons[1].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);
					// The level index is left unchanged, but the next level is still unlocked when
					// this one was the furthest reached.
					if(T.SCREEN_TEMP==-1)
					{
						T.ALPHA=T.ALPHA_COUNT_MAX;
						T.GAMEPLAYMODE=2;
					}
					type2=0;

					int i=0;
					if(T.GAME_I1==T.PLAYER_I1 && T.GAME_I2==T.PLAYER_I2)
						i=1;
					if(i==1)
					{
					T.PLAYER_I2++;
					if(T.PLAYER_I2==24)
					{
						T.PLAYER_I2=0;T.PLAYER_I1++;
						if(T.PLAYER_I1==4){
							T.PLAYER_I1=3;
						}
					}
					}
				}
				else
				if(buttons[2].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);
					// This path sets T.SCREEN_TEMP to 1 instead of T.GAMEPLAYMODE, and it also
					// unlocks the next level.
					if(T.SCREEN_TEMP==-1)
					{
						T.ALPHA=T.ALPHA_COUNT_MAX;
						T.SCREEN_TEMP=1;
					}
					type2=0;

					int i=0;
					if(T.GAME_I1==T.PLAYER_I1 && T.GAME_I2==T.PLAYER_I2)
						i=1;
					if(i==1)
					{
					T.PLAYER_I2++;
					if(T.PLAYER_I2==24)
					{
						T.PLAYER_I2=0;T.PLAYER_I1++;
						if(T.PLAYER_I1==4){
							T.PLAYER_I1=3;
						}
					}
					}
				}
			// This runs for every FINISH event, including moves and misses, so progress changed
			// above is stored straight away.
			T.SaveInfo();
				break;

			case QUIT:
				if(buttons[0].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);
					T.onnotice=false;
					// The music is stopped and state saved before the activity is finished.
					T.soundtheme.Stop();
					T.SaveInfo();
					MainActivity.activity.finish();
				}
				else
				if(buttons[1].Kick(event))
				{
					T.onnotice=false;
					T.sounds.Play(Sound2.BUTTON_CLICK);
					
				}
				break;

			case REPLAY:
				if(buttons[0].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);

					if(T.SCREEN_TEMP==-1)
					{
						T.sounds.Play(Sound2.BUTTON_CLICK);
						T.ALPHA=T.ALPHA_COUNT_MAX;
						T.GAMEPLAYMODE=2;
					}
				}
				else
				if(buttons[1].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);

					T.onnotice=false;
				}
				break;

			case MENU:
				if(buttons[0].Kick(event))
				{
					if(T.SCREEN_TEMP==-1)
					{
						T.sounds.Play(Sound2.BUTTON_CLICK);
						T.ALPHA=T.ALPHA_COUNT_MAX;
						T.SCREEN_TEMP=1;
					}
					// This is called on every confirming release, even when the fade was not
					// started.
					App.ads.setTurnON();

				}
				else
				if(buttons[1].Kick(event))
				{
					T.sounds.Play(Sound2.BUTTON_CLICK);
					T.onnotice=false;
					
				}
				break;

			default:
				break;
		}

		// On release every button returns to full opacity, so none stays dimmed when the finger
		// lifts outside it.
		if(App.action==MotionEvent.ACTION_UP)
			ResetAllMouseAlpha();
	}

	public void DoNotice(int t, int tu)
	{
		type=t;
		T.onnotice=true;

		// FINISH uses bitmaps 16 to 18 with three buttons; the other types use 14 and 15 with two.
		if(type==FINISH)
		{
			type2=tu;
			message="FINISH";
			buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[16];
			buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[17];
			buttons[2].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[18];
			buttonCount = 3;

		}
		else
		if(type==QUIT)
		{
			buttonCount = 2;
			message="EXIT?";
			buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
			buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];
		}
		else
		if(type==REPLAY)
		{
			buttonCount = 2;
			message="REPLAY?";
			buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
			buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];
		}
		else
		if(type==MENU)
		{
			buttonCount = 2;
			message="GO TO MENU?";
			buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
			buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];
		}
		// Clears any pressed look carried over from the previous notice.
		ResetAllMouseAlpha();
	}

	public void SetMessages(String m1, String m2)
	{
		
	}

	public void ResetAllMouseAlpha()
	{
		int i;
		// All three buttons are reset, whatever buttonCount is.
		for(i=0;i<3;i++)
		buttons[i].alpha=255;
	}

}
