/*
 * Drives one full-screen Flurry ad space for Unity. prepSDK stores the space name, installs a
 * FlurryAdDelegate as the ad listener, initializes ads and fetches an ad into a new FrameLayout.
 * showAd displays from that same space and view group, so prepSDK must come first.
 */
package com.eldatia.flurry;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;
import com.unity3d.player.UnityPlayer;

public class FlurryAdsProxy {

    static String adSpace;
    static ViewGroup viewGroup;
    public static void prepSDK(String adSpaceStr,String unityObject,  String methodname)
    {
        adSpace = adSpaceStr;
        FlurryAds.setAdListener(new FlurryAdDelegate(unityObject,methodname));
        final Context context =  UnityPlayer.currentActivity;
        FlurryAds.initializeAds(context);
        viewGroup = new FrameLayout(context);

        FlurryAds.fetchAd(context, adSpace, viewGroup, FlurryAdSize.FULLSCREEN);

    }
    public static void showAd()
    {
        FlurryAds.displayAd(UnityPlayer.currentActivity, adSpace, viewGroup);
    }
}
