// Stand-in for the Flurry ads SDK: an ad is fetched for any non-empty space, and a fetched ad
// opens and closes when displayed.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class FlurryAds {
    private static FlurryAdListener listener;
    private static final Set<String> fetched = new HashSet<>();

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    public static void initializeAds(Context context) {
    }

    public static void fetchAd(Context context, String adSpace, ViewGroup viewGroup, FlurryAdSize size) {
        if (adSpace == null || adSpace.isEmpty()) {
            listener.spaceDidFailToReceiveAd(adSpace);
            return;
        }
        fetched.add(adSpace);
        listener.spaceDidReceiveAd(adSpace);
    }

    public static void displayAd(Context context, String adSpace, ViewGroup viewGroup) {
        if (!fetched.remove(adSpace)) listener.onRenderFailed(adSpace);
        else if (listener.shouldDisplayAd(adSpace, FlurryAdType.WEB_TAKEOVER)) {
            listener.onAdOpened(adSpace);
            listener.onAdClosed(adSpace);
        }
    }
}
