/*
 * Keeps one shared manager that Unity calls to set up Samsung purchases, start them and pass
 * activity results back in. init stores the Unity object and method that every report goes to,
 * then hands setup to the UI thread. purchase and onActivityResult dereference handler and
 * iapClient, which this class never assigns itself, so both depend on setup having filled them
 * first. The package's tasks and callbacks report through the notify and onPurchase methods, which
 * build ';'-joined messages and send them through send.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

// Unity's entry to Samsung in-app purchase. Results reach Unity as ';'-separated messages.
public class IapManager
{
	private static IapManager instance;
	Activity activity;
	IapClient iapClient;
	Handler handler;
	final ArrayList<String> itemIds = new ArrayList<String>();
	final ArrayList<String> groupIds = new ArrayList<String>();
	final ArrayList<String> consumableIds = new ArrayList<String>();
	boolean enabled = true;
	boolean supported;
	private String callbackObject;
	private String callbackMethod;

	public static IapManager getInstance()
	{
		// Created on the first call and reused by every later one, including package code such as
		// PermissionChecker that reaches activity through it.
		if (instance == null) instance = new IapManager();
		return instance;
	}

	// groupIds[i] is the group of itemIds[i].
	public void init(String unityCallbackObject, String unityCallbackMethod, String ownerId, boolean testMode, String[] itemIds, String[] groupIds, String[] consumableIds)
	{
		callbackObject = unityCallbackObject;
		callbackMethod = unityCallbackMethod;
		// Reset to true on every init, so purchases are allowed again until setup turns them off.
		enabled = true;
		activity = UnityPlayer.currentActivity;
		// Setup runs on the UI thread, so init can return before any init or service result is
		// sent.
		activity.runOnUiThread(new IapInitTask(this, ownerId, testMode, itemIds, groupIds, consumableIds));
	}

	// After init: the server that each successful purchase's receipt is sent to.
	public void setReceiptServer(final String url)
	{
		// The lambda runs on the UI thread and needs iapClient already set by setup; ReceiptTask
		// reads the url when it posts a receipt.
		activity.runOnUiThread(() -> iapClient.receiptServer = url);
	}

	public void purchase(String itemId, String payload)
	{
		// When disabled, the failure is sent straight away on the calling thread and no task is
		// posted.
		if (!enabled)
			onPurchaseFailed(itemId, "IAP is not enabled.");
		else
			handler.post(new PurchaseTask(iapClient, itemId, payload, groupOf(itemId)));
	}

	// The game's activity forwards its results here.
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		handler.post(new ActivityResultTask(iapClient, requestCode, data, resultCode));
	}

	String groupOf(String itemId)
	{
		int i = itemIds.indexOf(itemId);
		// With itemIds [gem, coin] and groupIds [g1, g2], "coin" is at index 1 and gives "g2"; an
		// unknown item, or an index past the end of a shorter groupIds, gives null.
		return (i >= 0 && i < groupIds.size()) ? groupIds.get(i) : null;
	}

	void setSupported(boolean isSupported)
	{
		supported = isSupported;
	}

	void notifyInitResult(boolean ok, int code)
	{
		send("init;" + ok + ";" + code);
	}

	void notifyServiceResult(boolean ok, int code)
	{
		send("service;" + ok + ";" + code);
	}

	void onPurchaseSucceeded(String itemId, String payload, String purchaseId)
	{
		// For item gem, payload order-1 and purchase P-1 this sends
		// "purchase;succeeded;gem;order-1;P-1".
		send("purchase;succeeded;" + itemId + ";" + payload + ";" + purchaseId);
	}

	void onPurchaseFailed(String itemId, String message)
	{
		send("purchase;failed;" + itemId + ";" + message);
	}

	void onPurchaseCancelled(String itemId)
	{
		send("purchase;cancelled;" + itemId);
	}

	private void send(String message)
	{
		// callbackObject and callbackMethod are null until init has stored them.
		UnityPlayer.UnitySendMessage(callbackObject, callbackMethod, message);
	}
}
