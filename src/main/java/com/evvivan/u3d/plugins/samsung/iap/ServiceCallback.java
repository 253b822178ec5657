package com.evvivan.u3d.plugins.samsung.iap;

// Tells the manager whether the IAP service could be bound when the client starts.
class ServiceCallback implements SupportCallback
{
	final IapManager manager;

	ServiceCallback(IapManager mgr)
	{
		manager = mgr;
	}

	@Override
	public void onSupportChecked(int statusCode)
	{
		boolean ok = statusCode == 0;
		manager.iapClient.purchaseEnabled = ok;
		manager.setSupported(ok);
		manager.notifyInitResult(ok, statusCode);
		manager.notifyServiceResult(ok, statusCode);
	}
}
