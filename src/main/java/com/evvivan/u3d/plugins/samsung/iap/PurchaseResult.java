/*
 * Reads the item and purchase ids from the IAP app's JSON result; optString yields "" for a
 * missing key, and text that fails to parse leaves both fields "".
 */
package com.evvivan.u3d.plugins.samsung.iap;

import org.json.JSONException;
import org.json.JSONObject;

// The RESULT_OBJECT JSON that the IAP app returns for a purchase.
class PurchaseResult
{
	private String itemId = "";
	private String purchaseId = "";

	PurchaseResult(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			itemId = obj.optString("mItemId");
			purchaseId = obj.optString("mPurchaseId");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	String getItemId()
	{
		return itemId;
	}

	void setItemId(String id)
	{
		itemId = id;
	}

	String getPurchaseId()
	{
		return purchaseId;
	}
}
