/*
 * Runs the game's drawing and input on a SurfaceView. A background thread is started by resume and
 * stopped by pause, and it ticks at most once per 50 ms. It first plays a splash sequence counted
 * down by loadStep, then repaints the current screen on each tick. The splash tick at step 19
 * loads resources and creates the screen objects and the ads wrapper, so drawing and touch
 * handling must wait for it. Afterwards mainDraw and touch both pick a screen object from
 * T.SCREEN, and a fade driven by T.ALPHA swaps screens at its darkest point.
 */
package com.zenlalio.improveyourmemory;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenlalio.improveyourmemory.ads.Ads;
import com.zenlalio.improveyourmemory.gameplay.GameController;
import com.zenlalio.improveyourmemory.menu.HowTo;
import com.zenlalio.improveyourmemory.menu.MainMenu;
import com.zenlalio.improveyourmemory.menu.MenuNewGame;
import com.zenlalio.improveyourmemory.menu.Setting;
import com.zenlalio.improveyourmemory.menu.Thumbs;

public  class App extends SurfaceView implements Runnable {

    /**
     * Its canvas is locked and posted once per drawn tick; ticks are skipped while its surface is
     * not valid.
     */
    SurfaceHolder holder;
    Thread thread = null;
    /**
     * Written by pause and resume on another thread and read by the render loop, hence volatile so
     * the loop sees the change and exits.
     */
    volatile boolean isItOK = false;
    /**
     * Splash countdown: 30 to 20 fade in, 19 loads, 18 to 11 hold, 10 to 0 fade out, and -1 means
     * normal frames run.
     */
    int loadStep = -1;
/**
 * The ad calls are posted to the main looper so they run on the UI thread whichever thread calls
 * this. The call shows the ad if it has loaded, or else requests another one. mInterstitialAd must
 * already have been created by the constructor.
 */
static public void requestOrShowNewInterstitial(){
	
	Handler mainHandler = new Handler(Looper.getMainLooper());
	 
	mainHandler.post(new Runnable() {
	     @Override
	     public void run() {
	    	 if(mInterstitialAd.isLoaded()){
	    		 mInterstitialAd.show();
	    	 }else{
	    		 AdRequest adRequest = new AdRequest.Builder().build();
	    		 mInterstitialAd.loadAd(adRequest); 
	    	 }
	     	}
	   });
	
}
/**
 * One static ad shared by every call; each App construction replaces it.
 */
static InterstitialAd mInterstitialAd;
	public App(Context context, AttributeSet attrs) {
		super(context, attrs);
		  this.context = context;
	        holder = this.getHolder();
	        // 31 splash ticks of at least 50 ms each, about 1.5 s, or longer while the surface is
	        // not yet valid.
	        loadStep = 30; 
	        
	        mInterstitialAd = new InterstitialAd(context);
	        mInterstitialAd.setAdUnitId(this.context.getResources().getString(R.string.full_ad_unit_id));
	        
	        // The ad unit id is set above because this first call, with nothing loaded yet, starts
	        // the load.
	        App.requestOrShowNewInterstitial();
	        
	}
	   
  

	Context context;

	/**
	 * Ticks closer than 50 ms to the previous one only yield, so at most 20 frames run per second;
	 * the loop ends only when isItOK is cleared.
	 */
	@Override
	public void run() {

		
		 while (isItOK == true) {
	           

	            // splash screen: fade in, load resources, then fade out
	            if (loadStep != -1) {

	                currenttime = System.currentTimeMillis();
	                if ((currenttime - lasttime) < 50L) {
	                    Thread.yield();
	                    continue;

	                }

	                lasttime = currenttime;

	                // With no valid surface the tick passes without drawing or decrementing
	                // loadStep, so the splash waits.
	                if (holder.getSurface().isValid()) {

	                    Canvas canvas = holder.lockCanvas();

	                    if (loadStep >= 20) {

	                        // 255 / 10 is 25 in integer math, so alpha is 25 * (30 - loadStep): 0
	                        // at step 30, 125 at 25, 250 at 20.
	                        T.paint_alpha.setAlpha(255 / 10 * (10 - loadStep + 20));
	                        canvas.drawBitmap(T.BITMAP_SPLASH.bitmap[0], 0, T.DISPLAY_HEIGHT / 2
	                                - T.BITMAP_SPLASH.bitmap[0].getHeight() / 2, T.paint_alpha);

	                        holder.unlockCanvasAndPost(canvas);

	                        loadStep--;
	                        continue;

	                    }


	                    else if (loadStep == 19) {

	                        // Drawn opaque before the slow loads below, so the frame posted after
	                        // them shows the full splash.
	                        canvas.drawBitmap(T.BITMAP_SPLASH.bitmap[0], 0, T.DISPLAY_HEIGHT / 2
	                                - T.BITMAP_SPLASH.bitmap[0].getHeight() / 2,  null);

	                        ads = new Ads(MainActivity.adView);
	                        
	                        T.Load(MainActivity.activity);
	                        T.notice = new Notice();
	                        gamemanagement = new GameController();
	                        mainMenu = new MainMenu();
	                        menunewgame = new MenuNewGame();
	                        setting = new Setting();
	                        howto = new HowTo();
	                        thumbs = new Thumbs();

	                        T.SCREEN = 1;

	                        T.soundtheme.Play();


	                        holder.unlockCanvasAndPost(canvas);

	                        loadStep--;
	                        continue;

	                    }
	                    else if (loadStep > 10) {

	                        // Steps 18 to 11 post without drawing, holding for eight ticks.
	                        loadStep--;
	                        holder.unlockCanvasAndPost(canvas);

	                        continue;

	                    } else if (loadStep >= 0) {

	                        canvas.drawARGB(0xFF, 0, 0, 0);
	                        // Alpha is 25 * loadStep over a black fill, falling from 250 at step
	                        // 10 to 0 at step 0.
	                        T.paint_alpha.setAlpha(255 / 10 * (loadStep));
	                        canvas.drawBitmap(T.BITMAP_SPLASH.bitmap[0], 0, T.DISPLAY_HEIGHT / 2
	                                - T.BITMAP_SPLASH.bitmap[0].getHeight() / 2, T.paint_alpha);

	                        loadStep--;
	                        holder.unlockCanvasAndPost(canvas);

	                        // Leaves ALPHA at 10 so mainDraw's first frames fade the menu in from
	                        // black.
	                        T.ALPHA = 10;

	                        continue;

	                    }

	                }

	                continue;

	            }

	         
	            

	                currenttime = System.currentTimeMillis();
	                if ((currenttime - lasttime) < 50L) {
	                    Thread.yield();
	                    continue;

	                }

	                lasttime = currenttime;

	                if (holder.getSurface().isValid()) {

	                   
	                    Update();


	                    Canvas canvas = holder.lockCanvas();


	                    // A light grey fill clears the last frame before the screen draws over it.
	                    canvas.drawARGB(0xFF, 0xC8, 0xC8, 0xC8);


	                    mainDraw(canvas);


	                    holder.unlockCanvasAndPost(canvas);

	                }

	            


	        }
		
	}

	public  void Update() {
		
	
	 
        
    
	
	}

	/**
	 * These screen objects stay null until splash step 19 creates them.
	 */
	MainMenu mainMenu;
	MenuNewGame menunewgame;
	GameController gamemanagement;
	Setting setting;
	HowTo howto;
	
	public static Thumbs thumbs; 

	/**
	 * Draws in layers: first the screen picked by T.SCREEN, or black while IS_BUSY. Then come the
	 * notice and the fade overlay, and the ads go last so they are on top. Screen values with no
	 * case draw nothing here.
	 */
	public void mainDraw(Canvas c) {

		 if (T.IS_BUSY) {

	          
	            c.drawARGB(0xFF, 0, 0, 0);
	        }


	        else {

	            switch (T.SCREEN) {
	                case 1:
	                    mainMenu.Draw(c);

	                    break;
	                case 2:
	                    gamemanagement.Draw(c);

	                    break;
	                case 3:
	                    menunewgame.Draw(c);

	                    break;

	                case 5:
	                    howto.Draw(c);

	                    break;
	                case 6:
	                    setting.Draw(c);

	                    break;
	                case 8:
	                    thumbs.Draw(c);

	                    break;


	                default:
	                    break;
	            }


	        }


	        if (T.IS_BUSY) {

	            c.drawARGB(0xFF, 0, 0, 0);

	        }

	        if (T.onnotice) {
	            T.notice.Draw(c);
	        }


	        // Fade-out half: the overlay alpha is 0 at ALPHA 20 and 225 at 11. At 10 the screen
	        // switches to SCREEN_TEMP, if one is set, under a near-black overlay.
	        if (T.ALPHA > 10) {

	            c.drawARGB((20 - T.ALPHA) * 25, 0, 0, 0);

	            T.ALPHA--;

	            if (T.ALPHA == 10) {

	                if (T.SCREEN_TEMP >= 0) {
	                    T.SCREEN = T.SCREEN_TEMP;
	                    T.SCREEN_TEMP = -1;
	                    T.onnotice = false;

	                }


	            }
	        } else if (T.ALPHA > 0) {

	            // Fade-in half: the alpha is 25 * ALPHA, from 250 at 10 down to 25 at 1. At ALPHA
	            // 9, a GAMEPLAYMODE of 1 loads the save and 2 starts a new game; either way the
	            // screen becomes 2. The mode is then cleared, so this runs once.
	            if (T.ALPHA == 9 && T.GAMEPLAYMODE >0 ) {

	                if (T.GAMEPLAYMODE == 1) {
	                    GameController.savegame.LoadGame();
	                    T.onnotice = false;
	                } else if (T.GAMEPLAYMODE == 2) {
	                    GameController.NewGame(T.GAME_I1, T.GAME_I2);
	                    T.onnotice = false;
	                }
	                T.SCREEN_TEMP = -1;
	                T.SCREEN = 2;
	                T.GAMEPLAYMODE = 0;
	            }

	            c.drawARGB((T.ALPHA) * 25, 0, 0, 0);
	            T.ALPHA--;
	        } else if (T.ALPHA == 0) {
	            if (T.SCREEN_TEMP != -1) {

	                T.SCREEN_TEMP = -1;
	            }
	        }


	        ads.Draw(c);
	}
	
	
	
	

	public static long currenttime = 0;
	long lasttime = 0;
	long time_temp;

	/**
	 * Blocks on join until run has returned, so nothing is drawn after pause returns. It expects a
	 * thread started by resume. An interrupt while joining is only logged, and the join is not
	 * retried.
	 */
	public  void pause() {
		
		
		time_temp = System.currentTimeMillis();

		isItOK = false;
		while (true) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		}
		thread = null;
	}

	public  void resume() {
		// DELAY_TIME grows by the paused span, e.g. paused at 1000 ms and resumed at 4000 ms adds
		// 3000; the first resume, with no pause before it, adds nothing.
		if (time_temp != 0)
			T.DELAY_TIME = T.DELAY_TIME + (System.currentTimeMillis() - time_temp);

		// A fresh Thread each time, since a finished thread cannot be restarted; the flag is set
		// first so the loop doesn't exit at once.
		isItOK = true;
		thread = new Thread(this);
		thread.start();

		
	}

	 /**
	  * Input is dropped during the splash, while the screen objects may be null, and the ads see
	  * it first and can consume it.
	  */
	 public void touch(MotionEvent e) {

		    if (loadStep != -1)
		        return;

		    if (ads.touch(e))
		        return;

		    // The action, its masked code and the integer touch point are kept in public static
		    // fields before dispatch.
		    action = e.getAction();

		    actionCode = action & MotionEvent.ACTION_MASK;

		    temp_x = (int) e.getX();
		    temp_y = (int) e.getY();

		    // While a notice is shown it takes every touch, and the screen beneath gets none.
		    if (T.onnotice) {
		        T.notice.touch(e);
		        return;
		    }
		    switch (T.SCREEN) {

		        case 2:

		            gamemanagement.touch(e);


		            break;


		        case 1:


		            mainMenu.touch(e);


		            break;

		        case 3:

		            menunewgame.touch(e);


		            break;


		        case 5:


		            howto.touch(e);

		            break;

		        case 6:


		            setting.touch(e);

		            break;

		        case 8:


		            thumbs.touch(e);


		            break;


		        default:

		            break;

		    }

		}


	public static int action = 0;

	public static int actionCode = 0;

	static int iscreen;

	public static int temp_x = 0, temp_y = 0;
	
	public static Ads ads;

}
