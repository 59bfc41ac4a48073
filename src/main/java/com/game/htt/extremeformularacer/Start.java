/*
 * An activity that owns one GameHost and one RacerGame. It sets the static links and the screen
 * size before building them, and routes touches from one full-screen View to the game. The frame
 * Runnable calls game.update and reposts itself every 16 ms on the main looper, from onResume
 * until onPause removes it. onPause also stops all sounds, saves bestScore, and turns a racing or
 * counting-down state into 3.
 */
package com.game.htt.extremeformularacer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import services.GameServices;
import services.InterstitialAd;

/**
 * The launcher: makes the scene and the game, hands touches to the game and runs the frame loop
 * while resumed.
 */
public class Start extends Activity {
	static Start instance;
	GameHost scene;
	RacerGame game;
	GameServices services=new GameServices();
	InterstitialAd ad=new InterstitialAd();
	Handler handler=new Handler(Looper.getMainLooper());
	Runnable frame=new Runnable(){
		public void run(){
			game.update();
			// Reposting keeps the loop alive; removeCallbacks in onPause is what ends it.
			handler.postDelayed(this,16);
		}
	};

	@Override
	protected void onCreate(Bundle b){
		super.onCreate(b);
		instance=this;
		GameHost.activity=this;
		GameHost.context=this;
		DisplayMetrics m=getResources().getDisplayMetrics();
		GameState.screenWidth=m.widthPixels;
		GameState.screenHeight=m.heightPixels;
		// state is static and would otherwise carry over from an earlier activity in the same
		// process.
		GameState.state=0;
		scene=new GameHost();
		game=new RacerGame(scene);
		scene.adBanner=v->game.openDeveloperPage();
		View v=new View(this);
		v.setOnTouchListener(game::onTouch);
		setContentView(v);
	}

	@Override
	protected void onResume(){
		super.onResume();
		handler.post(frame);
	}

	@Override
	protected void onPause(){
		super.onPause();
		handler.removeCallbacks(frame);
		GameState.stopAll();
		// Uses the same preferences and key that GameHost.loadData reads on the next launch.
		getPreferences(0).edit().putInt("bestScore",scene.bestScore).apply();
		if(GameState.state==2||GameState.state==9)GameState.state=3;
	}

	void signIn(){services.signIn();}
	void unlockAchievement(int stringId){services.unlock(getString(stringId));}
	void submitScore(int stringId,int score){services.submitScore(getString(stringId),score);}
	void showAchievements(){services.showAchievements();}
	void showLeaderboard(){services.showLeaderboard();}
	void showInterstitial(){ad.show();}
}
