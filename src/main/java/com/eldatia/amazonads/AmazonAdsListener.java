/*
 * Forwards load results from the Amazon ads SDK to the Unity object and method set at
 * construction. A loaded ad sends the success string; a failed load logs the SDK's message as a
 * warning, then sends the failure string. Expand and collapse events are ignored.
 */
package com.eldatia.amazonads;

import android.util.Log;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.unity3d.player.UnityPlayer;

public class AmazonAdsListener implements AdListener {
    final static String SUCCESS="successful";
    final static String ERROR="unsuccessful";

    String unityObject=null;
    String unityMethod=null;


    public AmazonAdsListener(String unityObject, String methodName) {
        this.unityObject = unityObject;
        unityMethod = methodName;
    }
    @Override
    public void onAdCollapsed(AdLayout adLayout) {


    }

    @Override
    public void onAdExpanded(AdLayout adLayout) {

    }

    @Override
    public void onAdFailedToLoad(AdLayout adLayout, AdError adError) {
        // The log tag is the class's toString, e.g. "class
        // com.eldatia.amazonads.AmazonAdsListener".
        Log.w(this.getClass().toString(),adError.getMessage());
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,ERROR);
    }

    @Override
    public void onAdLoaded(AdLayout adLayout, AdProperties adProperties) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);
    }


}
