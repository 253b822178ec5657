/*
 * Gives Unity one static controller service: init creates it with the Unity callback target and
 * binds it to the current activity, and shutdown unbinds it once init has run.
 */
package com.eldatia.gt;

import com.unity3d.player.UnityPlayer;

public class GTProxy {
	
	static GTUnityService theService;
	
	public static void init(String unityCallbackObject, String unityCallbackMethod)
	{
		theService = new GTUnityService(unityCallbackObject, unityCallbackMethod);
		if(theService!=null)
		{
			theService.BindService(UnityPlayer.currentActivity);
		}
	}

	public static void shutdown()
	{
		if(theService!=null)
		{
			theService.UnbindService(UnityPlayer.currentActivity);
		}
	}
}
