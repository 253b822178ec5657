// Stand-in for the Green Throttle controller SDK: the codes of a gamepad's buttons and sticks.
package com.greenthrottle.gcs.api;

public class ControllerEvent {
    public enum CommonCodes { BUTTON_A, ANALOG_LEFT }
}
