package com.zenlalio.improveyourmemory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each test starts the game as the start does, past its splash, and ends it as a device would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

	protected ActivityController<MainActivity> game;

	@Before
	public void start() {
		game = Device.start();
	}

	@After
	public void stop() {
		game.pause().stop().destroy();
	}
}
