package com.evvivan.u3d.plugins.samsung.iap;

// Hands the purchase results of the client to the manager. pr is null when the IAP app sent no result object.
class ManagerCallback
{
	final IapManager manager;

	ManagerCallback(IapManager mgr)
	{
		manager = mgr;
	}

	void onPurchaseSucceeded(PurchaseResult pr, String payload)
	{
		manager.onPurchaseSucceeded(itemOf(pr), payload, pr != null ? pr.getPurchaseId() : "");
	}

	void onPurchaseFailed(PurchaseResult pr, String payload, ErrorInfo error)
	{
		manager.onPurchaseFailed(itemOf(pr), error.errorString);
	}

	void onPurchaseCancelled(PurchaseResult pr, String payload)
	{
		manager.onPurchaseCancelled(itemOf(pr));
	}

	private static String itemOf(PurchaseResult pr)
	{
		return pr != null ? pr.getItemId() : "";
	}
}
