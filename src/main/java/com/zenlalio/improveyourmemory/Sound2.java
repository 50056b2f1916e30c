/*
 * Loads five raw sound effects into one SoundPool when constructed, then plays any of them by
 * passing one of the constants above to Play.
 */
package com.zenlalio.improveyourmemory;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sound effects, loaded once into a SoundPool.
 */
public class Sound2 {

	public static final int BUTTON_CLICK = 0;
	public static final int RIGHT = 1;
	public static final int WIN = 2;
	public static final int FAIL = 3;
	public static final int SLIPALL = 4;

	SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	int[] ids;

	public Sound2(Context context) {
		// The order here must match the constants, since Play indexes ids by the constant's value;
		// for example FAIL, which is 3, plays R.raw.fail.
		int[] raw = {R.raw.button_click, R.raw.right, R.raw.game_win, R.raw.fail, R.raw.slipall};
		ids = new int[raw.length];
		for (int i = 0; i < raw.length; i++)
			ids[i] = pool.load(context, raw[i], 1);
	}

	public void Play(int sound) {
		pool.play(ids[sound], 1, 1, 0, 0, 1);
	}
}
