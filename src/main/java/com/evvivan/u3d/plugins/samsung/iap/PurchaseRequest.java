package com.evvivan.u3d.plugins.samsung.iap;

// A purchase waiting for the IAP app to be installed or activated.
class PurchaseRequest
{
	final String itemId;
	final String payload;

	PurchaseRequest(IapClient client, String ownerId, String itemId, String payload)
	{
		this.itemId = itemId;
		this.payload = payload;
	}
}
