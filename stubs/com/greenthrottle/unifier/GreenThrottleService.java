// Stand-in for the Green Throttle controller service, a device: it reports itself online when bound
// and offline when unbound. The gamepads' events are the device's, so they come from whoever plays it.
package com.greenthrottle.unifier;

import android.content.Context;

import com.greenthrottle.gcs.api.ControllerEvent;

public abstract class GreenThrottleService {
    private boolean bound;

    public void BindService(Context context) {
        bound = true;
        ServiceStatus(true);
    }

    public void UnbindService(Context context) {
        if (!bound) return;
        bound = false;
        ServiceStatus(false);
    }

    protected abstract void ButtonAction(ControllerPlayer player, ControllerEvent.CommonCodes code, boolean value);

    protected abstract void AnalogEvent(ControllerPlayer player, ControllerEvent.CommonCodes code, float x, float y);

    protected abstract void ControllerAction(ControllerPlayer player, boolean value);

    protected abstract void ServiceStatus(boolean isOnline);
}
