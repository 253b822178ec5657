// Stand-in for the Samsung IAP service binder. A Stub is what the IAP service answers a bind with.
package com.sec.android.iap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAPConnector extends IInterface {
    class Stub extends Binder implements IAPConnector {
        public static IAPConnector asInterface(IBinder binder) {
            return binder instanceof IAPConnector ? (IAPConnector) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
