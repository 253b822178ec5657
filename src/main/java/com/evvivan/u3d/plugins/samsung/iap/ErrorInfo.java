/*
 * Pairs a numeric error code with a message; ManagerCallback forwards only the message to Unity.
 */
package com.evvivan.u3d.plugins.samsung.iap;

class ErrorInfo
{
	int errorCode;
	String errorString;

	void setErrorCode(int code)
	{
		errorCode = code;
	}

	void setErrorString(String str)
	{
		errorString = str;
	}
}
