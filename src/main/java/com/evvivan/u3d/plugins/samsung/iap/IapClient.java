package com.evvivan.u3d.plugins.samsung.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.sec.android.iap.IAPConnector;

import java.util.HashMap;

// Talks to the Samsung IAP app: its service, its payment screen and its install.
class IapClient
{
	static final String IAP_PACKAGE = "com.sec.android.iap";
	final ManagerCallback purchaseListener;
	private final ServiceCallback serviceCallback;
	final Activity activity;
	final String ownerId;
	final HashMap<String, String> payloadMap = new HashMap<String, String>();
	boolean purchaseInProgress;
	boolean purchaseEnabled;
	boolean serviceConnected;
	PurchaseRequest pendingPurchase;
	String receiptServer;
	IAPConnector iapConnector;

	IapClient(ManagerCallback managerCallback, ServiceCallback serviceCallback, Activity activity, String ownerId, boolean testMode)
	{
		purchaseListener = managerCallback;
		this.serviceCallback = serviceCallback;
		this.activity = activity;
		this.ownerId = ownerId;
	}

	// The IAP app runs on Samsung devices only.
	static boolean isIapServiceAvailable()
	{
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	void start()
	{
		checkSupport(serviceCallback);
	}

	void checkSupport(SupportCallback callback)
	{
		Intent intent = new Intent("com.sec.android.iap.service.iapService").setPackage(IAP_PACKAGE);
		if (!activity.bindService(intent, new IapServiceConnection(this, callback), Context.BIND_AUTO_CREATE))
			callback.onSupportChecked(2);
	}

	// Called once support is checked again after the IAP app was installed or activated.
	void resumePendingPurchase()
	{
		purchaseEnabled = true;
		if (pendingPurchase != null)
			new PurchaseTask(this, pendingPurchase.itemId, pendingPurchase.payload, IapManager.getInstance().groupOf(pendingPurchase.itemId)).run();
	}

	boolean isIapInstalled()
	{
		return iapInfo() != null;
	}

	boolean isIapValid()
	{
		ApplicationInfo info = iapInfo();
		return info != null && info.enabled;
	}

	private ApplicationInfo iapInfo()
	{
		try
		{
			return activity.getPackageManager().getApplicationInfo(IAP_PACKAGE, 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	// Opens the store page that installs or activates the IAP app.
	void requestIapInstall()
	{
		activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + IAP_PACKAGE)), 19767);
	}
}
