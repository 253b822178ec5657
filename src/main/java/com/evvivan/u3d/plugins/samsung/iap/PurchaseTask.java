/*
 * Starts a purchase for one item through the IapClient and refuses it while another purchase is in
 * progress. Otherwise it records a pending purchase and the item's payload. It then either asks
 * for the IAP package to be installed when it is missing or invalid, or launches the payment
 * activity with request code 19766, whose result ActivityResultTask handles.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

class PurchaseTask implements Runnable
{
	final IapClient client;
    private final String itemId;
    private final String payload;
    private final String groupId;
	
	PurchaseTask(IapClient iapClient,String itemId,String payload,String groupId)
	{
		client = iapClient;
		this.itemId= itemId;
		this.payload = payload;
		this.groupId = groupId;
	}
	
	@Override
	public void run()
	{
		try
		{
			// Both checks run before the in-progress test, even when their results go unused.
			boolean iapInstalled = client.isIapInstalled(), iapValid = client.isIapValid();
			if (client.purchaseInProgress)
			{
				IapManager.getInstance().onPurchaseFailed(itemId, "Another purchase is in process.");
			}
			else
			{
				// Kept so that the install or activation flow can resume or cancel it later, as
				// SupportCheckCallback and ActivityResultTask do.
				client.pendingPurchase = new PurchaseRequest(client,client.ownerId,itemId,payload);
				// Only the latest payload per item is kept.
				if (client.payloadMap.containsKey(itemId))
					client.payloadMap.remove(itemId);
				client.payloadMap.put(itemId, payload);
				if (!iapInstalled) {
					IapManager.getInstance().setSupported(false);
					client.requestIapInstall();
				} else if (!iapValid) {
					IapManager.getInstance().setSupported(false);
					client.requestIapInstall();
				} else {
					// When purchaseEnabled is false, the pending purchase and payload stay
					// recorded but no activity starts.
					if (client.purchaseEnabled) {
						Bundle extras = new Bundle();
						extras.putString("THIRD_PARTY_NAME", client.activity.getPackageName());
						extras.putString("ITEM_GROUP_ID",
								groupId);
						extras.putString("ITEM_ID", itemId);
						extras.putString("DEVELOPER_PAYLOAD", payload);
						ComponentName paymentActivity = new ComponentName("com.sec.android.iap",
								"com.sec.android.iap.activity.PaymentMethodListActivity");
						Intent intent =
								new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
								.setComponent(paymentActivity);
						intent.putExtras(extras);
						// Set before launching, so that further PurchaseTasks are refused until
						// ActivityResultTask clears it.
						client.purchaseInProgress = true;

						client.activity
								.startActivityForResult(intent, 19766);
					}
				}
			}

		}catch(Exception e){e.printStackTrace();}

	}
	
}
