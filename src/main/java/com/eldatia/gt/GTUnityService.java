/*
 * Turns controller callbacks from the Green Throttle service into semicolon-separated text
 * messages for one Unity object and method. Each button, analog, connection and service-status
 * event is formatted and sent straight away.
 */
package com.eldatia.gt;

import com.greenthrottle.gcs.api.ControllerEvent;
import com.greenthrottle.unifier.ControllerPlayer;
import com.greenthrottle.unifier.GreenThrottleService;
import com.unity3d.player.UnityPlayer;

public class GTUnityService extends GreenThrottleService {

	String callbackObject;
	String callbackMethod;
		
	public GTUnityService(String unityCallbackObject, String unityCallbackMethod)
	{
		callbackObject = unityCallbackObject;
		callbackMethod = unityCallbackMethod;
	}
	
	
	@Override
	protected void ButtonAction(ControllerPlayer player,
			ControllerEvent.CommonCodes code, boolean value) {
		
		// Player numbers are shifted down by one, so player 2 pressing a button gives
		// "button;1;<code>;true".
		String commandStr = "button;"+(player.getPlayerNumber()-1)+";"+code+";"+value;
		UnityPlayer.UnitySendMessage(callbackObject, callbackMethod, commandStr);
	}

	@Override
	protected void AnalogEvent(ControllerPlayer player,
			ControllerEvent.CommonCodes code, float x, float y) {
		
		// The axes use Java's default float text, e.g. "analog;0;<code>;0.5;-1.0".
		String commandStr = "analog;"+(player.getPlayerNumber()-1)+";"+code+";"+x+";"+y;
		UnityPlayer.UnitySendMessage(callbackObject, callbackMethod, commandStr);
	}

	@Override
	protected void ControllerAction(ControllerPlayer player,  boolean value) {
		
		String commandStr = "connected;"+(player.getPlayerNumber()-1)+";"+value;
		UnityPlayer.UnitySendMessage(callbackObject, callbackMethod, commandStr);
	}
	@Override
	protected void ServiceStatus(boolean isOnline)
	{
		// Carries no player field, e.g. "online;false".
		String commandStr = "online;"+isOnline;
		UnityPlayer.UnitySendMessage(callbackObject, callbackMethod, commandStr);
	}

}
