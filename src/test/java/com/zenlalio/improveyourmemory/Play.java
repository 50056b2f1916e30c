package com.zenlalio.improveyourmemory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start: the game on Robolectric as on a device, with taps read from standard input, one a
 * line: "x y" taps there, "back" presses the back key. After the splash and after each line the
 * game runs for two seconds, and its last frame is written to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws IOException {
		ActivityController<MainActivity> game = Device.start();
		try {
			int n = 0;
			Device.run(2000);
			Show(n++);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null; ) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("back"))
					Device.back();
				else if (words.length == 2)
					Device.tap(Integer.parseInt(words[0]), Integer.parseInt(words[1]));
				else
					continue;
				Device.run(2000);
				Show(n++);
			}
		} finally {
			// Ends the game's own thread too, so that the run can end.
			game.pause().stop().destroy();
		}
	}

	static void Show(int n) throws IOException {
		String file = "target/screen-" + n + ".png";
		Device.save(file);
		System.out.println(file);
	}
}
