/*
 * Lets Unity request an interstitial: showAd builds the ad on the UI thread, starts loading it and
 * attaches a GoogleAdsListener, which shows the ad once loaded and reports to the named Unity
 * object and method.
 */
package com.eldatia.admob;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class GoogleAdsProxy {

    /**
     * Holds the latest interstitial; each showAd call replaces it.
     */
    static InterstitialAd interstitial;

    public static void showAd(final String unitID, final String unityObject, final String methodName)
    {

        final Activity unityActivity =  UnityPlayer.currentActivity;
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Create an interstitial ad for the given ad unit
                interstitial= new InterstitialAd(unityActivity, unitID);

                // Create ad request
                AdRequest adRequest = new AdRequest();

                // Begin loading your interstitial
                interstitial.loadAd(adRequest);
                // The listener is attached right after loadAd, within the same UI-thread task.
                interstitial.setAdListener(new GoogleAdsListener(interstitial,unityObject,methodName));
            }
        });
    }
}
