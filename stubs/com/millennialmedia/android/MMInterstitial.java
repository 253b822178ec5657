// Stand-in for the Millennial Media SDK: an interstitial fetched for any non-empty APID, answering
// later on the main looper; a fetched ad opens and closes when displayed.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;

public class MMInterstitial implements MMAd {
    private final Handler handler;
    private String apid;
    private RequestListener listener;
    private boolean available;

    public MMInterstitial(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setMMRequest(MMRequest request) {
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        handler.post(() -> {
            if (apid == null || apid.isEmpty()) listener.requestFailed(this, new MMException("No APID is set."));
            else {
                available = true;
                listener.requestCompleted(this);
            }
        });
    }

    public boolean isAdAvailable() {
        return available;
    }

    public void display(boolean closeOnTap) {
        if (!available) return;
        available = false;
        listener.MMAdOverlayLaunched(this);
        listener.MMAdOverlayClosed(this);
    }
}
