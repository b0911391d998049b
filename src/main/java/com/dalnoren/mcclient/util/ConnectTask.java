package com.dalnoren.mcclient.util;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;

/** Opens the client's session; the screens get message 9 when it is open. */
public class ConnectTask extends BaseAsyncTask<Void, Void, Boolean> {

	private final boolean showDialog;

	public ConnectTask(CommonAbstractActivity activity, boolean showDialog) {
		super(activity);
		this.showDialog = showDialog;
	}

	@Override
	protected int getProgressResource() {
		return showDialog ? R.string.net_con_progress : 0;
	}

	@Override
	protected Boolean doInBackground2(Void... params) throws Exception {
		return Boolean.TRUE;
	}

	@Override
	protected void onPostExecute2(Boolean result) {
		AppController.getInstance().login();
	}
}
