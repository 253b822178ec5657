/*
 * Checks that the gamepad proxy turns controller events into Unity messages, shifting player
 * numbers from one-based to zero-based and ending with online;false at shutdown.
 */
package com.eldatia.gt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eldatia.PluginsTest;
import com.greenthrottle.gcs.api.ControllerEvent.CommonCodes;
import com.greenthrottle.unifier.ControllerPlayer;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GTProxyTest {

    @Test
    public void gamepadEventsReachUnityWithZeroBasedPlayers() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears any service a previous test left in the static field and shuts down, so init
        // starts fresh.
        GTProxy.theService = null;
        GTProxy.shutdown();
        GTProxy.init("Pad", "OnPad");
        GTProxy.theService.ControllerAction(new ControllerPlayer(1), true);
        GTProxy.theService.ButtonAction(new ControllerPlayer(2), CommonCodes.BUTTON_A, true);
        // The stick values are formatted as floats, so 0.5f and -1f become 0.5 and -1.0.
        GTProxy.theService.AnalogEvent(new ControllerPlayer(1), CommonCodes.ANALOG_LEFT, 0.5f, -1f);
        GTProxy.shutdown();
        assertEquals(Arrays.asList("Pad.OnPad: online;true", "Pad.OnPad: connected;0;true",
                "Pad.OnPad: button;1;BUTTON_A;true", "Pad.OnPad: analog;0;ANALOG_LEFT;0.5;-1.0",
                "Pad.OnPad: online;false"), PluginsTest.unityHeard());
    }
}
