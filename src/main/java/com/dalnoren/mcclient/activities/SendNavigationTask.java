package com.dalnoren.mcclient.activities;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/** Tells the server that the user went from one section to another (command 1001). */
public class SendNavigationTask extends BaseAsyncTask<String, Void, Void> {

	public SendNavigationTask(CommonAbstractActivity activity) {
		super(activity);
	}

	@Override
	protected Void doInBackground2(String... params) throws Exception {
		AppController appController = AppController.getInstance();
		if (appController.isLogged()) {
			appController.sendCommand((short) 1001, new Object[][] { { params[0], params[1] } });
		}
		return null;
	}

	@Override
	protected void processError(Exception ex) {
		// A navigation report that cannot be sent is dropped.
	}
}
