/*
 * Sends one text message off the UI thread through the default SmsManager, with params[0] as the
 * address and params[1] as the text, and no service centre given.
 */
package com.dalnoren.mcclient.activities.charging;

import android.app.PendingIntent;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.util.Log;

/** Sends the charging SMS (address, text); the intents report when it is sent and delivered. */
public class SendSMSTask extends AsyncTask<String, Void, Void> {

	private final PendingIntent sentIntent;

	private final PendingIntent deliveredIntent;

	public SendSMSTask(PendingIntent sentIntent, PendingIntent deliveredIntent) {
		this.sentIntent = sentIntent;
		this.deliveredIntent = deliveredIntent;
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			SmsManager.getDefault().sendTextMessage(params[0], null, params[1], sentIntent, deliveredIntent);
		} catch (RuntimeException e) {
			Log.e("SendSMSTask", "The charging SMS could not be sent", e);
		}
		return null;
	}
}
