/*
 * Static state shared by every part: the game's state code, the screen size, one Random, and a
 * lazily built SoundPool with its loaded sounds and every stream it has started. play loads a
 * resource on first use and plays it. stopAll stops every recorded stream and zeroes the engine,
 * beep and startEngine handles, so the loop and the one-shot sounds can start again.
 */
package com.game.htt.extremeformularacer;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * What all parts share: the state RacerGame runs on, the screen size and the sounds.
 */
public class GameState {
	static int state=0;
	static int screenWidth,screenHeight;
	static boolean soundEnabled=true;
	static Random random=new Random();
	static SoundPool pool;
	static HashMap<Integer,Integer> sounds=new HashMap<>();
	static ArrayList<Integer> streams=new ArrayList<>();
	static int engine,beep,startEngine;

	/** Returns the stream, or 0 when sound is off or the sound is not ready yet. */
	static int play(Context c,int res,int loop){
		if(!soundEnabled)return 0;
		if(pool==null)pool=new SoundPool.Builder().setMaxStreams(8).build();
		Integer id=sounds.get(res);
		// Each resource is loaded once, and its id is reused on every later call.
		if(id==null){id=pool.load(c,res,1);sounds.put(res,id);}
		// A loop value of -1 makes SoundPool repeat until the stream is stopped, and 0 plays it
		// once.
		int s=pool.play(id,1,1,1,loop,1);
		if(s!=0)streams.add(s);
		return s;
	}
	static void playClick(Context c,int res){play(c,res,0);}
	static void playCoin(Context c,int res){play(c,res,0);}
	static void playCrash(Context c,int res){play(c,res,0);}
	static void playSecondCrash(Context c,int res){play(c,res,0);}
	static void playEngine(Context c,int res){
		stopEngine();
		engine=play(c,res,-1);
	}
	static void stopEngine(){
		if(engine!=0)pool.stop(engine);
		engine=0;
	}
	// Called every countdown frame: each plays once until stopAll().
	static void playBeep(Context c,int res){if(beep==0)beep=play(c,res,0);}
	static void playStartEngine(Context c,int res){if(startEngine==0)startEngine=play(c,res,0);}
	static void stopAll(){
		// Every started stream stays in the list until this call, even after it has finished.
		for(int s:streams)pool.stop(s);
		streams.clear();
		engine=beep=startEngine=0;
	}
}
