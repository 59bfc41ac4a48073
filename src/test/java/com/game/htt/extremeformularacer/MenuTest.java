/*
 * Tests the menu screen, tapping buttons at fixed pixel positions on a 1080x1920 screen. The
 * buttons open store and social pages, show the achievements and leaderboard that GameServices
 * holds, share the best score, mute sound and resume a paused race. The tests also check that the
 * touch cursor follows a drag and that the best score survives a relaunch.
 */
package com.game.htt.extremeformularacer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import engine.graphics.ModelNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
	/**
	 * Taps, checks that the tap started a VIEW intent, and returns its data.
	 */
	Uri opened(float x,float y){
		tap(x,y);
		Intent i=shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,i.getAction());
		return i.getData();
	}

	String lastLog(){
		java.util.List<ShadowLog.LogItem> l=ShadowLog.getLogsForTag("GameServices");
		// Reads only the most recent GameServices log, so each check must directly follow the call
		// it tests.
		return l.get(l.size()-1).msg;
	}

	@Test
	public void buttonsOpenPages(){
		frames(45);
		assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio",opened(875,1267).toString());
		assertEquals("market://details?id=com.game.htt.extremeformularacer",opened(81,819).toString());
		assertEquals("https://www.facebook.com/ExampleStudio",opened(81,1325).toString());
	}

	@Test
	public void achievementsAndLeaderboardShowWhatTheServicesHold(){
		frames(45);
		start.unlockAchievement(R.string.achievement_30_cars);
		start.submitScore(R.string.leaderboard_bestscore,12);
		tap(837,1546);
		assertEquals("achievements [achievement_30_cars]",lastLog());
		tap(918,1546);
		assertEquals("leaderboard {leaderboard_bestscore=12}",lastLog());
	}

	@Test
	public void shareSendsTheBestScoreOrShowsTheToast(){
		frames(45);
		scene.bestScore=17;
		tap(81,1622);
		// The started intent wraps the SEND intent in EXTRA_INTENT, as a chooser does.
		Intent send=shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT,Intent.class);
		assertEquals(Intent.ACTION_SEND,send.getAction());
		assertEquals("android.resource://com.game.htt.extremeformularacer/drawable/share",send.getParcelableExtra(Intent.EXTRA_STREAM,Uri.class).toString());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("My Score is 17 in  Extreme Formula Racer"));
		// With activity checking on and nothing able to handle SEND, the second tap falls back to
		// the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(81,1622);
		assertEquals("There are no email clients installed.",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundButtonMutesEverySound(){
		frames(45);
		tap(81,1097);
		frames(1);
		assertTrue(scene.muteIcon.visible);
		tap(81,1097);
		frames(1);
		assertFalse(scene.muteIcon.visible);
		assertEquals(1,played(R.drawable.click).size());
		// Mutes again and starts a race; the coin placed on the player must still score while no
		// race sound plays.
		tap(81,1097);
		tap(837,1018);
		frames(90);
		scene.coins[0].x=scene.player.x;scene.coins[0].y=0.5f;
		frames(1);
		assertEquals(1,scene.score);
		assertEquals(2,played(R.drawable.click).size());
		for(int res:new int[]{R.drawable.beep,R.drawable.car0,R.drawable.car1,R.drawable.coin})
			assertTrue(played(res).isEmpty());
	}

	boolean cursorAt(float x,float y){
		for(ModelNode c:scene.touchCursors)if(c.visible && c.x==x && c.y==y)return true;
		return false;
	}

	@Test
	public void touchClicksOnButtonsAndTheCursorFollows(){
		frames(45);
		touch(MotionEvent.ACTION_DOWN,540,960);
		touch(MotionEvent.ACTION_MOVE,810,480);
		assertTrue(played(R.drawable.click).isEmpty());
		frames(1);
		// The drag point 810,480 in pixels appears at 1.4, 0.75 in scene units, and it is checked
		// over two frames since it may show on either.
		boolean shown=cursorAt(1.4f,0.75f);
		frames(1);
		assertTrue(shown||cursorAt(1.4f,0.75f));
		touch(MotionEvent.ACTION_UP,810,480);
		frames(1);
		assertFalse(cursorAt(1.4f,0.75f));
		// A press on a button clicks at once, before any frame, whereas the drag did not.
		touch(MotionEvent.ACTION_DOWN,837,1018);
		assertEquals(1,played(R.drawable.click).size());
	}

	@Test
	public void leavingPausesAndButtonOneResumes(){
		race();
		scene.score=4;
		int step=scene.countdownStep;
		// Pausing mid-race must turn state 2 into 3, stop every stream and stop the frame loop, so
		// frameCounter holds still.
		app.pause();
		assertEquals(3,GameState.state);
		assertTrue(GameState.streams.isEmpty());
		int f=start.game.frameCounter;
		frames(10);
		assertEquals(f,start.game.frameCounter);
		app.resume();
		frames(2);
		assertTrue(scene.startTitle.visible);
		tap(837,1018);
		assertEquals(2,GameState.state);
		assertEquals(4,scene.score);
		assertEquals(step,scene.countdownStep);
		// The engine loop has now played twice: once from the race start and once on resuming.
		assertEquals(2,played(R.drawable.car1).size());
		app.pause();
		// With sound off, resuming still returns to state 2 but plays nothing more.
		GameState.soundEnabled=false;
		app.resume();
		tap(837,1018);
		assertEquals(2,GameState.state);
		assertEquals(2,played(R.drawable.car1).size());
	}

	@Test
	public void bestScoreIsKeptForTheNextLaunch(){
		frames(45);
		scene.bestScore=42;
		// The full teardown runs onPause, which writes bestScore for the new activity's loadData.
		app.pause().stop().destroy();
		scene=Robolectric.buildActivity(Start.class).setup().get().scene;
		frames(45);
		assertEquals("42",scene.bestText.text);
	}
}
