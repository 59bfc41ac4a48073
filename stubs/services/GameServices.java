// Stand-in for the game services (sign-in, achievements, leaderboard): no network. It keeps the
// achievements unlocked and the best score submitted per board, logs each call and "shows" by
// logging what it holds.
package services;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.TreeMap;

public class GameServices {
	public boolean signedIn;
	public final LinkedHashSet<String> achievements=new LinkedHashSet<>();
	public final TreeMap<String,Long> scores=new TreeMap<>();

	public void signIn(){
		signedIn=true;
		Log.i("GameServices","signed in");
	}
	public void unlock(String id){
		achievements.add(id);
		Log.i("GameServices","unlocked "+id);
	}
	public void submitScore(String board,long score){
		scores.merge(board,score,Math::max);
		Log.i("GameServices","submitted "+score+" to "+board);
	}
	public void showAchievements(){Log.i("GameServices","achievements "+achievements);}
	public void showLeaderboard(){Log.i("GameServices","leaderboard "+scores);}
}
