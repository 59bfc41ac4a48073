/*
 * Tests the race frame by frame: the countdown and its sounds, the world scrolling in evenly
 * spaced rings, car recycling and overtaking, steering limits, coin pickup, the crash and game
 * over with the leaderboard submission, the ad on every third game over, and achievements
 * unlocking once. Most tests clear the road first, so only the car or coin they place can meet the
 * player.
 */
package com.game.htt.extremeformularacer;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RaceTest extends AppTest {
	/** Moves the cars and the obstacle far ahead so nothing is hit by chance. */
	void clearRoad(){
		for(int i=0;i<scene.cars.length;i++){scene.cars[i].y=1000+10*i;scene.cars[i].x=0;}
		scene.obstacle.x=0;scene.obstacle.y=2000;
	}

	void assertRing(float[] ys,float gap){
		Arrays.sort(ys);
		// Sorting first makes the check ignore which element has wrapped round; each neighbouring
		// pair must differ by gap within 0.01.
		for(int i=1;i<ys.length;i++)assertEquals(gap,ys[i]-ys[i-1],0.01f);
	}

	int logs(String msg){
		int n=0;
		// Counts exact matches, so a repeated unlock or submission shows up as more than 1.
		for(ShadowLog.LogItem l:ShadowLog.getLogsForTag("GameServices"))if(l.msg.equals(msg))n++;
		return n;
	}

	@Test
	public void playCountsDownThenRaces(){
		frames(45);
		scene.score=5;
		tap(837,1018);
		// The tap itself resets the score and enters the countdown, before any frame runs.
		assertEquals(9,GameState.state);
		assertEquals(0,scene.score);
		ArrayList<String> shown=new ArrayList<>();
		frames(1);
		// Records each distinct text shown during state 9, in the order it first appears.
		for(int i=0;i<90;i++){
			if(GameState.state==9 && !shown.contains(scene.mainText.text))shown.add(scene.mainText.text);
			frames(1);
		}
		assertEquals(Arrays.asList("3","2","1","Go"),shown);
		assertEquals(2,GameState.state);
		// The beep plays once even though the countdown lasts many frames.
		assertEquals(1,played(R.drawable.beep).size());
		assertEquals(1,played(R.drawable.car0).size());
		// car1 is the engine sound, looping with -1.
		assertEquals(-1,played(R.drawable.car1).get(0).loop);
		assertNotEquals(0,GameState.engine);
	}

	@Test
	public void drivingScrollsTheWorldRoundAndSpawnsCars(){
		race();
		clearRoad();
		int interval=scene.spawnInterval;
		frames(600);
		// After 600 frames the speed has settled at exactly 1.05.
		assertEquals(1.05f,scene.player.speed,0);
		float[] road=new float[scene.roadSegments.length],back=new float[scene.backdrops.length];
		for(int i=0;i<road.length;i++)road[i]=(float)scene.roadSegments[i].getY();
		for(int i=0;i<back.length;i++)back[i]=(float)scene.backdrops[i].getY();
		// Checks that the spacing set by setupScene survives the wrapping, and that the lowest
		// element stays above a bound: -4 for the road, -7 for the backdrops and 7 for the tiles.
		assertRing(road,10.49f);
		assertTrue(road[0]>-4);
		assertRing(back,11.79f);
		assertTrue(back[0]>-7);
		assertRing(new float[]{scene.skyPanels[0].z,scene.skyPanels[1].z},1.08f);
		for(GameHost.Tile[] row:scene.sceneryTiles){
			float[] ys=new float[row.length];
			for(int j=0;j<row.length;j++)ys[j]=row[j].y;
			assertRing(ys,19);
			assertTrue(ys[0]>7);
		}
		// The spawn interval shrinks while driving, but the minimum does not drop below 40.
		assertTrue(scene.spawnInterval<interval);
		assertTrue(scene.minInterval>=40);

		GameHost.Body car=scene.cars[0];
		// y=-6 is past the -5 line, and a spawnTimer above the interval makes this frame spawn.
		car.y=-6;
		int passed=scene.carsPassed;
		scene.spawnTimer=scene.spawnInterval+1;
		frames(1);
		assertEquals(passed+1,scene.carsPassed);
		// The recycled car is counted and placed at 50 by ahead.
		assertEquals(50,car.y,0);
		assertTrue(car.speedFactor>0 && car.speedFactor<1);

		GameHost.Body other=scene.cars[1];
		// Two cars one unit apart in one lane have their speed factors exchanged after a single
		// frame.
		other.x=car.x;other.y=car.y+1;
		car.speedFactor=0.3f;other.speedFactor=0.8f;
		frames(1);
		assertEquals(0.8f,car.speedFactor,0);
		assertEquals(0.3f,other.speedFactor,0);
	}

	@Test
	public void edgeBandsSteerWithinTheRoad(){
		race();
		clearRoad();
		// x=50 lies in the left edge band; the player reaches -0.6 after 10 frames and stops at
		// -1.9.
		touch(MotionEvent.ACTION_DOWN,50,960);
		frames(10);
		assertEquals(-0.6f,scene.player.x,0.01f);
		frames(40);
		assertEquals(-1.9f,scene.player.x,0);
		// Releasing the touch leaves the player where it is.
		touch(MotionEvent.ACTION_UP,50,960);
		frames(5);
		assertEquals(-1.9f,scene.player.x,0);
		// The right band mirrors the left, stopping at 1.9.
		touch(MotionEvent.ACTION_DOWN,1050,960);
		frames(80);
		assertEquals(1.9f,scene.player.x,0);
	}

	@Test
	public void coinScoresAndComesRound(){
		race();
		clearRoad();
		int score=scene.score;
		GameHost.Body coin=scene.coins[0];
		// A coin just ahead at the player's x is collected within one frame.
		coin.x=scene.player.x;coin.y=0.5f;
		frames(1);
		assertEquals(score+1,scene.score);
		assertEquals(1,played(R.drawable.coin).size());
		frames(20);
		// Twenty frames later the coin has come round to more than 45 ahead, within the road's
		// ±1.9.
		assertTrue(coin.y>45 && Math.abs(coin.x)<=1.9f);
	}

	@Test
	public void crashEndsTheRace(){
		race();
		clearRoad();
		frames(60);
		// A score above the best must become the new best at the moment of the crash.
		scene.score=scene.bestScore+7;
		scene.cars[0].x=scene.player.x;scene.cars[0].y=0.5f;
		float speed=scene.player.speed;
		frames(1);
		assertEquals(1,played(R.drawable.car_crash0).size());
		assertEquals(1,played(R.drawable.car_crash1).size());
		// The crash plays two sounds, stops the engine loop and slows the player.
		assertEquals(0,GameState.engine);
		assertTrue(scene.player.speed<speed);
		assertEquals(scene.score,scene.bestScore);
		// The game over screen appears only between 79 and 81 frames after the crash, with the
		// camera at z 4 and a single leaderboard submission.
		frames(78);
		assertEquals(2,GameState.state);
		frames(2);
		assertEquals(4,GameState.state);
		assertTrue(scene.gameOverTitle.visible && scene.resultPanel.visible);
		assertEquals(scene.score+"",scene.mainText.text);
		assertEquals(scene.bestScore+"",scene.bestText.text);
		assertEquals(4,scene.getCamera().z,0);
		assertEquals(1,logs("submitted "+scene.bestScore+" to leaderboard_bestscore"));
	}

	@Test
	public void playAgainAndEveryThirdGameOverShowsAnAd(){
		race();
		for(int run=1;run<=3;run++){
			clearRoad();
			scene.cars[0].x=scene.player.x;scene.cars[0].y=0.5f;
			// 82 frames cover the crash delay before the game over state.
			frames(82);
			assertEquals(4,GameState.state);
			// Only the third game over shows an ad, so the counter is 0 for runs 1 and 2.
			assertEquals(run==3?1:0,start.ad.shown);
			scene.score=3;
			tap(837,1018);
			assertEquals(0,scene.score);
			assertEquals(9,GameState.state);
			frames(90);
		}
	}

	@Test
	public void achievementsUnlockOnceEach(){
		race();
		clearRoad();
		// 29 plus one recycled car reaches 30, which unlocks that achievement alone.
		scene.carsPassed=29;
		scene.cars[0].y=-6;
		scene.spawnTimer=scene.spawnInterval+1;
		frames(1);
		assertEquals(Arrays.asList("achievement_30_cars"),new ArrayList<>(start.services.achievements));
		// A high score and many passed cars then unlock the remaining four within five frames, and
		// each is logged once.
		scene.score=999;
		scene.coins[0].x=scene.player.x;scene.coins[0].y=0.5f;
		scene.carsPassed=500;
		frames(5);
		assertEquals(5,start.services.achievements.size());
		for(String a:start.services.achievements)assertEquals(1,logs("unlocked "+a));
	}
}
