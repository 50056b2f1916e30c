/*
 * Starts the game: it initialises the ad SDK and calls T.Init_loading, then builds the screen.
 * When T.ISHORIZONTAL is set, the screen is a frame made in code, holding an App view with a
 * banner at the bottom. Otherwise it inflates main_lay. Static fields expose this activity, its
 * context and the banner to other classes; Notice calls activity.finish() to quit. Lifecycle calls
 * pause and resume the App view and the theme music, and every touch is passed to App.
 */
package com.zenlalio.improveyourmemory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity {
	App app;
	public static Context context;
	public static MainActivity activity;
	public static AdView adView;
	public static FrameLayout.LayoutParams adsParams;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        activity = this;
		super.onCreate(savedInstanceState);
		context = getApplicationContext();

		MobileAds.initialize(this,
                this.getResources().getString(R.string.admob_app_id));

		// T.ISHORIZONTAL and T.DISPLAY_WIDTH are read only after this call.
		T.Init_loading(this);

		if(T.ISHORIZONTAL)
		{
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(this.getResources().getString(R.string.banner_ad_unit_id));

			app =new App(context, null);

			FrameLayout gamelayout= new FrameLayout(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			adsParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

			// When the display is narrower than 380, negative side margins let the banner reach
			// past the frame's edges.
			if(T.DISPLAY_WIDTH < 380)
			{
				adsParams.setMargins(-70, 0, -70, 0);
			}

			// A FrameLayout stacks children in the order they are added, so the banner is drawn
			// over the game view.
			gamelayout.addView(app, params);
			gamelayout.addView(adView, adsParams);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			setContentView(gamelayout);
		}
		else
		{
			// In this branch the views come from the layout, and no ad request is made here.
			setContentView(R.layout.main_lay);
			app = this.findViewById(R.id.gameBoard1);
			adView = this.findViewById(R.id.adView);
		}

    }
	
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

		/**
		 * The empty body swallows the Back key, so it never closes the activity.
		 */
		@Override
		public void onBackPressed()
		{
		}

		@Override
		protected void onPause()
		{
	        super.onPause();
	        app.pause();
			// The music exists only once the splash has loaded it.
			if(T.soundtheme!=null)
			T.soundtheme.Pause();

			// State is saved on every pause, so it is stored before the activity may be stopped.
			T.SaveInfo();
		}

		@Override
		protected void onResume()
		{
			super.onResume();
			app.resume();
			if(T.soundtheme!=null)
				T.soundtheme.Play();
	    }

		public boolean onTouch(View v, MotionEvent event)
		{
			return false;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// Every touch goes to App and is reported as handled.
			app.touch(event);
			return true;
		}

}
