package com.evvivan.u3d.plugins.samsung.iap;

// statusCode 0: the IAP service is bound; 2: it is not supported.
interface SupportCallback
{
	void onSupportChecked(int statusCode);
}
