/*
 * Subclasses put their work in doInBackground2 and their result handling in onPostExecute2, and
 * the final doInBackground and onPostExecute wrap them. doInBackground catches any exception on
 * the worker thread and stores it in the error field. onPostExecute reads that field on the main
 * thread to choose between processResponseError, processError and onPostExecute2.
 */
package com.dalnoren.mcclient.util;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

/**
 * An AsyncTask of a screen: shows a progress dialog while it runs when getProgressResource gives a
 * message, and on failure shows the error instead of calling onPostExecute2.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected CommonAbstractActivity activity;

	private Exception error;

	public BaseAsyncTask(CommonAbstractActivity activity) {
		this.activity = activity;
	}

	/** The string shown in the progress dialog, or 0 for no dialog. */
	protected int getProgressResource() {
		return 0;
	}

	protected abstract Result doInBackground2(Params... params) throws Exception;

	protected void onPostExecute2(Result result) {
	}

	protected void processResponseError(GPResponseException ex) {
		activity.myShowDialog(activity.createErrorDialog(ex.getMsg()));
	}

	protected void processError(Exception ex) {
		if (ex instanceof GProtocolException) {
			activity.myShowDialog(CommonAbstractActivity.DIALOG_NET_ERROR_UNKNOWN);
		} else {
			activity.myShowDialog(CommonAbstractActivity.DIALOG_ERROR_UNKNOWN);
		}
	}

	@Override
	protected void onPreExecute() {
		int progress = getProgressResource();
		if (progress != 0 && activity != null) {
			activity.myShowDialog(CommonAbstractActivity.DIALOG_TASK_PROGRESS, activity.getString(progress));
		}
	}

	@Override
	protected final Result doInBackground(Params... params) {
		try {
			return doInBackground2(params);
		} catch (Exception e) {
			Log.e(getClass().getName(), "Task failed", e);
			// The failure is stored for onPostExecute, which runs after this on the main thread;
			// the null result is then not passed to onPostExecute2.
			error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Result result) {
		if (activity == null) {
			return;
		}
		// The dialog is dismissed before the finishing check, so the one opened in onPreExecute is
		// closed even when the screen is going away.
		if (getProgressResource() != 0) {
			activity.myDismissDialog();
		}
		if (activity.isFinishing()) {
			return;
		}
		// Server error answers are tested first because GPResponseException is also a
		// GProtocolException and would otherwise get the generic network dialog.
		if (error instanceof GPResponseException) {
			processResponseError((GPResponseException) error);
		} else if (error != null) {
			processError(error);
		} else {
			onPostExecute2(result);
		}
	}
}
