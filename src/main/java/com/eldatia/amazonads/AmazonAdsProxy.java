/*
 * Wraps a single 300x250 Amazon ad view for Unity. prepSDK registers the app key, builds the view
 * inside a full-size LinearLayout and attaches an AmazonAdsListener. showAd then loads an ad into
 * that view, so prepSDK must run first, since showAd uses the view it creates.
 */
package com.eldatia.amazonads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.unity3d.player.UnityPlayer;

public class AmazonAdsProxy {

    private static AdLayout adView;

    public static void prepSDK(final String apiKey,  String unityObject,  String methodname)
    {
        final Activity unityActivity =  UnityPlayer.currentActivity;
        // Only the key registration is posted to the UI thread; the view below is built on the
        // calling thread.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRegistration.setAppKey(unityActivity.getApplicationContext(), apiKey);
            }
        });

        adView = new AdLayout(unityActivity, AdLayout.AdSize.AD_SIZE_300x250);

        LinearLayout layout = new LinearLayout(unityActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        layout.addView(adView, layoutParams);

        adView.setListener(new AmazonAdsListener(unityObject,methodname));


    }

    public static void showAd()
    {

        AdTargetingOptions targetingOptions = new AdTargetingOptions();
        // Loads with default targeting; the outcome reaches Unity only through the listener set in
        // prepSDK.
        adView.loadAd(targetingOptions);


    }
}
