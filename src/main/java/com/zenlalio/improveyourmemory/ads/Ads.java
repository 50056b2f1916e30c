/*
 * Shows a close button over the ad banner once the banner has been laid out, and hides the banner
 * when that button is tapped. The constructor stores the view in the static field and posts the ad
 * request to the main looper. Draw builds the button on the first frame the banner is wider than
 * THRESH, then draws it every frame. touch checks the button and, on a hit, turns the banner off
 * until setTurnON is called.
 */
package com.zenlalio.improveyourmemory.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenlalio.improveyourmemory.ButtonCenter;
import com.zenlalio.improveyourmemory.MainActivity;
import com.zenlalio.improveyourmemory.T;

public class Ads {
	public static AdView adView;
	public static RelativeLayout.LayoutParams params;
	
	
	ButtonCenter button;
	Bitmap bitmap;
	public Ads(AdView adView) {
		
			Ads.adView = adView;
			// Handle updating the AdView from the UI
	        new Handler(Looper.getMainLooper()).post(new Runnable() {
	        	@Override
	        	public void run() {
	        		AdRequest adRequest = new AdRequest.Builder().build();
	        		adView.loadAd(adRequest);
	        	}
	        });
	        
	        bitmap = T.loadImageFromAsset("butads.png");
			isdraw = false;
			BACK_TIME = CURRENT_TIME = System.currentTimeMillis();
	}
	boolean isdraw = false;
	int width;
	int height;
	boolean turnoff = false;
	
	
	/**
	 * The width is read on every frame until it passes 320 px, so the button waits for layout. In
	 * horizontal mode x moves left by the ad's width: a 468-wide ad on an 800-wide display puts
	 * the button at 314.
	 */
	public void Draw(Canvas canvas){
		if(!turnoff &&!isdraw){
			width = MainActivity.adView.getWidth();
			if(width>THRESH){
		        height = adView.getHeight();
				
		        isdraw = true;
		        if(T.ISHORIZONTAL == true)
		        {
		        	button = new ButtonCenter(bitmap, T.DISPLAY_WIDTH - 18 - width, T.DISPLAY_HEIGHT - 18);
		        }
		        else
		        	button = new ButtonCenter(bitmap, T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
			}
		}
		if(isdraw){
			button.Draw2(canvas);
		}
	}
	
	int action;
	int actionCode;
	int temp_x;
	int temp_y;
	boolean temp;
	
	/**
	 * Returns true when the event is consumed. That is on a hit, and also while button.alpha is
	 * not 255. ACTION_UP restores alpha to 255, so a release that misses returns false.
	 */
	public boolean touch(MotionEvent event){
		
		if(isdraw == false)
			return false;
		action = event.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;
		temp_x = (int) event.getX();
        temp_y = (int) event.getY();
        temp = button.Kick(event);
        if(temp == true)
        {	
        	turnoff = true;
        	isdraw = false;
        	adView.setEnabled(false);
        	adView.setVisibility(View.GONE);
        	button.alpha = 255;
        	return true;
        	
        }
		if(actionCode == MotionEvent.ACTION_UP)
		{
			button.alpha = 255;
		}
		if(button.alpha != 255)
		{
			return true;
		}
		else return false;	
	}
	
	float TIME_DONE = 10000;
	long CURRENT_TIME;
	long BACK_TIME;
	int THRESH = 320;
	int index = 0;
	
	/**
	 * isdraw stays false here, so the next Draw rebuilds the button once the width passes THRESH
	 * again.
	 */
	public void setTurnON(){
		turnoff = false;
		adView.setEnabled(true);
		adView.setVisibility(View.VISIBLE);
	}
}
