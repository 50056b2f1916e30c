/*
 * Wraps one looping MediaPlayer for the theme music; Play and Pause check isPlaying first so
 * repeated calls change nothing, and Stop pauses and then rewinds to the start.
 */
package com.zenlalio.improveyourmemory;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The theme music: res/raw/theme on a loop.
 */
public class SoundTheme {

	MediaPlayer player;

	public SoundTheme(Context context) {
		player = MediaPlayer.create(context, R.raw.theme);
		player.setLooping(true);
	}

	public void Play() {
		if (!player.isPlaying())
			player.start();
	}

	public void Pause() {
		if (player.isPlaying())
			player.pause();
	}

	public void Stop() {
		Pause();
		player.seekTo(0);
	}
}
