/*
 * Checks the launch: the loading screen comes first, the scene is built and sign-in done within 10
 * frames, and the menu shows in state 1 by frame 42.
 */
package com.game.htt.extremeformularacer;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void loadsThenShowsTheMenu(){
		assertTrue(scene.loadingScreen.visible);
		assertNull(scene.menuBackground);
		frames(10);
		assertNotNull(scene.menuBackground);
		assertTrue(start.services.signedIn);
		assertEquals(0,GameState.state);
		frames(32);
		assertEquals(1,GameState.state);
		assertTrue(scene.menuBackground.visible);
		assertFalse(scene.loadingScreen.visible);
	}
}
