/*
 * The base for the Robolectric tests. Each test launches Start fresh, takes its scene, and drives
 * it with frames and with touches sent to the content view's first child. frames idles the main
 * looper 16 ms per frame, the period of Start's frame loop. played reads ShadowSoundPool's
 * recorded playbacks per resource.
 */
package com.game.htt.extremeformularacer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the app as a user would (Start on a 1080x1920 screen) and drives it by frames and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<Start> app;
	Start start;
	GameHost scene;

	@Before
	public void launch(){
		// GameState is static, so sound is switched back on and the shared pool's playback record
		// is cleared before each launch.
		GameState.soundEnabled=true;
		if(GameState.pool!=null)shadowOf(GameState.pool).clearPlayed();
		app=Robolectric.buildActivity(Start.class).setup();
		start=app.get();
		scene=start.scene;
	}

	void frames(int n){shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L*n));}

	void touch(int action,float x,float y){
		((ViewGroup)start.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0,0,action,x,y,0));
	}

	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		touch(MotionEvent.ACTION_UP,x,y);
	}

	List<ShadowSoundPool.Playback> played(int res){return shadowOf(GameState.pool).getResourcePlaybacks(res);}

	/** Loads to the menu, presses button 1 and waits out the countdown. */
	void race(){
		// 45 frames reach the menu, and 90 more cover the countdown, after which the tests expect
		// state 2.
		frames(45);
		tap(837,1018);
		frames(90);
	}
}
