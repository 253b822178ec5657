// Stand-in for the AdMob SDK: an interstitial that loads for any non-empty unit id, answering later
// on the main looper, and that closes as soon as it is shown.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;

public class InterstitialAd implements Ad {
    private final Handler handler;
    private final String unitId;
    private AdListener listener;

    public InterstitialAd(Activity activity, String unitId) {
        handler = new Handler(activity.getMainLooper());
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (unitId == null || unitId.isEmpty()) listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
            else listener.onReceiveAd(this);
        });
    }

    public void show() {
        listener.onPresentScreen(this);
        handler.post(() -> listener.onDismissScreen(this));
    }
}
