// Stand-in for the Amazon ads SDK: a banner view that loads an ad once an app key is registered.
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

public class AdLayout extends View {
    public enum AdSize { AD_SIZE_300x250 }

    private AdListener listener;

    public AdLayout(Activity activity, AdSize size) {
        super(activity);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdTargetingOptions options) {
        if (AdRegistration.appKey == null || AdRegistration.appKey.isEmpty()) listener.onAdFailedToLoad(this, new AdError("No app key is registered."));
        else listener.onAdLoaded(this, new AdProperties());
    }
}
