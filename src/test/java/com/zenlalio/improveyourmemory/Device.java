package com.zenlalio.improveyourmemory;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The device's part of the game under Robolectric: a SurfaceView holder whose surface is valid and
 * whose canvas draws into a bitmap of the display's size, keeping the last posted frame; the theme
 * music's media; taps and the back key through the activity; and time for the game's own thread.
 */
@Implements(SurfaceView.class)
public class Device extends ShadowSurfaceView {

	public static volatile Bitmap frame;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		// A surface that stays valid, as a device's does while the game shows.
		final Surface surface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		Bitmap drawing;

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Canvas lockCanvas() {
			DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
			drawing = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
			return new Canvas(drawing);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frame = drawing;
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Starts MainActivity through onCreate and onResume and lets the splash play out. */
	public static ActivityController<MainActivity> start() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zenlalio.improveyourmemory/" + R.raw.theme),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> MainActivity.activity.app.loadStep == -1 && T.ALPHA == 0);
		return game;
	}

	/** Lets the game run until the condition holds, for 20 seconds at most, then two frames more. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game did not get there in time");
			run(20);
		}
		for (int i = 0; i < 2; i++) {
			Bitmap seen = frame;
			while (frame == seen && System.currentTimeMillis() < end)
				run(10);
		}
	}

	/** Whether the frame's pixel at (x, y) is the colour, give or take the dithering. */
	public static boolean shows(int x, int y, int colour) {
		int pixel = frame.getPixel(x, y);
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((pixel >> shift & 0xFF) - (colour >> shift & 0xFF)) > 12)
				return false;
		return true;
	}

	/** Lets the game's thread run for the given time, handling what it posts to the main looper. */
	public static void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		} while (System.currentTimeMillis() < end);
	}

	/** A finger down and up at (x, y), through the activity. */
	public static void tap(int x, int y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
			MainActivity.activity.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	public static void tap(ButtonCenter button) {
		tap((button.minx + button.maxx) / 2, (button.miny + button.maxy) / 2);
	}

	public static void tap(Button button) {
		tap((button.minx + button.maxx) / 2, (button.miny + button.maxy) / 2);
	}

	/** Taps button i of the notice that shows: YES, NO, or NEXT, REPLAY, MENU. */
	public static void tapNotice(int i) {
		tap(T.notice.buttons[i]);
	}

	public static String noticeMessage() {
		return T.onnotice ? T.notice.message : null;
	}

	/** Starts a game of that level and stage as a stage tile does, and waits until it shows. */
	public static void startGame(int level, int stage) {
		T.GAME_I1 = level;
		T.GAME_I2 = stage;
		T.ALPHA = T.ALPHA_COUNT_MAX;
		T.GAMEPLAYMODE = 2;
		waitFor(() -> T.SCREEN == 2 && T.ALPHA == 0);
	}

	public static void back() {
		MainActivity.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		MainActivity.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	public static void save(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
