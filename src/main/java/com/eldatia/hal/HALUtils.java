/*
 * Answers Unity's queries about the running app and device: version name, package name and default
 * language. Also sends the app's task to the background, all through Unity's current activity.
 */
package com.eldatia.hal;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class HALUtils {
	
	public static String getRevisionNo()
	{
    	// Returned if the package lookup fails, so callers get "Error" instead of an exception.
    	String revNo="Error";
    	Activity currentActivity = UnityPlayer.currentActivity;
    	PackageManager pMan = currentActivity.getPackageManager();
    	try {
			PackageInfo pInfo = pMan.getPackageInfo(currentActivity.getPackageName(), 0);
			revNo = pInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	return revNo;
	}
	
	public static String getPackageName()
	{
		Activity currentActivity = UnityPlayer.currentActivity;
		return currentActivity.getPackageName();
	}
	
	public static String getLanguage()
	{
		// Gives only the language code, e.g. "en" for an English locale, without the country.
		return Locale.getDefault().getLanguage();
	}
	
	public static void backgroundApp()
	{
    	Activity currentActivity = UnityPlayer.currentActivity;
    	// Passing true moves the task back even when this activity is not the task's root.
    	currentActivity.moveTaskToBack(true);
	}
}
