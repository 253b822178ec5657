/*
 * Forwards ad events from the Millennial Media SDK to a Unity object through UnitySendMessage.
 * Each message carries one of two fixed strings as its argument. Closing the overlay and a single
 * tap both report the success string, and a failed request reports the error string. The remaining
 * callbacks do nothing.
 */
package com.eldatia.mmedia;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;
import com.unity3d.player.UnityPlayer;

public class MillenialAdsListener implements RequestListener {

	
	/**
	 * These are the Unity object and method names. They are fixed at construction and used for
	 * every message this listener sends.
	 */
	String unityObject;
	String unityMethod;
	static final String SUCCESS = "successful";
	static final String ERROR = "unsuccessful";
	public MillenialAdsListener(String reportUnityObject, String reportUnityMethod){
	unityObject = reportUnityObject;	
	unityMethod = reportUnityMethod;	
	}
	
	
	@Override
	public void MMAdOverlayClosed(MMAd ad) {
		
		UnityPlayer.UnitySendMessage(unityObject, unityMethod, SUCCESS );
		
	}

	@Override
	public void MMAdOverlayLaunched(MMAd ad) {
		
	}

	@Override
	public void MMAdRequestIsCaching(MMAd ad) {
		
	}

	@Override
	public void onSingleTap(MMAd ad) {
		
		UnityPlayer.UnitySendMessage(unityObject, unityMethod, SUCCESS );
		
	}

	@Override
	public void requestCompleted(MMAd ad) {
		
	}

	@Override
	public void requestFailed(MMAd ad, MMException error) {
		
		UnityPlayer.UnitySendMessage(unityObject, unityMethod, ERROR );
		
	}


}
