/*
 * Relays interstitial ad events from the Google ads SDK to one Unity object and method, chosen at
 * construction, as a success or failure string. When the watched interstitial finishes loading,
 * the listener shows it itself.
 */
package com.eldatia.admob;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class GoogleAdsListener implements AdListener {

    InterstitialAd interstitialAd;
    final static String SUCCESS="successful";
    final static String ERROR="unsuccessful";
    String unityObject=null;
    String unityMethod=null;

    public GoogleAdsListener(InterstitialAd in, String unityObject, String methodName )
    {
        this.interstitialAd = in;

        this.unityObject = unityObject;
        unityMethod = methodName;
    }

    @Override
    public void onDismissScreen(Ad ad) {
        // Closing the ad counts as success, so Unity hears back only after the user has dismissed
        // it.
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,SUCCESS);

    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,ERROR);
    }

    @Override
    public void onLeaveApplication(Ad ad) {

        // Leaving the app through the ad sends the same failure string as a load error.
        UnityPlayer.UnitySendMessage(unityObject,unityMethod,ERROR);
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Only the interstitial given at construction is shown; any other ad is ignored here.
        if(ad == interstitialAd){
            interstitialAd.show();
        }
    }
}
