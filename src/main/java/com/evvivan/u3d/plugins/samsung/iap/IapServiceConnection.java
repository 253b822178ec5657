/*
 * Binds the IAP service for an IapClient. On connection it stores the connector, marks the client
 * connected and reports status 0 to the support callback. It reports status 2 if no connector was
 * obtained.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sec.android.iap.IAPConnector;

class IapServiceConnection implements ServiceConnection
{
	final IapClient client;
    private final SupportCallback callback;
	IapServiceConnection(IapClient iapClient,SupportCallback suppCall)
	{
		client = iapClient;
		callback = suppCall;
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		client.iapConnector = IAPConnector.Stub.asInterface(service);
		if (client.iapConnector != null && callback != null)
		{
			client.serviceConnected = true;
			callback.onSupportChecked(0);
		}
		else
		{
			client.serviceConnected = false;
			callback.onSupportChecked(2);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		// Only the connector is cleared here; serviceConnected keeps its last value.
		client.iapConnector = null;
	}
}
