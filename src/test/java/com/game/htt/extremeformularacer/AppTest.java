package com.game.htt.extremeformularacer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user would (Start on a 1080x1920 screen) and drives it by frames and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<Start> app;
	Start start;
	GameHost scene;

	@Before
	public void launch(){
		GameState.soundEnabled=true;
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
}
