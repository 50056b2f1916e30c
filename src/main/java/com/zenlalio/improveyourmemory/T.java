/*
 * Holds the app-wide static state that screens and game code read and write directly. Init_loading
 * measures the display, resets the screen and fade state, loads the splash image and reads
 * progress, theme and stars from the shared preferences. Load must follow it, since its images and
 * fonts are sized from DISPLAY_WIDTH and U2. SaveInfo writes all of it back, together with any
 * running game.
 */
package com.zenlalio.improveyourmemory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.zenlalio.improveyourmemory.gameplay.GameController;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The game's shared state: display figures, screen and fade state, progress, the grid layout and
 * the loaded images, fonts and sounds.
 */
public class T {

	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static boolean ISHORIZONTAL;
	public static float U2;
	public static Paint paint_alpha;

	// 0 until the splash ends, then 1 menu, 2 game, 3 new game, 5 how-to, 6 setting, 8 stages.
	public static int SCREEN = 0;
	/**
	 * MainMenu.Open only starts a fade while this is -1, and it stores the target screen here.
	 */
	public static int SCREEN_TEMP = -1;
	public static int ALPHA = 0;
	public static final int ALPHA_COUNT_MAX = 20;
	// 0 none, 1 load the saved game, 2 new game at GAME_I1/GAME_I2.
	public static int GAMEPLAYMODE = 0;
	public static boolean IS_BUSY = false;
	public static boolean onnotice = false;
	public static Notice notice;

	public static int GAME_I1, GAME_I2;
	public static int PLAYER_I1, PLAYER_I2;
	public static int[][] GAME_DATA = new int[4][24];
	// Per level, the miss count under which a finish earns three stars: 1.25 a pair.
	public static int[] TIME_BONUS = {10, 12, 18, 22};
	public static boolean THEME_WHITE = true;
	public static long DELAY_TIME, PAST_TIME;

	public static int GAME_COL, GAME_ROW, CELL_WIDTH, GAME_MINX, GAME_MINY, GAME_WIDTH, GAME_HEIGHT;
	public static int STATUS_MINX, STATUS_MINY, STATUS_WIDTH, STATUS_MAXY;
	public static Random random = new Random();

	public static TBitmap2 BITMAP_SPLASH, TBITMAP_THEME_WHITE, TBITMAP_THEME_BLACK, TBITMAP_BUTTON_MENU, TBITMAP_STARS;
	public static BitmapFont bitmapfont, bitmapfont1;
	public static Sound2 sounds;
	public static SoundTheme soundtheme;

	public static SharedPreferences prefs;

	public static void Init_loading(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		DISPLAY_WIDTH = dm.widthPixels;
		DISPLAY_HEIGHT = dm.heightPixels;
		ISHORIZONTAL = DISPLAY_WIDTH > DISPLAY_HEIGHT;
		// U2 is a thirtieth of the display height and is the unit that fonts and menu rows scale
		// from; a 1920-pixel-high screen gives 64.
		U2 = DISPLAY_HEIGHT / 30f;
		paint_alpha = new Paint();

		SCREEN = 0;
		SCREEN_TEMP = -1;
		ALPHA = 0;
		GAMEPLAYMODE = 0;
		onnotice = false;

		BITMAP_SPLASH = new TBitmap2("splash.png", 1, 1, DISPLAY_WIDTH);

		prefs = activity.getSharedPreferences("improveyourmemory", Context.MODE_PRIVATE);
		PLAYER_I1 = prefs.getInt("PLAYER_I1", 0);
		PLAYER_I2 = prefs.getInt("PLAYER_I2", 0);
		THEME_WHITE = prefs.getBoolean("THEME_WHITE", true);
		String data = prefs.getString("GAME_DATA", "");
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 24; j++)
				GAME_DATA[i][j] = data.length() == 96 ? data.charAt(i * 24 + j) - '0' : 0;
	}

	public static void Load(Activity activity) {
		TBITMAP_THEME_WHITE = new TBitmap2("theme_white.png", 1, 1, DISPLAY_WIDTH);
		TBITMAP_THEME_BLACK = new TBitmap2("theme_black.png", 1, 1, DISPLAY_WIDTH);
		TBITMAP_BUTTON_MENU = new TBitmap2("button_menu.png", 19, 1, DISPLAY_WIDTH / 2);
		TBITMAP_STARS = new TBitmap2("stars.png", 3, 1, DISPLAY_WIDTH / 2);
		bitmapfont = new BitmapFont("font/font.txt", true, U2 / 30);
		bitmapfont1 = new BitmapFont("font/font.txt", true, U2 * 0.7f / 30);
		// The null check keeps the pool and player from being made again while these static fields
		// still hold them.
		if (sounds == null) {
			sounds = new Sound2(activity.getApplicationContext());
			soundtheme = new SoundTheme(activity.getApplicationContext());
		}
	}

	public static void SaveInfo() {
		StringBuilder data = new StringBuilder();
		// Writes each count as one digit, level by level, giving the 96-character string
		// Init_loading reads back.
		for (int[] level : GAME_DATA)
			for (int stars : level)
				data.append(stars);
		SharedPreferences.Editor editor = prefs.edit()
				.putInt("PLAYER_I1", PLAYER_I1)
				.putInt("PLAYER_I2", PLAYER_I2)
				.putString("GAME_DATA", data.toString())
				.putBoolean("THEME_WHITE", THEME_WHITE);
		// The save game adds or removes its own keys on this same editor, so everything is written
		// in the one commit below.
		if (GameController.savegame != null)
			GameController.savegame.Save(editor);
		editor.commit();
	}

	public static Bitmap loadImageFromAsset(String name) {
		try {
			InputStream in = MainActivity.activity.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			// A missing asset becomes an unchecked exception, so a constructor that loads images
			// fails at once.
			throw new RuntimeException("missing asset " + name, e);
		}
	}
}
