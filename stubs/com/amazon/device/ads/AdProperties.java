// Stand-in for the Amazon ads SDK: what a loaded ad is.
package com.amazon.device.ads;

public class AdProperties {
}
