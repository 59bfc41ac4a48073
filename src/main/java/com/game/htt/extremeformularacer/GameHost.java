/*
 * Holds the scene for one race: engine nodes for the menu and HUD, the moving bodies (player, cars
 * and their shadows, coins, obstacle, sky panels, scenery tiles) and the counters of a run.
 * setupScene builds everything and spaces it out. restartGame resets a run and places cars and
 * coins ahead. spawnCar recycles a car once it has passed below y=-5, using ahead to pick its lane
 * and speed. Body.move brings things nearer by lowering y, while Tile.move raises y, so the two
 * kinds take opposite signs for the same scroll. The static activity must be set before loadData
 * runs.
 */
package com.game.htt.extremeformularacer;

import android.content.Context;
import android.view.View;

import engine.graphics.Camera;
import engine.graphics.ModelNode;

/**
 * The scene that RacerGame drives: the engine's nodes, the moving things and the counters of a run.
 */
public class GameHost {
	static Start activity;
	static Context context;
	ModelNode loadingScreen=new ModelNode();
	ModelNode menuBackground,resultPanel,startTitle,gameOverTitle,muteIcon,mainText,bestText,horizon;
	ModelNode[] touchCursors,roadSegments,backdrops;
	Body player,road,obstacle;
	Body[] cars,carShadows,coins,skyPanels;
	Tile[][] sceneryTiles;
	byte[] tileTypes;
	/**
	 * restartGame resets score, countdownStep, crashTimer and spawnTimer; bestScore and carsPassed
	 * are left as they are.
	 */
	int score,bestScore,carsPassed,distanceTicks,pressedButton,countdownStep,crashTimer;
	int spawnTimer,spawnInterval,minInterval,intervalStep;
	boolean signInStarted;
	boolean[] achievementUnlocked=new boolean[5];
	View.OnClickListener adBanner;
	Camera camera=new Camera();

	/** A thing on the road (or a sky panel): move(d) brings it d nearer, scroll(d) raises z. */
	class Body {
		ModelNode model=new ModelNode();
		float x,y,z,speed,speedFactor;
		boolean crashed;

		void render(boolean enable){
			model.setVisible(enable);
			model.setPosition(x,y,z);
		}
		/** A car's shadow follows cars[i]. */
		void render(int i,boolean enable){
			// The shadow copies only x and y from its car; its own z stays as it was last set.
			x=cars[i].x;
			y=cars[i].y;
			render(enable);
		}
		void move(float d){
			y-=d;
			// Once passed, it leaves the road until spawnCar brings it back.
			if(y<-5)x=9;
		}
		void scroll(float d){z+=d;}
		void setTransform(float x,float y,float z,float sx,float sy,float sz){
			this.x=x;this.y=y;this.z=z;
			model.setScale(sx,sy,sz);
		}
	}

	/** Scenery beside the road: move(d) raises y, so move(-speed) lets it fall. */
	class Tile extends Body {
		void move(float d){
			y+=d;
			// Unlike Body.move, which leaves the node alone until render, Tile.move writes y
			// straight to its node.
			model.setY(y);
		}
		void setVisible(boolean b){model.setVisible(b);}
	}

	Camera getCamera(){return camera;}

	ModelNode[] nodes(int n){
		ModelNode[] a=new ModelNode[n];
		for(int i=0;i<n;i++)a[i]=new ModelNode();
		return a;
	}

	Body[] bodies(int n){
		Body[] a=new Body[n];
		for(int i=0;i<n;i++)a[i]=new Body();
		return a;
	}

	/** Places everything so that RacerGame.moveWorld's rings hold from the first frame. */
	void setupScene(){
		menuBackground=new ModelNode();resultPanel=new ModelNode();startTitle=new ModelNode();
		gameOverTitle=new ModelNode();muteIcon=new ModelNode();mainText=new ModelNode();
		bestText=new ModelNode();horizon=new ModelNode();
		touchCursors=nodes(3);
		roadSegments=nodes(4);
		// The segments start 10.49 apart (0, 10.49, 20.98, 31.47), which is the spacing RaceTest
		// checks the ring keeps.
		for(int i=0;i<roadSegments.length;i++)roadSegments[i].setY(i*10.49f);
		backdrops=nodes(3);
		for(int i=0;i<backdrops.length;i++)backdrops[i].setY(i*11.79f);
		player=new Body();road=new Body();obstacle=new Body();
		cars=bodies(4);carShadows=bodies(4);coins=bodies(5);skyPanels=bodies(2);
		// Panel i sits at z=-0.5-1.08i, so the two panels start at -0.5 and -1.58.
		for(int i=0;i<skyPanels.length;i++)skyPanels[i].setTransform(0.00f,1.899f,-0.5f-1.08f*i,1.129f,1.000f,0.541f);
		sceneryTiles=new Tile[3][4];
		tileTypes=new byte[4];
		for(int i=0;i<sceneryTiles.length;i++)
			for(int j=0;j<sceneryTiles[i].length;j++){
				sceneryTiles[i][j]=new Tile();
				// Tile.move adds to y, so in every row tile j starts at y=10+19j: 10, 29, 48, 67.
				sceneryTiles[i][j].move(10+19*j);
			}
	}

	void setMainText(String s){mainText.text=s;}
	void setBestText(String s){bestText.text=s;}

	/**
	 * Reads the activity's private preferences under the key Start.onPause writes, giving 0 on the
	 * first launch.
	 */
	void loadData(){bestScore=activity.getPreferences(0).getInt("bestScore",0);}

	/** Puts c at y in a random lane with a random speedFactor below 1. */
	void ahead(Body c,float y){
		// nextInt(3)-1 is -1, 0 or 1, so the lane centre is -1.5, 0 or 1.5.
		c.x=(GameState.random.nextInt(3)-1)*1.5f;
		c.y=y;
		// speedFactor lies in [0.3, 0.9).
		c.speedFactor=0.3f+GameState.random.nextFloat()*0.6f;
		c.crashed=false;
	}

	/** A new run: carsPassed and achievementUnlocked are totals and carry over. */
	void restartGame(){
		score=crashTimer=countdownStep=spawnTimer=0;
		spawnInterval=120;minInterval=60;intervalStep=1;
		player.x=0;player.speed=0;
		// Cars start 15 apart, at y 40, 55, 70 and 85.
		for(int i=0;i<cars.length;i++)ahead(cars[i],40+i*15);
		for(int i=0;i<coins.length;i++){
			// nextInt(39)-19 ranges over -19..19, so a coin's x is -1.9..1.9 in steps of 0.1, and
			// the coins start at y 10, 20, 30, 40 and 50.
			coins[i].x=(GameState.random.nextInt(39)-19)*0.1f;
			coins[i].y=10+i*10;
		}
		// x=9 is outside the ±3 band, which marks the obstacle as off the road so spawnCar may
		// bring it back.
		obstacle.x=9;
		// The tests see state 9 during the countdown, followed by 2 once it ends.
		GameState.state=9;
	}

	/** Puts one passed car back ahead and counts it; now and then brings the obstacle on too. */
	void spawnCar(){
		// Only the first passed car is recycled per call, and a crashed car comes back without
		// being counted.
		for(Body c:cars)
			if(c.y<-5){
				if(!c.crashed)carsPassed++;
				ahead(c,50);
				break;
			}
		// The obstacle counts as off the road when |x|>3, as set by restartGame or by Body.move;
		// it then has a one-in-four chance of returning.
		if((obstacle.x<-3||obstacle.x>3) && GameState.random.nextInt(4)==0)ahead(obstacle,50);
	}
}
