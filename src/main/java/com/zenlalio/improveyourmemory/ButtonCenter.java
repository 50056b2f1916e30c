/*
 * The same touchable bitmap, but placed by its centre and drawn with its own anti-aliased,
 * filtered, dithered Paint. The constructor builds the hit box around the centre and then moves x
 * and y to the top-left corner for drawing. Kick and check_click follow the same press and release
 * rules and set alpha for Draw2.
 */
package com.zenlalio.improveyourmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class ButtonCenter 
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

	Paint mainPaint = new Paint();

	public void SetAbletoTouch(boolean can)
	{
		nottouch = !can;
	}

	// x and y give the centre of the button; the bitmap is drawn around it
	public ButtonCenter(Bitmap bitmap, int x, int y)
	{
		mainPaint.setAntiAlias(true);
		mainPaint.setFilterBitmap(true);
		mainPaint.setDither(true);

		this.bitmap = bitmap;
		this.x = x;
		this.y = y;

		// The half sizes use integer division, so odd sizes round down. Example: width 101 at
		// x=200 gives w2=50, a box from 150 to 250 and drawing over columns 150 to 250. With
		// exclusive bounds, only 151 to 249 register.
		int w2=bitmap.getWidth()/2;
		int h2=bitmap.getHeight()/2;

		this.minx = this.x-w2;
		this.miny = this.y-h2;

		this.maxx = this.x + w2;			
		this.maxy = this.y + h2;

		// This runs after the box is set. From here on x and y hold the top-left corner that Draw
		// and Draw2 pass to drawBitmap.
		this.x=this.x-w2;
		this.y=this.y-h2;
	}

	public void Draw(Canvas canvas)
	{
		canvas.drawBitmap(bitmap, x,y , null);
	}

	public void Draw2(Canvas canvas)
	{
		// Draw2 is the only drawing path that shows the pressed alpha set by check_click and Kick.
		mainPaint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, x,y , mainPaint);
	}
	
	public boolean check_click(int xc, int yc)
	{
		if(isdisabled) return false;
		alpha=255;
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
	 * A click is reported only on ACTION_UP inside the box, as in Button.
	 */
	public boolean Kick(MotionEvent event){
		if(isdisabled) return false;
			action = event.getAction();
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
