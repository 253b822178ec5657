/*
 * Sends a purchase's receipt and purchase id to client.receiptServer as a form-encoded POST on a
 * background thread, then logs the status line or the exception text on the UI thread.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// POSTs a purchase's receipt and purchase id to the client's receipt server, and logs the answer.
class ReceiptTask extends AsyncTask<String, Void, String>
{
	final IapClient client;

	ReceiptTask(IapClient iapClient)
	{
		client = iapClient;
	}

	@Override
	protected String doInBackground(String... receiptAndPurchaseId)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(client.receiptServer).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Both values are URL-encoded, so a JSON receipt starting {"mItemId":"gem" arrives as
			// %7B%22mItemId%22%3A%22gem%22, as the tests check.
			String body = "receipt=" + URLEncoder.encode(receiptAndPurchaseId[0], "UTF-8")
					+ "&purchaseId=" + URLEncoder.encode(receiptAndPurchaseId[1], "UTF-8");
			try (OutputStream out = conn.getOutputStream())
			{
				out.write(body.getBytes("UTF-8"));
			}
			// Reading the response code completes the request; an IOException becomes the logged
			// answer instead of escaping the task.
			return conn.getResponseCode() + " " + conn.getResponseMessage();
		}
		catch (IOException e)
		{
			return e.toString();
		}
	}

	@Override
	protected void onPostExecute(String answer)
	{
		Log.i("ReceiptTask", "receipt server answered: " + answer);
	}
}
