package com.eldatia.flurry;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.unity3d.player.UnityPlayer;

/**
 * Clicks, closes, app exits and completed videos send "successful". Render and fetch failures send
 * "unsuccessful". Opening an ad and fetching one send nothing.
 */
public class FlurryAdDelegate implements FlurryAdListener {

    final static String SUCCESS="successful";
    final static String ERROR="unsuccessful";
    String unityObject=null;
    String unityMethod=null;

    public FlurryAdDelegate(String unityObject, String unityMethod)
    {
        this.unityObject = unityObject;
        this.unityMethod = unityMethod;
    }
    @Override
    public void onAdClicked(String adSpace) {
     /* Called when user clicks on an ad.
     * Generally user will be taken out of your app at this point
     */
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);
    }

    @Override
    public void onAdClosed(String adSpace) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);
    }

    @Override
    public void onAdOpened(String adSpace) {
     /* Called when ad is opened in place.
     * For example, a banner ad opens up in place and takes over the entire application screen
     */
    }

    @Override
    public void onApplicationExit(String adSpace) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);
    }

    @Override
    public void onRenderFailed(String adSpace) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,ERROR);
    }

    @Override
    public void onVideoCompleted(String adSpace) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);
    }

    @Override
    public boolean shouldDisplayAd(String adSpace, FlurryAdType adType) {
        // Every ad offered is allowed to display, whatever its space or type.
        return true;
    }

    @Override
    public void spaceDidFailToReceiveAd(String adSpace) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,ERROR);
    }

    /**
     * A successful fetch is not reported, so Unity hears "successful" only after the user acts on
     * an ad or the ad ends.
     */
    @Override
    public void spaceDidReceiveAd(String adSpace) {
        /* Called when an ad is fetched successfully */
    }

}
