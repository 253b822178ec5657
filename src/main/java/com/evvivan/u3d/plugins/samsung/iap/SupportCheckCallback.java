/*
 * Receives the support check made after activation succeeds in ActivityResultTask. Status 0
 * resumes the client's pending purchase. Any other status reports 2 to the init and service
 * results, then fails and clears the pending purchase.
 */
package com.evvivan.u3d.plugins.samsung.iap;

class SupportCheckCallback implements SupportCallback
{
	final ActivityResultTask task;
	SupportCheckCallback(ActivityResultTask activityResultTask)
	{
		task=activityResultTask;
	}
	@Override
	public void onSupportChecked(int statusCode)
	{
		if(statusCode==0)
		{
			task.client.resumePendingPurchase();
		}
		else
		{
			IapManager.getInstance().notifyInitResult(false,2);
			IapManager.getInstance().notifyServiceResult(false,2);
			if (task.client.pendingPurchase != null) {
				IapManager.getInstance().onPurchaseFailed(task.client.pendingPurchase.itemId, "IAP is not supported.");
				task.client.pendingPurchase = null;
			}
		}
	}
}
