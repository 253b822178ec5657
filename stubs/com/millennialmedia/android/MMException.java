// Stand-in for the Millennial Media SDK: why an ad request failed.
package com.millennialmedia.android;

public class MMException extends Exception {
    MMException(String message) {
        super(message);
    }
}
