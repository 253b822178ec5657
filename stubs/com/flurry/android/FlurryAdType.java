// Stand-in for the Flurry ads SDK: the kind of ad offered for display.
package com.flurry.android;

public enum FlurryAdType { WEB_TAKEOVER }
