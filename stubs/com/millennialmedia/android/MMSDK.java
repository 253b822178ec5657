// Stand-in for the Millennial Media SDK: nothing to set up here.
package com.millennialmedia.android;

import android.content.Context;

public class MMSDK {
    public static void initialize(Context context) {
    }
}
