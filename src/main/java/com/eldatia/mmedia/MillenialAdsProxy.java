/*
 * Prepares and shows a single interstitial ad for Unity, keeping it in a static field that all
 * three methods share. prepSDK posts the SDK setup to the main looper of Unity's current activity.
 * Until that runnable has run, interstitial stays null, adReady returns false and a posted showAd
 * does nothing.
 */
package com.eldatia.mmedia;

import android.os.Handler;

import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.unity3d.player.UnityPlayer;

public class MillenialAdsProxy {

	
	/**
	 * Written only inside prepSDK's runnable on the main thread, so a second prepSDK call replaces
	 * the earlier interstitial.
	 */
	static MMInterstitial interstitial;
	
	
	public static void prepSDK(String APID, String reportUnityObject, String reportUnityMethod){
		
		// Run the SDK calls on the UI thread
		Handler mainHandler = new Handler(UnityPlayer.currentActivity.getMainLooper());

		Runnable myRunnable = new Runnable() {
				public void run() {
					MMSDK.initialize(UnityPlayer.currentActivity);

		    		interstitial = new MMInterstitial(UnityPlayer.currentActivity);
					MMRequest request = new MMRequest();
		    		
					interstitial.setMMRequest(request);
					interstitial.setApid(APID);	
					interstitial.fetch();
					interstitial.setListener(new MillenialAdsListener(reportUnityObject, reportUnityMethod));			
	 
		    		
				}
				
				} ;

				mainHandler.post(myRunnable);
		
		
	}
	
	
	public static boolean adReady(){
		return interstitial != null && interstitial.isAdAvailable() ;
	}
	
	public static void showAd(){

		Handler mainHandler = new Handler(UnityPlayer.currentActivity.getMainLooper());

		Runnable myRunnable = new Runnable() {
				public void run() {
					// The null check covers a showAd that runs before prepSDK's runnable has run.
					if (interstitial != null) interstitial.display(false);
				}
				} ;

				mainHandler.post(myRunnable);
			
		
		
	}
	
}
