/*
 * Drives a small racing game frame by frame, switching on a shared state code in GameState.
 * update() runs once per frame: state 0 shows a loading screen, states 1, 3 and 4 draw menu
 * overlays through updateScene, and states 2 and 9 draw the road world through renderScene. State
 * 9 counts down and then starts the race in state 2, where moveWorld scrolls the world, steers,
 * collects coins and detects crashes. A crash sets crashTimer, and 80 frames later the state
 * becomes 4. onTouch maps screen touches both to menu buttons (handleTouch) and to steering zones
 * (updateTouchZone).
 */
package com.game.htt.extremeformularacer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import engine.graphics.ModelNode;

public class RacerGame {
	GameHost scene;
	float cursorX,cursorY;
	/**
	 * Steering zone from updateTouchZone: 5 steers left and 6 steers right in moveWorld, and 0
	 * means nothing is held.
	 */
	int touchZone=0;
	float tilt=0.0f;
	final int limit=100;
	/**
	 * Counts frames since the last reset. Loading uses it as a timer, and other code uses it for
	 * every-Nth-frame checks.
	 */
	int frameCounter=0;
	int cursorIndex=0;
	int gameOvers=0;
	int touching=0;
    /**
     * Button centres in normalised screen coordinates. Index i is reported as pressedButton i+1,
     * and handleTouch's switch gives each value its action.
     */
    float buttonX[]={0.55f,0.62f,0.55f,0.70f,-0.85f,-0.85f,-0.85f,-0.85f};
    float buttonY[]={-0.06f,-0.32f,-0.61f,-0.61f,0.147f,-0.143f,-0.380f,-0.690f};
    /**
     * Entries pair by index with achievementIds.
     */
    int[] thresholds={30,100,500,500,1000};
    int achievementIds[]={R.string.achievement_30_cars,R.string.achievement_100_cars,R.string.achievement_500_cars,R.string.achievement_500_coins,R.string.achievement_1000_coins};         
	public RacerGame (GameHost scene){
		this.scene=scene;
	}
     
	float toNormX(float x){
		// Maps pixels to -1..1 from left to right. With screenWidth 1000, x=750 gives (0.75-0.5)*2
		// = 0.5.
		return (x/GameState.screenWidth-0.5f)*2.0f;
	}
	
	void update(){       
		switch(GameState.state){
		  case 0:
			  applyPosition(scene.loadingScreen,0.0f,0.0f,0.0f,true);
			  // At frame 10 the scene is built and data loaded while the loading screen is already
			  // visible. The signInStarted flag makes sign-in start once even if loading repeats.
			  if(frameCounter==10){
				  scene.setupScene();
				  scene.loadData();
				  if(!scene.signInStarted)
					  {GameHost.activity.signIn();scene.signInStarted=true;}
			  }
			  // The loading screen is held until frame 41. Then frameCounter is reset so the menu
			  // states start counting from zero.
			  if(frameCounter>40){
				  applyPosition(scene.loadingScreen,0.0f,0.0f,0.0f,false);
				  frameCounter=0;
				  GameState.state=1;
			  }
			  break;
		  case 1:
		  case 3:
		  case 4:
				updateScene(true);
			    break;
		  case 2:case 9:
			  renderScene(true);
			  break;
		}
		frameCounter++;
	}
	
	void applyPose(ModelNode mesh,float x,float y,float z,float sx,float sy,float sz,boolean isEnabled){
		mesh.setVisible(isEnabled);		
		mesh.setPosition(x,y,z);
		mesh.setScale(sx,sy, sz);
	}
	void applyPosition(ModelNode mesh,float x,float y,float z,boolean isEnabled){
		mesh.setVisible(isEnabled);	
		mesh.setPosition(x,y, z);
	}
	
	void updateScene(boolean en){		
		applyPosition(scene.menuBackground,0.0f,0.0f,-0.479f,en);
		applyPosition(scene.resultPanel,-0.449f,-0.339f,0.0f,GameState.state==1?false:en);
		applyPosition(scene.startTitle,-0.389f,0.160f,0.0f,GameState.state==3?en:false);
		applyPosition(scene.gameOverTitle,-0.389f,0.160f,0.0f,GameState.state==4?en:false);    
		// Only one cursor from the pool is positioned each frame. The others keep their last place
		// until hidden, which leaves a short trail behind the finger.
		if(touching>0)
			applyPosition(scene.touchCursors[cursorIndex%scene.touchCursors.length],cursorX,cursorY,0.0f,en);
		else
		   applyPosition(scene.touchCursors[cursorIndex%scene.touchCursors.length],0.0f,0.0f,0.0f,false);
		// Every second frame the current cursor is hidden and the index moves on, wrapping at the
		// pool size. That keeps cursorIndex a valid index for the next lookups.
		if(frameCounter%2==0){
			scene.touchCursors[cursorIndex].setVisible(false);	
			cursorIndex++;
			cursorIndex%=scene.touchCursors.length;
		}
		scene.setMainText(scene.score+"");
		// The text is turned 180 degrees about Y to face the camera; the best-score text below
		// gets the same turn.
		scene.mainText.setRotation(0,180,0);		
		applyPosition(scene.mainText,0.179f,-0.479f,1.649f,GameState.state==1?false:en);
		scene.setBestText(scene.bestScore+"");
		scene.bestText.setRotation(0,180,0);		
		applyPosition(scene.bestText,0.179f,-0.709f,1.649f,GameState.state==1?false:en);
	   // The mute icon shows only while sound is off.
	   applyPosition(scene.muteIcon,-2.439f,-0.220f,0.0f,GameState.soundEnabled?false:en);
	 
	}	
	
	boolean overlapsPoint(double cx,double cy,double w , double h,double x,double y, double margin){
		// Centre-distance test: true when the point is within w+margin horizontally and h+margin
		// vertically of the centre. w and h act as half-extents here.
		return Math.abs(x-cx)<=w+margin && Math.abs(y-cy)<=h+margin;
	}
	boolean overlapsRect(double x1,double y1,double w1,double h1,double x2,double y2,double w2,double h2){
		// Turns centre-based boxes into left/top corners, with y growing upward, then runs a
		// standard overlap test. Two 1.2-wide boxes at x=0 and x=1.0 overlap, because the left
		// edges are -0.6 and 0.4 and -0.6+1.2 > 0.4.
		double r1x=x1-w1/2;		
		double r1y=h1/2+y1;		
		double r2x=x2-w2/2;	
		double r2y=h2/2+y2;	
		return r1x+w1>r2x && r1y-h1<r2y && r2x+w2>r1x && r2y-h2<r1y;
	}
	
	float toNormY(float y){
		// Like toNormX, but flipped so up is positive. With screenHeight 800, y=200 gives
		// (0.25-0.5)*-2 = 0.5.
		return (y/GameState.screenHeight-0.5f)*-2.0f;
	}
	
	void resetCamera(){
		scene.getCamera().moveTo(0.0,-2.15f,1.031f);
		scene.getCamera().setRotation(-86.4f,0.0f,0.0f);
	}
	
	void updateTiles(boolean en){
		// distanceTicks goes up once every 4 frames. scrollTiles uses it to pick tile types.
		if(frameCounter%4==0)scene.distanceTicks++;
		  for(int i=0;i<scene.sceneryTiles.length;i++){
			  for(int j=0;j<scene.sceneryTiles[i].length;j++){	
				  // Row i of sceneryTiles holds one visual variant. For each column j, only the
				  // row equal to tileTypes[j] is shown.
				  scene.sceneryTiles[i][j].setVisible(scene.tileTypes[j]==i);			  
			  }
		   }	
		if(GameState.state==2)
			scrollTiles();
	}
	
	public boolean updateTouchZone(MotionEvent event){
		// Corner zones are 170-pixel squares (zones 1 to 4). Zones 5 and 6 are bands in the middle
		// of the left and right edges. When areas overlap, later tests win, and lifting the finger
		// resets the zone to 0.
		if(event.getX()<170 && event.getY()<170) touchZone=1;
		if(event.getX()>GameState.screenWidth-170 && event.getY()<170) touchZone=2;
		if(event.getX()<170 && event.getY()>GameState.screenHeight-170) touchZone=3;
		if(event.getX()>GameState.screenWidth-170 && event.getY()>GameState.screenHeight-170) touchZone=4;
		if(event.getX()<170 && event.getY()>(GameState.screenHeight-340)/2.0f && event.getY()<(GameState.screenHeight+170)/2.0f) touchZone=5;
		if(event.getX()>GameState.screenWidth-170 && event.getY()>(GameState.screenHeight-340)/2.0f && event.getY()<(170+GameState.screenHeight)/2.0f) touchZone=6;
		if(event.getAction()==MotionEvent.ACTION_UP)	 touchZone=0;	
	    return true;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		   switch(GameState.state){			   
		      case 1:
		      case 3:
		      case 4:
		    	  handleTouch(event);
		      break;
		   }
		   // The click sound plays on press-down only when handleTouch has just marked a button,
		   // so it plays only in the menu states 1, 3 and 4.
		   if(event.getAction()==MotionEvent.ACTION_DOWN)
			 {
			   if(scene.pressedButton!=0)
				   GameState.playClick(GameHost.activity, R.drawable.click);
			 }
		   // Runs in every state, so steering zones stay live during the race even though menu
		   // buttons are ignored then.
		   updateTouchZone(event);
			return true;
	}
	
	void setCameraFar(){
		scene.getCamera().moveTo(0,0,4);
		scene.getCamera().setRotation(0,0,0);
	}
	
	boolean handleTouch(MotionEvent p){
		scene.pressedButton=0;
		// Every button is tested, and the last one hit wins. Button 0 and button 1 have larger hit
		// sizes than the others, and all share a 0.035 margin.
		for(int i=0;i<buttonX.length;i++){		
				float w,h;
			if(i==0){w=0.04f;h=0.1f;}
			else if(i==1){w=0.05f;h=0.15f;}
			else {w=0.03f;h=0.02f;}
		   if(overlapsPoint(buttonX[i],buttonY[i],h,w,toNormX(p.getX()),toNormY(p.getY()),0.035f))
		    { scene.pressedButton=i+1;}
		}
		
		  // The cursor position is the normalised touch scaled into scene units, 2.8 across and
		  // 1.5 up.
		  cursorX=toNormX(p.getX())*2.8f;
		  cursorY=toNormY(p.getY())*1.5f;
		  touching=1;
		// Actions fire only on release, using the button under the finger at that moment. Dragging
		// off a button before lifting therefore cancels it.
		if(p.getAction()==MotionEvent.ACTION_UP){
			switch(scene.pressedButton){
			 case 1:
				resetCamera();
				 // From state 3 the race starts at once in state 2, with the engine sound matching
				 // the sound setting. From other states restartGame is called instead.
				 if(GameState.state==3)
				 {GameState.state=2;
				   if(GameState.soundEnabled)
					   GameState.playEngine(GameHost.context, R.drawable.car1);
				   else
				      GameState.stopAll();					   
				 }
			     else
			    	 scene.restartGame();
				// Hides the menu overlay right away rather than waiting for the next frame.
				updateScene(false);
				break;
			case 2:
				scene.adBanner.onClick(null);
				break;
			case 3:
				GameHost.activity.showAchievements();
				break;
			case 4:
				GameHost.activity.showLeaderboard();
				break;
			case 5:
				rateApp();
			  break;
			case 6:
			  GameState.soundEnabled=!GameState.soundEnabled;
			  break;
			case 7:
			  openFacebook();
			  break;
			case 8:
				onShareClick();
				break;
			
		   }
			// Clears the press and the cursor so the next frame draws no cursor.
			scene.pressedButton=0;
			touching=0;
		}
		return true;
		
	}
	
	void renderScene(boolean enable){		
	  for(int i=0;i<scene.roadSegments.length;i++){
		  // Writes back the current Y, re-applying each segment's stored position before it is
		  // shown or hidden.
		  scene.roadSegments[i].setY(scene.roadSegments[i].getY());
		  scene.roadSegments[i].setVisible(enable);	 
	  }
	  scene.player.render(enable);
	  scene.road.render(enable);
	  for(int i=0;i<scene.cars.length;i++){
		  scene.cars[i].render(enable);
	  scene.carShadows[i].render(i,enable);
	  }
	  
	  for(int i=0;i<scene.backdrops.length;i++){
		  applyPose(scene.backdrops[i],0,(float)scene.backdrops[i].getY(),-2.489f,6.440f,6.010f,0.00f,enable);
	  }
	  
	  for(int i=0;i<scene.coins.length;i++){
		  scene.coins[i].render(enable);
	  } 
	  scene.obstacle.render(enable);
	  
	  for(int i=0;i<scene.skyPanels.length;i++){
		  scene.skyPanels[i].render(enable);
	  }
	  
   applyPose(scene.horizon,0,0.49f,-2.080f,0.659f,0.000f,0.859f,enable);
   scene.horizon.rotate(0,47,-75);
  
   // countdown before the race starts
   if(GameState.state==9){
	   String[] count={"3","2","1","Go"};
	   // countdownStep picks "3", "2", "1", "Go". The step advances every 20 frames, and once it
	   // passes 3 the race switches to state 2 with the running engine sound.
	   scene.setMainText(count[scene.countdownStep%count.length]);
	   scene.mainText.setColor(1,1,1,1);
	   // Rotated so the countdown text stands upright in front of the road camera.
	   scene.mainText.setRotation(-90,180,0);		
	   applyPosition(scene.mainText,0.26f,0,-2.439f,GameState.state==9?enable:false);
	   if(frameCounter%20==0){scene.countdownStep++;}
	   GameState.playBeep(GameHost.context, R.drawable.beep);
	   GameState.playStartEngine(GameHost.context, R.drawable.car0);
	   if(scene.countdownStep>count.length-1){
		   GameState.stopAll();
		   GameState.state=2;
		   GameState.playEngine(GameHost.context, R.drawable.car1); 
		   applyPosition(scene.mainText,0.26f,0,-2.439f,false);
	   }
   }
   if(GameState.state==2)
	   moveWorld();
   updateTiles(enable);   
	
	}
	
	void checkAchievements(){
		for(int i=0;i<thresholds.length;i++){
		     if(i<3){
		    		// Indices 0 to 2 test carsPassed and 3 to 4 test score. thresholds and
		    		// achievementIds must keep the same order and length. The unlocked flag makes
		    		// each achievement unlock once.
		    		if(scene.carsPassed>=thresholds[i] && !scene.achievementUnlocked[i]){//Total car
		    			scene.achievementUnlocked[i]=true;
		    			GameHost.activity.unlockAchievement(achievementIds[i]);
		    		}
		     }else{
		    		if(scene.score>=thresholds[i] && !scene.achievementUnlocked[i]){//Total coin
		    			scene.achievementUnlocked[i]=true;
		    			GameHost.activity.unlockAchievement(achievementIds[i]);
		    		}
		    	}
		}
	}
	
	void accelerate(){
		// Speed rises by 0.02 per racing frame up to 1.05, reaching the cap after about 53 frames
		// from zero.
		scene.player.speed+=0.02f;
		if(scene.player.speed>1.05f)
			scene.player.speed=1.05f;
	}
	
	void moveWorld(){
		accelerate();	
		// Steering moves 0.06 per frame, clamped to the road width of -1.9..1.9.
		if(touchZone==5)scene.player.x=Math.max(-1.9f,scene.player.x-0.06f);
		if(touchZone==6)scene.player.x=Math.min(1.9f,scene.player.x+0.06f);
		  for(int i=0;i<scene.roadSegments.length;i++){
			  scene.roadSegments[i].setY(scene.roadSegments[i].getY()-scene.player.speed);	 
		  }
		  // Recycles segments after all have moved. A segment below -2.7 is placed 10.49 beyond
		  // its predecessor, wrapping so segment 0 follows the last one, which keeps the road
		  // continuous.
		  for(int i=0;i<scene.roadSegments.length;i++){
			 if(scene.roadSegments[i].getY()<-2.7f)
				  scene.roadSegments[i].setY(scene.roadSegments[i==0?(scene.roadSegments.length-1):i-1].getY()+10.49f);
		  }
		  for(int i=0;i<scene.backdrops.length;i++){
			  scene.backdrops[i].setY(scene.backdrops[i].getY()-scene.player.speed*0.5f);
		  }
		  // Backdrops scroll at half speed for parallax, and they wrap at -5.9 with an 11.79 step.
		  for(int i=0;i<scene.backdrops.length;i++){
			 if(scene.backdrops[i].getY()<-5.9f)
				  scene.backdrops[i].setY(scene.backdrops[i==0?scene.backdrops.length-1:i-1].getY()+11.79f);
		  }		  
		  for(int i=0;i<scene.cars.length;i++){
			  // During a crash every car drifts back at -0.5 instead of moving at the player's
			  // speed times its own factor.
			  scene.cars[i].move(scene.crashTimer==0?scene.player.speed*scene.cars[i].speedFactor:-0.5f);
		  }
		  if(scene.obstacle.x>-3 && scene.obstacle.x<3)
		         scene.obstacle.move(scene.player.speed);
		  for(int i=0;i<scene.skyPanels.length;i++){
			  scene.skyPanels[i].scroll(scene.player.speed*0.002f);
		  }
		  
		  for(int i=0;i<scene.skyPanels.length;i++){
			  // When a sky panel passes z -0.491, it is moved 1.08 behind the other panel. Index 0
			  // pairs with 1 and the rest pair with 0.
			  if(scene.skyPanels[i].z>-0.491f){
				  float z=scene.skyPanels[i==0?1:0].z-1.08f;
				  scene.skyPanels[i].setTransform(0.00f,1.899f,z,1.129f,1.000f,0.541f);
			  }
		  }		  
		  for(int i=0;i<scene.coins.length;i++){
            scene.coins[i].move(scene.player.speed);            
            if(scene.coins[i].y<-2.0f){
              scene.coins[i].y=60.0f;
              // A fallen coin respawns far ahead at y 60. nextInt()%20 lies in -19..19, so x lands
              // in -1.9..1.9, matching the steering range.
              scene.coins[i].x=(GameState.random.nextBoolean()?GameState.random.nextInt()%20:-GameState.random.nextInt()%20)*0.1f;
           }
        }
        
        for(int i=0;i<scene.coins.length;i++){
          // Coins are collected only while no crash is in progress. A collected coin is moved to
          // x=100, out of reach, until it falls below -2 and respawns.
          if(scene.crashTimer<1 && overlapsPoint(scene.player.x,scene.player.y,0.8f,1.0,scene.coins[i].x,scene.coins[i].y,0.2f)){
            scene.score++;
            scene.coins[i].x=100;
            GameState.playCoin(GameHost.context, R.drawable.coin);
          }           
        }   
     
		// cars that run into each other swap speeds
		for(int i=0;i<scene.cars.length;i++){
			for(int j=i+1;j<scene.cars.length;j++){
				if(overlapsRect(scene.cars[i].x,scene.cars[i].y,1.2f,2.0,scene.cars[j].x,scene.cars[j].y,1.2f,2.0)){
					float s=scene.cars[i].speedFactor;
					scene.cars[i].speedFactor=scene.cars[j].speedFactor;
					scene.cars[j].speedFactor=s;				
					// Each car swaps with at most one later car per frame.
					break;
				}
		     }
        }
		for(int i=0;i<scene.cars.length;i++){
			if(overlapsRect(scene.cars[i].x,scene.cars[i].y,1.2f,1.0,scene.player.x,scene.player.y,1.2f,1.0) && scene.crashTimer==0){
				scene.crashTimer=1;
                scene.cars[i].crashed=true;
				GameState.playCrash(GameHost.context, R.drawable.car_crash0);
				GameState.playSecondCrash(GameHost.context, R.drawable.car_crash1);
			}
      }
		// The obstacle counts only while it is visible and its y lies between -0.2 and 40. Unlike
		// a car hit, it does not mark any car as crashed.
		if(scene.obstacle.y<40 && scene.obstacle.y>-0.2f && scene.obstacle.model.isVisible()&& overlapsRect(scene.obstacle.x,scene.obstacle.y,1.1f,1.0,scene.player.x,scene.player.y,1.0,1.0) && scene.crashTimer==0){
			scene.crashTimer=1;
			GameState.playCrash(GameHost.context, R.drawable.car_crash0);
		}
		  // spawn a new car; the interval shrinks down to a minimum
		  if(scene.spawnTimer>scene.spawnInterval && scene.player.speed>0){
			  // Each spawn shrinks the interval by a growing step: with interval 200 and step 10,
			  // the next interval is 190 with step 12. minInterval can also fall, but never below
			  // 40, and shrinking stops once the interval reaches it.
			  if(scene.spawnInterval>scene.minInterval){
	             scene.spawnInterval-=scene.intervalStep;
                 scene.intervalStep+=2;
                 if(scene.spawnInterval%5==1)
                   scene.minInterval--;
                  if(scene.minInterval<40)scene.minInterval=40;
			  }
			  scene.spawnCar();
			  scene.spawnTimer=0;
		  }
		  scene.spawnTimer++;
		  // While crashing, speed decays by 5% per frame and the best score is saved and
		  // submitted. After more than 80 frames the game-over state 4 begins, and every third
		  // game over shows an interstitial.
		  if(scene.crashTimer>0){
			  GameState.stopEngine();
			  scene.crashTimer++;
			  scene.player.speed*=0.95f;
			  if(scene.score>scene.bestScore){
				  scene.bestScore=scene.score;
				  GameHost.activity.submitScore(R.string.leaderboard_bestscore,scene.bestScore);
			  }
			  if(scene.crashTimer>80){				 
				  setCameraFar();
				  GameState.state=4;
				  frameCounter=0;
				  renderScene(false);	
				  gameOvers++;
				  if(gameOvers%3==0)
				    GameHost.activity.showInterstitial();
			  }
		  }
		  checkAchievements();
	}
	
	void scrollTiles(){
		for(int i=0;i<scene.sceneryTiles.length;i++){
			  // Assumes every row has as many columns as row 0.
			  for(int j=0;j<scene.sceneryTiles[0].length;j++){	
				  scene.sceneryTiles[i][j].move(-scene.player.speed);
			  }
		   }
		for(int i=0;i<scene.sceneryTiles.length;i++){
			  for(int j=0;j<scene.sceneryTiles[0].length;j++){	
				  // A tile below y 9 jumps 19 past its predecessor in the same row. When row 0
				  // wraps, the column's type becomes distanceTicks/200 modulo the row count, so
				  // with 450 ticks and 3 rows the type is 2.
				  if(scene.sceneryTiles[i][j].y<9){
					  scene.sceneryTiles[i][j].y=scene.sceneryTiles[i][j==0?(scene.sceneryTiles[0].length-1):j-1].y+19;	
					  if(i==0){
						  scene.tileTypes[j]=(byte)(scene.distanceTicks/200%scene.sceneryTiles.length);
					  }
				  }
			  }
		   }
	}
	
	void rateApp(){
		  Intent goMarket = new Intent(Intent.ACTION_VIEW);
		  goMarket.setData(Uri.parse("market://details?id="+getClass().getPackage().getName()));
		  try {
			  Start.instance.startActivity(goMarket);	
		  } catch (ActivityNotFoundException ex) {
		  }
	}
	
	void openDeveloperPage(){
		  Intent i = new Intent(Intent.ACTION_VIEW);
		  i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio"));
		  Start.instance.startActivity(i);	
	}
	
	void openFacebook(){
		  Intent i = new Intent(Intent.ACTION_VIEW);
		  i.setData(Uri.parse("https://www.facebook.com/ExampleStudio"));
		  Start.instance.startActivity(i);	
	}
	
	void onShareClick(){
		    shareScore();
	}
	void shareScore(){
		 // Shares a bundled PNG resource and text with the best score through the system chooser,
		 // and shows a toast when no app can take it.
		 Uri screenshotUri = Uri.parse("android.resource://"+getClass().getPackage().getName()+"/drawable/share");
		        
		    Intent sharingIntent = new Intent();
		    sharingIntent.setType("image/png");
		    sharingIntent.setAction(Intent.ACTION_SEND);
		    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		    sharingIntent.putExtra(Intent.EXTRA_TEXT,"My Score is "+scene.bestScore+" in  "+GameHost.context.getResources().getString(R.string.app_name)+"  Can you beat me...Download Latest new game & enjoy!!!!      https://play.google.com/store/apps/details?id="+getClass().getPackage().getName());
		    try {
		        GameHost.context.startActivity(Intent.createChooser(sharingIntent, "Share from"));
		    } catch (ActivityNotFoundException ex) {
		        Toast.makeText(GameHost.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		   }
	}
}
