package com.evvivan.u3d.plugins.samsung.iap;

import android.content.pm.PackageManager;
import android.util.Log;

class PermissionChecker
{
	// Whether the app holds the permission; when it doesn't and logMissing is set, logs the message.
	static boolean check(String permission, boolean logMissing, String message)
	{
		boolean granted = IapManager.getInstance().activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		if (!granted && logMissing)
			Log.e("PermissionChecker", permission + " is missing: " + message);
		return granted;
	}
}
