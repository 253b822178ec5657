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
			boolean iapInstalled = client.isIapInstalled(), iapValid = client.isIapValid();
			if (client.purchaseInProgress)
			{
				IapManager.getInstance().onPurchaseFailed(itemId, "Another purchase is in process.");
			}
			else
			{
				client.pendingPurchase = new PurchaseRequest(client,client.ownerId,itemId,payload);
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
					if (client.purchaseEnabled) {
						Bundle localBundle = new Bundle();
						localBundle.putString("THIRD_PARTY_NAME", client.activity.getPackageName());
						localBundle.putString("ITEM_GROUP_ID",
								groupId);
						localBundle.putString("ITEM_ID", itemId);
						localBundle.putString("DEVELOPER_PAYLOAD", payload);
						ComponentName localComponentName = new ComponentName("com.sec.android.iap",
								"com.sec.android.iap.activity.PaymentMethodListActivity");
						Intent localIntent =
								new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER")
								.setComponent(localComponentName);
						localIntent.putExtras(localBundle);
						client.purchaseInProgress = true;

						client.activity
								.startActivityForResult(localIntent, 19766);
					}
				}
			}

		}catch(Exception e){e.printStackTrace();}

	}
	
}
