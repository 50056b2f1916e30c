/*
 * A touchable bitmap whose top-left corner sits at (x, y), with a hit box taken from the bitmap's
 * size. Kick turns a MotionEvent into a click, and check_click sets alpha as it tests the touch,
 * so Draw2 can show the button dimmed while pressed. Draw always draws at full opacity.
 */
package com.zenlalio.improveyourmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class Button
{
	public int x, y, minx, miny, maxx, maxy;
	int str_x, str_y;
	public float scale=1.0f;
	public int alpha=255;

	public Bitmap bitmap;   
	String string="";
	boolean isstring=false;
	public boolean isdisabled=false;
	public boolean nottouch = false;

	public void SetAbletoTouch(boolean can)
	{
		nottouch = !can;
	}

	public Button(Bitmap bitmap, int x, int y)
	{
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		// The hit box is computed once here, so later changes to x, y or bitmap do not move it.
		this.minx = this.x;											
		this.miny = this.y;											

		this.maxx = this.x + this.bitmap.getWidth();			
		this.maxy = this.y + this.bitmap.getHeight();
	}

	public void Draw(Canvas canvas)
	{
		canvas.drawBitmap(bitmap, x,y , null);

	}

	public void Draw2(Canvas canvas)
	{
		T.paint_alpha.setAlpha(alpha);
		canvas.drawBitmap(bitmap, x,y , T.paint_alpha);
	}
	public boolean check_click(int xc, int yc){
		if(isdisabled) return false;
		alpha=255;
		// The bounds are exclusive, so a touch exactly on an edge pixel misses. Every check first
		// resets alpha to 255, and a hit dims it to 100 as a pressed look.
		if (xc > minx && xc < maxx && yc > miny && yc < maxy) {
			alpha=100;
			return true;
		} else {
			return false;
		}
	}
	int action;
	int actionCode;
	int temp_x, temp_y;
	int str_type;
	/**
	 * Returns true only for an ACTION_UP inside the box, so a click counts on release. A DOWN or
	 * MOVE inside only keeps the button dimmed. Example: pressing at (x+5, y+5) and lifting there
	 * gives false, then true.
	 */
	public boolean Kick(MotionEvent event){
		if(isdisabled) return false;
			action = event.getAction();
			// Masking drops the pointer-index bits that multi-touch events carry in getAction().
			actionCode = action & MotionEvent.ACTION_MASK;
			temp_x  = (int)event.getX();
			temp_y  = (int)event.getY();
			if(check_click(temp_x, temp_y))
			{
				if(actionCode == MotionEvent.ACTION_DOWN)
				{
					alpha=100;
					return false;
				}
				else
				if(actionCode == MotionEvent.ACTION_UP)
				{
					return true;
				}
				else
				if(actionCode==MotionEvent.ACTION_MOVE)
				{
					alpha=100;
				}
			}
		return false;
	}
	
	public void SetString(String str){
		this.string=str;
	}

}
