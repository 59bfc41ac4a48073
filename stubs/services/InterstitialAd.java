// Stand-in for the interstitial ads service: no network and no ad. It counts the ads shown and
// logs each one.
package services;

import android.util.Log;

public class InterstitialAd {
	public int shown;

	public void show(){
		shown++;
		Log.i("InterstitialAd","interstitial "+shown);
	}
}
