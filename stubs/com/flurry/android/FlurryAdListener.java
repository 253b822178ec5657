// Stand-in for the Flurry ads SDK: what FlurryAds tells its listener.
package com.flurry.android;

public interface FlurryAdListener {
    void spaceDidReceiveAd(String adSpace);

    void spaceDidFailToReceiveAd(String adSpace);

    boolean shouldDisplayAd(String adSpace, FlurryAdType adType);

    void onAdOpened(String adSpace);

    void onAdClosed(String adSpace);

    void onAdClicked(String adSpace);

    void onApplicationExit(String adSpace);

    void onRenderFailed(String adSpace);

    void onVideoCompleted(String adSpace);
}
