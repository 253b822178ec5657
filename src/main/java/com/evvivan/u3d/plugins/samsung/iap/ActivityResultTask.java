/*
 * Handles the result of an activity started either for a purchase (19766) or for IAP activation
 * (19767), working on the shared state of an IapClient. For a purchase, it clears the in-progress
 * flag and parses the returned extras. It then reports success, failure or cancellation to the
 * client's purchase listener, along with the payload stored for that item, and may start a receipt
 * check. For activation, it either checks support again, which can resume the pending purchase, or
 * reports -1103 and cancels the pending purchase.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

class ActivityResultTask implements Runnable
{
	final IapClient client;
    private final int requestCode;
    private final Intent data;
    private final int resultCode;
	
	ActivityResultTask(IapClient iapClient,int requestCode,Intent data,int resultCode)
	{
		client = iapClient;
		this.requestCode = requestCode;
		this.data = data;
		this.resultCode = resultCode;
	}
	
	@Override
	public void run()
	{
		// 19766: purchase request, 19767: activation request
		if(requestCode == 19766)
		{
			// Cleared before the null checks, so a result with no data still allows the next
			// purchase.
			client.purchaseInProgress = false;
			if(data==null) return;
			if(data.getExtras()==null) return;
			Bundle extra = data.getExtras();
			if (client.pendingPurchase != null)
				client.pendingPurchase = null;
			String itemId = extra.getString("ITEM_ID");
			// When the extras lack an item id, the empty string is used as the payloadMap key.
			if(itemId==null) itemId="";
			String payload = client.payloadMap.get(itemId);
			int statusCode = extra.getInt("STATUS_CODE");
			String errStr = extra.getString("ERROR_STRING");

			
			PurchaseResult pr = null;
			
			String resultObjectStr = extra.getString("RESULT_OBJECT");
			if (resultObjectStr != null)
			{
				pr = new PurchaseResult(resultObjectStr);
				// Takes the item id from the extras when the parsed result carries none.
				if(itemId!=null && (pr.getItemId()==null || pr.getItemId().length()==0))
					pr.setItemId(itemId);
			}
			
			if (resultCode == Activity.RESULT_OK) 
			{
				if(statusCode==0)
				{
					
					if(client.purchaseListener!=null)
						client.purchaseListener.onPurchaseSucceeded(pr, payload);
					
					// A receipt check starts only when a receipt server address is set.
					if(client.receiptServer!=null && client.receiptServer.length()>0)
					{
						String purchaseId = (pr.getPurchaseId()!=null)?pr.getPurchaseId():"";
						ReceiptTask task = new ReceiptTask(client);
						task.execute(resultObjectStr, purchaseId);
					}
				}
				else
				{
					ErrorInfo error = new ErrorInfo();
					error.setErrorCode(statusCode);
					error.setErrorString(errStr);
					if(client.purchaseListener!=null)
						client.purchaseListener.onPurchaseFailed(pr, payload, error);
				}
			}
			else if (resultCode == Activity.RESULT_CANCELED) 
			{
				if(client.purchaseListener!=null)
					client.purchaseListener.onPurchaseCancelled(pr, payload);
			}
			// Result codes other than OK and CANCELED reach no listener, but the stored payload is
			// still removed.
			if(payload!=null) client.payloadMap.remove(itemId);
		}
		else if(requestCode == 19767) {

			if (resultCode == Activity.RESULT_OK) {
				// The callback resumes the pending purchase when the check returns 0.
				client.checkSupport(new SupportCheckCallback(this));

			} else if (resultCode == Activity.RESULT_CANCELED) {
				IapManager.getInstance().notifyInitResult(false,-1103);
				IapManager.getInstance().notifyServiceResult(false,-1103);
				if (client.pendingPurchase != null) {
					IapManager.getInstance().onPurchaseCancelled(client.pendingPurchase.itemId);
					client.pendingPurchase = null;
				}
			}

		}
	}
}
