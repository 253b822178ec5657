// Stand-in for the Millennial Media SDK: the request an interstitial is fetched with.
package com.millennialmedia.android;

public class MMRequest {
}
