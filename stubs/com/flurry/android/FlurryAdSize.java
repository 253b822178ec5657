// Stand-in for the Flurry ads SDK: the size an ad space asks for.
package com.flurry.android;

public enum FlurryAdSize { FULLSCREEN }
