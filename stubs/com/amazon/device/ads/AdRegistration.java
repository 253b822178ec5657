// Stand-in for the Amazon ads SDK: keeps the app key that ads are loaded with.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    static String appKey;

    public static void setAppKey(Context context, String key) {
        appKey = key;
    }
}
