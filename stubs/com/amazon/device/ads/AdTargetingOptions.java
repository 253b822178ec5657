// Stand-in for the Amazon ads SDK: targeting for an ad request.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
